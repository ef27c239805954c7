// Stand-in for the Bukkit API: an entity.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private final EntityType type;
	private final World world;
	private final Location location;
	private final Vector velocity;

	public Entity(EntityType type, World world, Location location, Vector velocity){
		this.type = type;
		this.world = world;
		this.location = location;
		this.velocity = velocity;
	}

	public EntityType getType(){
		return type;
	}

	public World getWorld(){
		return world;
	}

	public Location getLocation(){
		return location;
	}

	/**
	 * The velocity never changes here, unlike a moving entity in Bukkit.
	 */
	public Vector getVelocity(){
		return velocity;
	}
}
