// Stand-in for Bukkit's JavaPlugin: config.yml in a data folder the stand-in server gives.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin{

	private File config;

	public void setDataFolder(File dataFolder){
		config = new File(dataFolder, "config.yml");
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	public void saveDefaultConfig(){
		config.getParentFile().mkdirs();
		if(!config.exists()) try(InputStream in = getClass().getResourceAsStream("/config.yml")){
			Files.copy(in, config.toPath());
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Rereads config.yml on each call, unlike Bukkit, which caches it until reloadConfig.
	 */
	public FileConfiguration getConfig(){
		try(InputStream in = new FileInputStream(config)){
			return new FileConfiguration(new Yaml().load(in));
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
