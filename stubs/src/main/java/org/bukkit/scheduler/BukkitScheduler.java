// Stand-in for Bukkit's org.bukkit.scheduler.BukkitScheduler: tasks run on the main thread when their tick is due.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private static class Task {
		int id;
		long nextRun, period;
		Runnable runnable;
	}

	private final List<Task> tasks = new ArrayList<Task>();
	private long currentTick;
	private int lastId;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable runnable, long delay) {
		return scheduleSyncRepeatingTask(plugin, runnable, delay, -1);
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task();
		task.id = ++lastId;
		task.nextRun = currentTick + delay;
		task.period = period;
		task.runnable = runnable;
		tasks.add(task);
		return task.id;
	}

	public void cancelTask(int id) {
		for (Task task : new ArrayList<Task>(tasks)) {
			if (task.id == id) {
				tasks.remove(task);
			}
		}
	}

	/** Lets that many ticks pass; a task due in a tick runs then, a repeating one is due again a period later. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			currentTick++;
			for (Task task : new ArrayList<Task>(tasks)) {
				if (tasks.contains(task) && task.nextRun <= currentTick) {
					if (task.period < 0) {
						tasks.remove(task);
					} else {
						task.nextRun = currentTick + task.period;
					}
					try {
						task.runnable.run();
					} catch (RuntimeException e) {
						e.printStackTrace(System.out);
					}
				}
			}
		}
	}
}
