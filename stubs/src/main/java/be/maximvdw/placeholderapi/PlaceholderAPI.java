// Stand-in for MVdWPlaceholderAPI: registered {name} placeholders, filled in a text for a player.
package be.maximvdw.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Keeps replacers in one static map by name, ignoring the plugin; unregistered {name} tokens stay
 * as written.
 */
public class PlaceholderAPI {

	private static final Map<String, PlaceholderReplacer> REPLACERS = new HashMap<>();

	public static boolean registerPlaceholder(JavaPlugin plugin, String placeholder, PlaceholderReplacer replacer) {
		REPLACERS.put(placeholder, replacer);
		return true;
	}

	public static String replacePlaceholders(Player player, String text) {
		StringBuffer result = new StringBuffer();
		Matcher matcher = Pattern.compile("\\{([^{}]+)\\}").matcher(text);
		while (matcher.find()) {
			PlaceholderReplacer replacer = REPLACERS.get(matcher.group(1));
			String value = replacer == null ? matcher.group() : replacer.onPlaceholderReplace(new PlaceholderReplaceEvent(player));
			matcher.appendReplacement(result, Matcher.quoteReplacement(value));
		}
		return matcher.appendTail(result).toString();
	}
}
