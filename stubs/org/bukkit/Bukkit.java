// Stand-in for the Bukkit server: prints commands instead of running them; main plays the server.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit{

	private static final BukkitScheduler scheduler = new BukkitScheduler();
	private static final List<Player> players = new ArrayList<>();

	public static BukkitScheduler getScheduler(){
		return scheduler;
	}

	public static List<Player> getOnlinePlayers(){
		return players;
	}

	public static Player getConsoleSender(){
		return new Player("CONSOLE");
	}

	/**
	 * Prints the line and returns true, whereas real Bukkit runs the command and returns false
	 * when it is unknown.
	 */
	public static boolean dispatchCommand(Player sender, String commandLine){
		System.out.println("[tick " + scheduler.tick + "] " + sender.getName() + ": /" + commandLine);
		return true;
	}

	// Arguments: SECONDS PLAYER...
	public static void main(String[] args) throws Exception{
		Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
		plugin.setDataFolder(new File("plugins", description.get("name")));
		for(int i = 1; i < args.length; i++) players.add(new Player(args[i]));
		plugin.onEnable();
		for(long ticks = Long.parseLong(args[0]) * 20; ticks > 0; ticks--) scheduler.tick();
		plugin.onDisable();
	}
}
