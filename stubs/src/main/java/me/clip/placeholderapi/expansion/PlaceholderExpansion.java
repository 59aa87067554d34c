// Stand-in for PlaceholderAPI's PlaceholderExpansion: fills %identifier_params% placeholders.
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

public abstract class PlaceholderExpansion {

	public abstract String getIdentifier();

	/** Null leaves the placeholder unfilled. */
	public String onPlaceholderRequest(Player player, String params) {
		return null;
	}

	public boolean register() {
		PlaceholderAPI.EXPANSIONS.put(getIdentifier().toLowerCase(), this);
		return true;
	}
}
