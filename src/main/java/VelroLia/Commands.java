/*
 * Runs the velrolia command. The first argument, lowercased, must be create, reload or top; only
 * then is the sender's permission checked, with top using its own permission and the other two
 * sharing one. top ranks the per-player files in playerSummerThemes by how many themes each lists.
 * reload re-reads the settings through Main. create hands a player a skull whose lore carries the
 * command text that SummerHandler.placeThemes later reads back.
 */
package VelroLia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Commands implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// With no arguments the subcommand is empty and gets the usage reply; lowercasing also
		// lets "TOP" or "Reload" through.
		String subcommand = args.length > 0 ? args[0].toLowerCase() : "";
		// The subcommand is checked before the permission, so a sender without permission still
		// gets the usage reply for an unknown subcommand.
		if (!Arrays.asList("create", "reload", "top").contains(subcommand)) {
			sender.sendMessage(Main.getInstance().getPrefix() + " §cUsage: /velrolia <create <commands>|reload|top>");
		} else if (!sender.hasPermission(subcommand.equals("top") ? Main.getInstance().getTopCommandPermission()
				: Main.getInstance().getCommandPermission())) {
			sender.sendMessage(Main.getInstance().getPrefix() + " §cYou don't have permission to do that!");
		} else if (subcommand.equals("top")) {
			sendTop(sender);
		} else if (subcommand.equals("reload")) {
			// Settings are reloaded before the reply is built, so the reply already shows an
			// edited prefix.
			Main.getInstance().loadSettings(false);
			sender.sendMessage(Main.getInstance().getPrefix() + " §aSettings have been reloaded!");
		} else if (!(sender instanceof Player)) {
			sender.sendMessage(Main.getInstance().getPrefix() + " §cOnly players can create summer themes!");
		} else if (args.length < 2) {
			sender.sendMessage(Main.getInstance().getPrefix() + " §cUsage: /velrolia create <commands>");
		} else {
			// SummerHandler.placeThemes registers the theme when this skull is placed, reading the
			// command text back from the first lore line.
			ItemStack skull = SummerHandler.versionId >= 13 ? new ItemStack(Material.PLAYER_HEAD)
					: new ItemStack(Material.valueOf("SKULL_ITEM"), 1, (short) 3);
			ItemMeta meta = skull.getItemMeta();
			meta.setDisplayName(Main.getInstance().getPrefix() + " Place this skull to create summer themes");
			// Everything after create is joined with single spaces, so "create give %player%
			// diamond | say hi" gives the lore "§7Commands§8: give %player% diamond | say hi".
			meta.setLore(Collections.singletonList("§7Commands§8: " + String.join(" ", Arrays.copyOfRange(args, 1, args.length))));
			skull.setItemMeta(meta);
			((Player) sender).setItemInHand(skull);
			sender.sendMessage(Main.getInstance().getPrefix() + " §aPlace this skull to create a summer theme!");
		}
		// Returning true on every path keeps Bukkit from also sending the command's usage text
		// from plugin.yml.
		return true;
	}

	private void sendTop(CommandSender sender) {
		// Each player file is named by the player's UUID and lists the themes claimed; each is read
		// once.
		Map<File, Integer> themesFound = new HashMap<>();
		for (File file : new File(Main.getInstance().getDataFolder(), "playerSummerThemes").listFiles()) {
			themesFound.put(file, YamlConfiguration.loadConfiguration(file).getStringList("SummerThemesLocations").size());
		}
		List<File> files = new ArrayList<>(themesFound.keySet());
		// Sorts highest count first; ties come in the HashMap's key order, which is not fixed.
		files.sort((first, second) -> themesFound.get(second) - themesFound.get(first));
		// Prints min(TopValue, number of files) lines, so with TopValue 2 and counts 2, 1 and 0
		// only the first two appear, numbered 1 and 2.
		for (int place = 1; place <= Math.min(Main.getInstance().getTopValue(), files.size()); place++) {
			File file = files.get(place - 1);
			// The file name must parse as a UUID or fromString throws; a UUID the server has no
			// name for gives null, printed as "null".
			String name = Bukkit.getOfflinePlayer(UUID.fromString(file.getName())).getName();
			// Placeholders are filled before & codes are translated, so the format's &c and the
			// like become colours.
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getTopChatFormat()
					.replace("%place%", String.valueOf(place)).replace("%player%", String.valueOf(name))
					.replace("%themes%", String.valueOf(themesFound.get(file)))));
		}
	}
}
