// Stand-in for Bukkit's Player, also the console's sender type: online while the stand-in server lists it.
package org.bukkit.entity;

import org.bukkit.Bukkit;

public class Player{

	private final String name;

	public Player(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public boolean isOnline(){
		return Bukkit.getOnlinePlayers().contains(this);
	}
}
