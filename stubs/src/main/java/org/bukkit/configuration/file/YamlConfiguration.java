// Stand-in for Bukkit's YamlConfiguration: a missing or empty file reads as an empty configuration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration configuration = new YamlConfiguration();
		try {
			configuration.load(file);
		} catch (IOException e) {
			// A file that is not there yet holds nothing.
		}
		return configuration;
	}
}
