// Stand-in for Bukkit's Skull block state: its private `profile` field is written back on update().
package org.bukkit.block;

import com.mojang.authlib.GameProfile;

public class Skull {

	private final Block block;
	private GameProfile profile;

	Skull(Block block) {
		this.block = block;
		profile = block.profile;
	}

	public boolean update() {
		block.profile = profile;
		return true;
	}
}
