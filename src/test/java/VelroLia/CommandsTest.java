/*
 * Drives the velrolia command through console lines run on StandInServer and checks what was
 * printed and what config.yml holds afterwards. It covers a theme created and placed by an op,
 * reload picking up edited settings, the top ranking, and the refusal and usage replies.
 */
package VelroLia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

	@Test
	void createThenPlaceRegistersATexturedThemeForAnAdminOnly() throws Exception {
		start(null);
		// The text after create becomes the theme's commands; placing the skull stores it after
		// the block's world and coordinates, each joined by colons, as the next assertion shows.
		run("op Admin", "cmd Admin velrolia create give %player% diamond | say hi", "place Admin world 3 64 3");
		assertEquals(List.of("world:3:64:3:give %player% diamond | say hi"), config().getStringList("SummerThemesLocations"));
		// RandomSkull's private static textures list is read by reflection; the second word
		// printed by look must be one of its entries.
		Field textures = RandomSkull.class.getDeclaredField("textures");
		textures.setAccessible(true);
		assertTrue(((List<?>) textures.get(null)).contains(run("look world 3 64 3").trim().split(" ")[1]));
		// A skull placed against a wall is textured too.
		run("place Admin world 5 64 5 wall");
		assertTrue(((List<?>) textures.get(null)).contains(run("look world 5 64 5").trim().split(" ")[1]));

		// With op gone, the placement at 4 64 4 adds nothing, so the list keeps only the themes
		// placed at 3 64 3 and 5 64 5.
		Bukkit.PLAYERS.get("Admin").setOp(false);
		run("place Admin world 4 64 4");
		assertEquals(2, config().getStringList("SummerThemesLocations").size());
	}

	@Test
	void reloadAppliesAnEditedPrefixAndMessagesSetting() throws Exception {
		start("SummerThemesLocations: ['world:1:64:1:say hi']\n");
		// Messages are off after the defaults are written, so the first claim prints only the
		// console command.
		assertEquals("CONSOLE ran /say hi\n", run("join Alice", "click Alice world 1 64 1"));
		edit("Enabled: false", "Enabled: true");
		edit("&7[&bSummerHunter&7]", "&6[Summer]");
		assertEquals("[CONSOLE] §6[Summer] §aSettings have been reloaded!\n", run("console velrolia reload"));
		// After the reload the second click shows the claim message with the new prefix.
		assertEquals("[Alice] §6[Summer] §cYou already claimed this summer theme!\n", run("click Alice world 1 64 1"));
	}

	@Test
	void topListsTheMostThemesFirstUpToTopValue() throws Exception {
		// TopValue 2 caps the ranking at two lines; Ann claims nothing and would come last anyway.
		start("TopValue: 2\nSummerThemesLocations: ['world:1:64:1:a', 'world:2:64:2:b']\n");
		run("join Ann", "join Bea", "click Bea world 1 64 1", "click Bea world 2 64 2", "join Cid", "click Cid world 1 64 1");
		assertEquals("[CONSOLE] §7[§bSummerHunter§7] §f1§7. §cBea §7Summer Themes Found: §f2\n"
				+ "[CONSOLE] §7[§bSummerHunter§7] §f2§7. §cCid §7Summer Themes Found: §f1\n", run("console velrolia top"));
	}

	@Test
	void refusesWithoutPermissionAndAnswersUsage() throws Exception {
		start(null);
		String refused = "[Bob] §7[§bSummerHunter§7] §cYou don't have permission to do that!\n";
		// Bob is not an op, so all three subcommands are refused; create is refused before the
		// player check is reached.
		assertEquals(refused.repeat(3), run("cmd Bob velrolia create say hi", "cmd Bob velrolia reload", "cmd Bob velrolia top"));
		String usage = "[Admin] §7[§bSummerHunter§7] §cUsage: /velrolia <create <commands>|reload|top>\n";
		assertEquals(usage + usage, run("op Admin", "cmd Admin velrolia", "cmd Admin velrolia dance"));
		assertEquals("[Admin] §7[§bSummerHunter§7] §cUsage: /velrolia create <commands>\n", run("cmd Admin velrolia create"));
		// A create without commands must not put a skull in the hand.
		assertNull(Bukkit.PLAYERS.get("Admin").getItemInHand());
		assertEquals("[CONSOLE] §7[§bSummerHunter§7] §cOnly players can create summer themes!\n",
				run("console velrolia create say hi"));
	}
}
