// Stand-in for Bukkit's Color: the firework colour the plug-in uses.
package org.bukkit;

public final class Color {

	public static final Color ORANGE = new Color();
}
