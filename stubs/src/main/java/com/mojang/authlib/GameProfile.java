// Stand-in for Mojang's authlib GameProfile: a profile and its properties, such as a skin texture.
package com.mojang.authlib;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.properties.Property;

public class GameProfile {

	private final Map<String, Property> properties = new HashMap<>();

	public GameProfile(UUID id, String name) {
	}

	public Map<String, Property> getProperties() {
		return properties;
	}
}
