/*
 * Plugin entry point that holds the single shared instance and the settings read from the plugin
 * config. onEnable stores the instance, loads settings, binds the velrolia command to Commands,
 * registers SummerHandler as an event listener, and starts a placeholder hook for each of
 * PlaceholderAPI and MVdWPlaceholderAPI that is installed. loadSettings can be called again with
 * startup false to reread the config; the getters return the values cached by the last call, with
 * %prefix% filled in where noted.
 */
package VelroLia;

import PlaceholderAPIHook.ClipPlaceholder;
import PlaceholderAPIHook.MaximvdwPlaceholder;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	private static Main instance;
	private String prefix, commandPermission, topCommandPermission, topChatFormat;
	private int topValue;
	private boolean finalCommandEnabled;
	private String finalCommand;
	private boolean messagesEnabled;
	private String claimedMessage, alreadyClaimedMessage;

	private List<String> enabledAnimations;

	public void onEnable() {
		// Set before anything else, because the placeholder hooks schedule and register their work
		// through getInstance(), which returns null until this line runs.
		instance = this;
		loadSettings(true);
		getCommand("velrolia").setExecutor(new Commands());
		Bukkit.getPluginManager().registerEvents(new SummerHandler(), this);
		if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
			new ClipPlaceholder().load();
		}
		// Only presence is checked here; the MVdW hook itself keeps polling until that plugin is
		// also enabled.
		if (Bukkit.getPluginManager().getPlugin("MVdWPlaceholderAPI") != null) {
			new MaximvdwPlaceholder().load();
		}
	}

	public void onDisable() {

	}

	/**
	 * Defaults are registered with copyDefaults on, so on startup saveConfig writes any missing
	 * keys into the file before reloadConfig rereads it from disk; with startup false the file is
	 * not rewritten, only reread.
	 */
	public void loadSettings(boolean startup) {
		// A new list on every call, so an animation switched off in the config is gone after a
		// reload.
		enabledAnimations = new ArrayList<>();
		getConfig().options().copyDefaults(true);
		getConfig().addDefault("Prefix", "&7[&bSummerHunter&7]");
		getConfig().addDefault("CommandPermission", "velrolia.admin");
		getConfig().addDefault("TopCommandPermission", "velrolia.top");
		getConfig().addDefault("TopValue", 10);
		getConfig().addDefault("TopChatFormat", "%prefix% &f%place%&7. &c%player% &7Summer Themes Found: &f%themes%");
		getConfig().addDefault("FinalCommandEnabled", false);
		getConfig().addDefault("FinalCommand", "say &e%player% &7found every summer theme!");
		getConfig().addDefault("SummerThemeFoundAnimation.Firework", false);
		getConfig().addDefault("Messages.Enabled", false);
		getConfig().addDefault("Messages.Claimed", "%prefix% &aYou claimed this summer theme!");
		getConfig().addDefault("Messages.AlreadyClaimed", "%prefix% &cYou already claimed this summer theme!");
		if (startup)
			saveConfig();
		reloadConfig();
		if (getConfig().getBoolean("SummerThemeFoundAnimation.Firework")) {
			enabledAnimations.add("Firework");
		}
		messagesEnabled = getConfig().getBoolean("Messages.Enabled");
		// Colour codes written with & are translated once here for both messages and the prefix;
		// topChatFormat and finalCommand are stored untranslated.
		claimedMessage = (ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.Claimed")));
		alreadyClaimedMessage = (ChatColor
				.translateAlternateColorCodes('&', getConfig().getString("Messages.AlreadyClaimed")));
		prefix = (ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix")));
		topChatFormat = getConfig().getString("TopChatFormat");
		topValue = getConfig().getInt("TopValue");
		finalCommandEnabled = getConfig().getBoolean("FinalCommandEnabled");
		finalCommand = getConfig().getString("FinalCommand");
		commandPermission = getConfig().getString("CommandPermission");
		topCommandPermission = getConfig().getString("TopCommandPermission");
		// Runs last, after every setting above has been refreshed.
		SummerHandler.loadSummerThemes();
	}

	public String getPrefix() {
		return prefix;
	}

	public boolean isMessageEnabled() {
		return messagesEnabled;
	}

	public String getClaimedMessage() {
		// The translated prefix is inserted on each call, so with the defaults the message starts
		// with the coloured SummerHunter tag followed by the green claim text.
		return claimedMessage.replace("%prefix%", getPrefix());
	}

	public String getAlreadyClaimedMessage() {
		return alreadyClaimedMessage.replace("%prefix%", getPrefix());
	}

	public String getCommandPermission() {
		return commandPermission;
	}

	public String getTopCommandPermission() {
		return topCommandPermission;
	}

	public String getTopChatFormat() {
		// Only %prefix% is filled in; %place%, %player% and %themes% are left for the caller to
		// replace.
		return topChatFormat.replace("%prefix%", getPrefix());
	}

	public int getTopValue() {
		return topValue;
	}

	public boolean isFinalCommandEnabled() {
		return finalCommandEnabled;
	}

	public String getFinalCommand() {
		return finalCommand;
	}

	/**
	 * Returns the field itself, the list built by the most recent loadSettings call, rather than a
	 * copy.
	 */
	public List<String> getEnabledAnimations() {
		return enabledAnimations;
	}

	public static Main getInstance() {
		return instance;
	}
}
