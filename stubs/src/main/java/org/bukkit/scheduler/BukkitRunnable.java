// Stand-in for the Bukkit API: a task that the server runs on its ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	private long wait, period;
	private boolean cancelled;

	public void runTaskTimer(JavaPlugin plugin, long delay, long period){
		this.wait = delay;
		this.period = period;
		plugin.getServer().schedule(this);
	}

	public void cancel(){
		cancelled = true;
	}

	// Runs the task when it is due; false once it is cancelled.
	public boolean tick(){
		if (!cancelled && --wait <= 0) {
			wait = period;
			run();
		}
		return !cancelled;
	}
}
