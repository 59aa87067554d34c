/*
 * Base class for the test classes. Each test calls start once: it may write config.yml into a
 * temporary folder, redirects System.out into a buffer and boots StandInServer on that folder. run
 * then feeds lines to the server and returns what they printed, and stop restores System.out after
 * each test.
 */
package VelroLia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

import server.StandInServer;

/**
 * Starts the stand-in server with the plug-in as plugin.yml names it, and runs console lines.
 */
abstract class ServerTest {

	/**
	 * Three themes, one of them in "nether"; SummerHandlerTest expects the nether one not to
	 * count, so the total is 2.
	 */
	static final String THEMES = """
			FinalCommandEnabled: true
			Messages:
			  Enabled: true
			SummerThemesLocations:
			- 'world:1:64:1:give %player% diamond | say %summerthemesfound%/%totalsummerthemes%'
			- 'world:2:64:2:say two'
			- 'nether:3:64:3:say never'
			""";

	@TempDir
	File folder;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private final PrintStream console = System.out;

	void start(String config) throws Exception {
		// With null no config.yml is written and the plug-in creates its defaults; otherwise the
		// file must exist before start so that enabling reads it.
		if (config != null) {
			data("config.yml").getParentFile().mkdirs();
			Files.writeString(data("config.yml").toPath(), config);
		}
		// The redirect comes before start so that anything printed while the plug-in enables is
		// captured too.
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		StandInServer.start(folder);
	}

	@AfterEach
	void stop() {
		StandInServer.stop();
		System.setOut(console);
	}

	/** Runs console lines and returns what they printed. */
	String run(String... lines) {
		// Clearing the buffer makes each call return only what its own lines printed.
		output.reset();
		for (String line : lines) {
			StandInServer.run(line);
		}
		return output.toString(StandardCharsets.UTF_8);
	}

	File data(String name) {
		return new File(folder, "plugins/VelroLia/" + name);
	}

	FileConfiguration config() {
		return YamlConfiguration.loadConfiguration(data("config.yml"));
	}

	void edit(String from, String to) throws Exception {
		Files.writeString(data("config.yml").toPath(), Files.readString(data("config.yml").toPath()).replace(from, to));
	}

	List<String> playerThemes(String name) {
		// The player file is named by the same name-based UUID the Player class gives; a player
		// without a file gives an empty list.
		return YamlConfiguration.loadConfiguration(data("playerSummerThemes/" + new Player(name).getUniqueId()))
				.getStringList("SummerThemesLocations");
	}
}
