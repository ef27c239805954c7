/*
 * Reacts to entity-on-entity damage with a hurt sound and repeated STEP_SOUND particle bursts at
 * the victim. It fires when an arrow reaches the configured minimum velocity or when a player
 * deals more than the configured minimum damage. Both thresholds are read from the plugin config
 * once, at construction, so later config edits take effect only with a new listener. The particle
 * data for each burst comes from getBloodType, which picks a block id from the victim's entity
 * type.
 */
package com.norneren.blood;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PluginListener
implements Listener{
	private Blood plugin;
	double minVelocity;
	int minDamage;
	
	boolean fallEffect;
	
	public Map<String, Integer> bleeding = new HashMap<String, Integer>();

	public PluginListener(Blood plugin) {
		this.plugin = plugin;
		minVelocity = plugin.getConfig().getDouble("minVelocity");
		minDamage = plugin.getConfig().getInt("minDamage");
	}

	@EventHandler(priority=EventPriority.HIGH, ignoreCancelled = true)
	public void onDamage(EntityDamageByEntityEvent event) {
		// The velocity check uses >=, so an arrow moving at exactly minVelocity (default 2.0)
		// counts. Its sound plays in the world at the victim's location.
		if(event.getDamager().getType() == EntityType.ARROW && event.getDamager().getVelocity().length() >= this.minVelocity){
			Entity victim = event.getEntity();
			victim.getWorld().playSound(victim.getLocation(), Sound.HURT_FLESH, 10, 2);
			event.getEntity().getWorld().playEffect(event.getEntity().getLocation(), Effect.STEP_SOUND,getBloodType(victim.getType()));
			event.getEntity().getWorld().playEffect(event.getEntity().getLocation(), Effect.STEP_SOUND,getBloodType(victim.getType()));
			event.getEntity().getWorld().playEffect(event.getEntity().getLocation(), Effect.STEP_SOUND,getBloodType(victim.getType()));
		}
		if(event.getDamager() instanceof Player){
			Player player = (Player) event.getDamager();
			Entity victim = event.getEntity();
			// This comparison is strict, so with the default minDamage of 3, a hit of exactly 3
			// shows nothing and a hit of 3.5 shows the effect. The sound here goes only to the
			// attacking player.
			if(event.getDamage() > this.minDamage){
				player.playSound(player.getLocation(), Sound.HURT_FLESH, 10, 2);
				event.getEntity().getWorld().playEffect(event.getEntity().getLocation(), Effect.STEP_SOUND,getBloodType(victim.getType()));
				event.getEntity().getWorld().playEffect(event.getEntity().getLocation(), Effect.STEP_SOUND,getBloodType(victim.getType()));
				event.getEntity().getWorld().playEffect(event.getEntity().getLocation(), Effect.STEP_SOUND,getBloodType(victim.getType()));
				event.getEntity().getWorld().playEffect(event.getEntity().getLocation(), Effect.STEP_SOUND,getBloodType(victim.getType()));
			}
		}
	}


	// Block id used for the STEP_SOUND particle effect of the given entity type
	@SuppressWarnings("deprecation")
	private int getBloodType(EntityType type) {
		switch(type){
		case SNOWBALL:
			return 99;
		case FIREBALL:
		case WITHER_SKULL:
		case PRIMED_TNT:
		case SKELETON:
		case GHAST:
		case PIG_ZOMBIE:
		case SILVERFISH:
		case SHEEP:
		case SQUID:
		case PLAYER:
			return 152;
		case FALLING_BLOCK:
			return 133;
		case MUSHROOM_COW:
			return 41;
		case IRON_GOLEM:
			return 42;
		case LIGHTNING:
			return 49;
		}
		// Any type not listed above falls through to this return, which gives the same id as the
		// grouped cases.
		return 152;
	}
}
