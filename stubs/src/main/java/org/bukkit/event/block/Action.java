// Stand-in for Bukkit's Action: what a player did in a PlayerInteractEvent.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK
}
