/*
 * Checks both placeholder hooks on a server seeded with THEMES, where two themes count:
 * PlaceholderAPI's %velrolia_...% values are filled on first use, while the MVdW {…} ones stay
 * unfilled until scheduler ticks have passed.
 */
package VelroLia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.scheduler.BukkitRunnable;
import org.junit.jupiter.api.Test;

class PlaceholderTest extends ServerTest {

	@Test
	void placeholderApiFillsBothCountsAndLeavesOthers() throws Exception {
		start(THEMES);
		String line = "placeholders Alice %velrolia_summerthemesfound%/%velrolia_totalsummerthemes% %velrolia_other%";
		assertEquals("0/2 %velrolia_other%\n", run("join Alice", line));
		run("click Alice world 1 64 1");
		assertEquals("1/2 %velrolia_other%\n", run(line));
	}

	@Test
	void mvdwPlaceholdersGiveBothCountsOnceTheTimerRegisteredThem() throws Exception {
		start(THEMES);
		String line = "placeholders Alice {summerthemesfound}/{totalsummerthemes}";
		assertEquals("{summerthemesfound}/{totalsummerthemes}\n", run("join Alice", line));
		// Five ticks are advanced before any value is expected.
		for (int tick = 0; tick < 5; tick++) {
			BukkitRunnable.tick();
		}
		assertEquals("0/2\n", run(line));
		run("click Alice world 1 64 1");
		assertEquals("1/2\n", run(line));
	}
}
