/*
 * Exposes two MVdWPlaceholderAPI placeholders, summerthemesfound (per player) and
 * totalsummerthemes, whose text is read from SummerHandler each time a placeholder is replaced.
 * Registration waits on a repeating task scheduled under Main's instance, so Main.getInstance()
 * must already be set when load() runs.
 */
package PlaceholderAPIHook;

import VelroLia.Main;
import VelroLia.SummerHandler;

import be.maximvdw.placeholderapi.PlaceholderAPI;
import be.maximvdw.placeholderapi.PlaceholderReplaceEvent;
import be.maximvdw.placeholderapi.PlaceholderReplacer;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

public class MaximvdwPlaceholder {

	public void load() {
		// Retry every 5 ticks until MVdWPlaceholderAPI is enabled, then register once
		new BukkitRunnable() {
			@Override
			public void run() {
				if (Bukkit.getPluginManager().getPlugin("MVdWPlaceholderAPI") != null) {
					// getPlugin only shows the plugin is loaded, so isPluginEnabled is also
					// checked; until both pass, this run does nothing and the task tries again on
					// its next run.
					if (Bukkit.getPluginManager().isPluginEnabled("MVdWPlaceholderAPI")) {
						PlaceholderAPI.registerPlaceholder(Main.getInstance(), "summerthemesfound", new PlaceholderReplacer() {
							@Override
							public String onPlaceholderReplace(PlaceholderReplaceEvent event) {
								return String.valueOf(SummerHandler.getSummerThemesFound(event.getPlayer()));
							}
						});
						PlaceholderAPI.registerPlaceholder(Main.getInstance(), "totalsummerthemes", new PlaceholderReplacer() {
							@Override
							public String onPlaceholderReplace(PlaceholderReplaceEvent event) {
								return String.valueOf(SummerHandler.getTotalSummerThemes());
							}
						});
						cancel();
					}
				}
			}
		}.runTaskTimer(Main.getInstance(), 5, 5);
	}
}
