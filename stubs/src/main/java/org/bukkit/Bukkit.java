// Stand-in for Bukkit's static server access; it holds the state of the stand-in server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	public static final Map<String, World> WORLDS = new HashMap<>();
	public static final Map<String, PluginCommand> COMMANDS = new HashMap<>();
	/** Every player seen since the start, by name; ONLINE holds those still online. */
	public static final Map<String, Player> PLAYERS = new LinkedHashMap<>();
	public static final List<Player> ONLINE = new ArrayList<>();
	private static final PluginManager PLUGIN_MANAGER = new PluginManager();
	private static final CommandSender CONSOLE = new CommandSender("CONSOLE");

	static {
		CONSOLE.setOp(true);
	}

	public static PluginManager getPluginManager() {
		return PLUGIN_MANAGER;
	}

	public static String getBukkitVersion() {
		return "1.13.2-R0.1-SNAPSHOT";
	}

	public static World getWorld(String name) {
		return WORLDS.get(name);
	}

	public static List<Player> getOnlinePlayers() {
		return ONLINE;
	}

	/** Names are known for players seen since the start; others have none. */
	public static Player getOfflinePlayer(UUID uniqueId) {
		for (Player player : PLAYERS.values()) {
			if (player.getUniqueId().equals(uniqueId)) {
				return player;
			}
		}
		return new Player(null);
	}

	public static CommandSender getConsoleSender() {
		return CONSOLE;
	}

	/** Runs a plug-in's command, or prints a line that no plug-in owns, as the server would run it. */
	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand command = COMMANDS.get(words[0].toLowerCase());
		if (command == null) {
			System.out.println(sender.getName() + " ran /" + line);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
