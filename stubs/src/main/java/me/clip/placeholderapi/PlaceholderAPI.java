// Stand-in for PlaceholderAPI: fills the registered expansions' %identifier_params% placeholders in a text.
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

/**
 * Each %id_params% match asks the lower-cased id's expansion; no expansion, or null, leaves it
 * unchanged.
 */
public class PlaceholderAPI {

	public static final Map<String, PlaceholderExpansion> EXPANSIONS = new HashMap<>();

	public static String setPlaceholders(Player player, String text) {
		StringBuffer result = new StringBuffer();
		Matcher matcher = Pattern.compile("%([^%_]+)_([^%]+)%").matcher(text);
		while (matcher.find()) {
			PlaceholderExpansion expansion = EXPANSIONS.get(matcher.group(1).toLowerCase());
			String value = expansion == null ? null : expansion.onPlaceholderRequest(player, matcher.group(2));
			matcher.appendReplacement(result, Matcher.quoteReplacement(value == null ? matcher.group() : value));
		}
		return matcher.appendTail(result).toString();
	}
}
