// Stand-in for Bukkit's BukkitRunnable: timers that the stand-in server's main thread ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	public static final List<BukkitRunnable> TASKS = new ArrayList<>();

	private long wait, period;
	private boolean cancelled;

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		wait = delay;
		this.period = period;
		TASKS.add(this);
	}

	public void cancel() {
		cancelled = true;
	}

	/** One server tick: runs each timer that is due. */
	public static void tick() {
		for (BukkitRunnable task : new ArrayList<>(TASKS)) {
			if (!task.cancelled && --task.wait <= 0) {
				task.wait = task.period;
				task.run();
			}
		}
		TASKS.removeIf(task -> task.cancelled);
	}
}
