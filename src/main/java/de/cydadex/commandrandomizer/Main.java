/*
 * Reads command entries from the plugin config when the plugin is enabled, keeps the valid ones
 * and schedules one repeating server task per entry. Each run of a task rolls a random chance for
 * every online player and, on success, dispatches that entry's command for the player. onEnable
 * must parse before scheduling, because startSchedules iterates the list that parsing builds.
 */
package de.cydadex.commandrandomizer;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandException;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginLogger;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	FileConfiguration config;
	PluginLogger logger;

	List<ExecutableCommand> commands;

	@Override
	public void onEnable(){
		logger = new PluginLogger(this);
		logger.log(Level.INFO, "Welcome to CommandRandomizer!");
		saveDefaultConfig();
		config = getConfig();
		parseCommandsFromConfig();
		logger.log(Level.INFO, "Config parsed, " + commands.size() + " command(s) found.");
		startSchedules();
		logger.log(Level.INFO, "Tasks for the command have been scheduled.");
	}

	@Override
	public void onDisable(){

	}

	/*
	 * Parses the commands from the config and creates according objects
	 */
	private void parseCommandsFromConfig(){
		commands = new ArrayList<ExecutableCommand>();
		for(String key : config.getKeys(false)){
			ConfigurationSection section = config.getConfigurationSection(key);
			// Top-level keys that hold plain values rather than sections are skipped.
			if(section == null) continue;
			String command = section.getString("command", "<ERROR>");
			int mode = section.getInt("mode", -1);
			int delay = section.getInt("delay", -1);
			int time = section.getInt("time", -1);
			double probability = section.getDouble("probability", -1);
			// Missing keys fall back to defaults that fail these checks. An entry is kept only if
			// it has a command, mode 1 or 2, a time of at least 1, a non-negative delay and a
			// probability from 0 to 1; any other entry is dropped without a log message.
			if(!command.equals("<ERROR>") && (mode >= 1 && mode <= 2) && time >= 1 && delay >= 0 && !(probability < 0 || probability > 1)){
				commands.add(new ExecutableCommand(key, command, mode, delay, time,
						probability));
			}
		}
	}

	/*
	 * Schedules each command 
	 */
	private void startSchedules(){
		for(final ExecutableCommand command : commands){
			// Seconds are converted to ticks at 20 per second. For example, delay 5 and time 60
			// give a first run after 101 ticks and a repeat every 1200 ticks.
			Bukkit.getScheduler().runTaskTimer(this, new Runnable(){
				@Override
				public void run() {
					for(Player p : Bukkit.getOnlinePlayers()){
						// Math.random returns values in [0,1), so a probability of 1 always fires
						// for every player.
						if(Math.random() <= command.getProbability()){
							command.execute(p);
						}
					}
				}
			}, 1 + command.getDelay() * 20, command.getSecondsToWait() * 20);
		}
	}

	public class ExecutableCommand{

		private String name;

		private String command;

		private int mode;

		private int delay;

		private int secondsToWait;

		private double probability;

		public ExecutableCommand(String name, 
				String command, 
				int mode, 
				int delay,
				int secondsToWait,
				double probability){
			this.name = name;
			this.command = command;
			this.mode = mode;
			this.delay = delay;
			this.secondsToWait = secondsToWait;
			this.probability = probability;
		}

		public boolean execute(Player player){
			if(!player.isOnline()) return false;
			// Mode 1 dispatches as the console and mode 2 as the player, and every {p} in the
			// command is replaced by the player's name; any other mode returns false.
			switch(mode){
			case 1:
				try{
					return Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replaceAll("\\{p\\}", player.getName()));
				}catch (CommandException e){
					// The exception is logged and turned into false, so one failing dispatch does
					// not abort the loop over the remaining players.
					logger.log(Level.WARNING, "An error occured while trying to perform the command " + command + "!");
					return false;
				}
			case 2:
				try{
					return Bukkit.dispatchCommand(player, command.replaceAll("\\{p\\}", player.getName()));
				}catch (CommandException e){
					logger.log(Level.WARNING, "An error occured while trying to perform the command " + command + "!");
					return false;
				}
			}
			return false;
		}

		public int getDelay(){
			return delay;
		}

		public int getSecondsToWait(){
			return secondsToWait;
		}

		public double getProbability(){
			return this.probability;
		}

		public String getName() {
			return this.name;
		}
	}
}
