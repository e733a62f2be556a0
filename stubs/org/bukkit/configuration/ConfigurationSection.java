// Stand-in for Bukkit's ConfigurationSection: a YAML map, keys in file order.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection{

	private final Map<String, Object> map = new LinkedHashMap<>();

	public ConfigurationSection(Map<?, ?> values){
		if(values != null) values.forEach((key, value) -> map.put(String.valueOf(key), value));
	}

	/**
	 * Ignores deep, unlike Bukkit, which with true also lists nested keys.
	 */
	public Set<String> getKeys(boolean deep){
		return map.keySet();
	}

	public ConfigurationSection getConfigurationSection(String path){
		return map.get(path) instanceof Map ? new ConfigurationSection((Map<?, ?>) map.get(path)) : null;
	}

	public String getString(String path, String def){
		return map.get(path) instanceof String ? (String) map.get(path) : def;
	}

	public int getInt(String path, int def){
		return map.get(path) instanceof Integer ? (Integer) map.get(path) : def;
	}

	public double getDouble(String path, double def){
		return map.get(path) instanceof Number ? ((Number) map.get(path)).doubleValue() : def;
	}
}
