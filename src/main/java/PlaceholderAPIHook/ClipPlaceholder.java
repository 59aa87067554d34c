package PlaceholderAPIHook;

import VelroLia.SummerHandler;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

public class ClipPlaceholder extends PlaceholderExpansion {

	public void load() {
		register();
	}

	public String getIdentifier() {
		return "velrolia";
	}

	public String getAuthor() {
		return "VelroLia";
	}

	public String getVersion() {
		return "1.0";
	}

	public String onPlaceholderRequest(Player player, String identifier) {
		// Read on every request, as MaximvdwPlaceholder does, so claims show at once. Any other
		// placeholder is left unfilled.
		if (identifier.equals("summerthemesfound")) {
			return String.valueOf(SummerHandler.getSummerThemesFound(player));
		}
		if (identifier.equals("totalsummerthemes")) {
			return String.valueOf(SummerHandler.getTotalSummerThemes());
		}
		return null;
	}
}
