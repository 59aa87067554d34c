/*
 * Checks SummerHandler through server lines: defaults written on enable, what a claim runs and
 * prints, persistence of claims across a rejoin and a restart, removal of a theme by breaking it,
 * and the firework animation switch. Most tests seed THEMES, where the nether theme does not
 * count, so claiming both world themes completes the set.
 */
package VelroLia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

import server.StandInServer;

class SummerHandlerTest extends ServerTest {

	@Test
	void enablingWritesEveryDefaultAndKeepsTheFilesValues() throws Exception {
		// The file's TopValue 3 must survive while every other default path is filled in.
		start("TopValue: 3\n");
		FileConfiguration config = config();
		for (String path : new String[] {"Prefix", "CommandPermission", "TopCommandPermission", "TopChatFormat",
				"FinalCommandEnabled", "FinalCommand", "SummerThemeFoundAnimation.Firework", "Messages.Enabled",
				"Messages.Claimed", "Messages.AlreadyClaimed"}) {
			assertNotNull(config.getString(path), path);
		}
		assertEquals(3, config.getInt("TopValue"));
	}

	@Test
	void aClaimRunsTheThemesCommandsOnceAndTheFinalCommandOnTheLast() throws Exception {
		start(THEMES);
		String claimed = "[Alice] §7[§bSummerHunter§7] §aYou claimed this summer theme!\n";
		// The theme in the world that is not loaded does not count.
		assertEquals("CONSOLE ran /give Alice diamond \nCONSOLE ran /say 1/2\n" + claimed,
				run("join Alice", "click Alice world 1 64 1"));
		assertEquals(List.of("world:1:64:1:give %player% diamond | say %summerthemesfound%/%totalsummerthemes%"),
				playerThemes("Alice"));
		assertEquals("[Alice] §7[§bSummerHunter§7] §cYou already claimed this summer theme!\n",
				run("click Alice world 1 64 1"));
		// Neither a click with the off hand nor a click on a block that is no theme prints
		// anything.
		assertEquals("", run("click Alice world 2 64 2 offhand", "click Alice world 5 64 5"));
		// Claiming the last counted theme runs its own command, then the final command, then the
		// claim message.
		assertEquals("CONSOLE ran /say two\nCONSOLE ran /say &eAlice &7found every summer theme!\n" + claimed,
				run("click Alice world 2 64 2"));
	}

	@Test
	void claimsSurviveARejoinAndARestart() throws Exception {
		start(THEMES);
		run("join Alice", "click Alice world 1 64 1", "kick Alice", "join Alice");
		assertTrue(run("click Alice world 1 64 1").contains("already claimed"));
		// A restart on the same folder must read the claims back from the player files.
		StandInServer.stop();
		StandInServer.start(folder);
		assertTrue(run("join Alice", "click Alice world 1 64 1").contains("already claimed"));
	}

	@Test
	void onlyAnOpBreakingAThemeRemovesItFromConfigAndPlayerFiles() throws Exception {
		start(THEMES);
		run("join Bob", "click Bob world 1 64 1");
		// A break by a non-op prints nothing.
		assertEquals("", run("break Bob world 1 64 1"));
		assertEquals("[Admin] §7[§bSummerHunter§7] §aSummer Theme has been removed!\n",
				run("op Admin", "break Admin world 1 64 1"));
		assertEquals(List.of("world:2:64:2:say two", "nether:3:64:3:say never"),
				config().getStringList("SummerThemesLocations"));
		// Removing the theme also strikes it from Bob's file, leaving it empty.
		assertEquals(List.of(), playerThemes("Bob"));
	}

	@Test
	void aClaimLaunchesOneFireworkOnlyWhileTheAnimationIsEnabled() throws Exception {
		start(THEMES + "SummerThemeFoundAnimation:\n  Firework: true\n");
		run("console velrolia reload", "join Alice");
		String claim = run("click Alice world 1 64 1");
		assertTrue(claim.contains("spawned Firework at world 1 64 1\n"));
		// The first and last "spawned" being the same index proves exactly one firework.
		assertEquals(claim.indexOf("spawned"), claim.lastIndexOf("spawned"));
		edit("Firework: true", "Firework: false");
		assertFalse(run("console velrolia reload", "click Alice world 2 64 2").contains("spawned"));
	}
}
