// Stand-in for the Bukkit API: a player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Player extends Entity {
	private final String name;

	public Player(String name, World world, Location location){
		// Every player here stands still, with zero velocity.
		super(EntityType.PLAYER, world, location, new Vector(0, 0, 0));
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void playSound(Location loc, Sound sound, float volume, float pitch){
		getWorld().play(sound + " " + volume + " " + pitch + " at " + loc + " to " + name);
	}
}
