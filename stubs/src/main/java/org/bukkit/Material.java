// Stand-in for Bukkit's Material: the block and item types the plug-in uses.
package org.bukkit;

public enum Material {
	AIR, PLAYER_HEAD, PLAYER_WALL_HEAD, LEGACY_SKULL
}
