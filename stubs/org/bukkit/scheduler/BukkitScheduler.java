// Stand-in for Bukkit's scheduler: runs a task delay ticks from now, then every period ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler{

	public long tick;
	private final List<Runnable> tasks = new ArrayList<>();

	public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period){
		long first = tick + delay;
		tasks.add(() -> {
			if(tick >= first && (tick - first) % period == 0) task.run();
		});
	}

	public void tick(){
		tick++;
		tasks.forEach(Runnable::run);
	}
}
