// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

/**
 * Concrete here, while Bukkit's FileConfiguration is abstract.
 */
public class FileConfiguration extends ConfigurationSection{

	public FileConfiguration(Map<?, ?> values){
		super(values);
	}
}
