// Stand-in for Bukkit's ChatColor: the two colour-code helpers the plug-in calls.
package org.bukkit;

public final class ChatColor {

	public static String translateAlternateColorCodes(char code, String text) {
		return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(code)) + "(?=[0-9A-FK-ORa-fk-or])", "§");
	}

	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("§[0-9A-FK-ORa-fk-or]", "");
	}
}
