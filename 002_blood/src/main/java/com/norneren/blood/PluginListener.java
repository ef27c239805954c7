/*
 * Adds blood-style effects to hits between entities. Fast arrows spray effects on their target,
 * and an arrow hit on a player also starts a repeating bleed at the spot where it struck. A heavy
 * hit by a player plays a flesh sound to that player and sprays effects on the victim. Every
 * effect takes its data value from getBloodType, and the bleeding map carries each player's run
 * count between task runs.
 */
package com.norneren.blood;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class PluginListener implements Listener {

    Blood plugin;

    public PluginListener(Blood p) {
        plugin = p;
    }

    int task = 0;
    /**
     * Counts bleed task runs, keyed by player name; an entry exists only while a bleed is active.
     */
    public Map<String, Integer> bleeding = new HashMap<>();

    /**
     * Because ignoreCancelled is set, this method never receives events that an earlier handler
     * cancelled.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onDamage(EntityDamageByEntityEvent event) {
        // An arrow whose velocity vector is shorter than 2.0 gets no spray and no bleed.
        if ((event.getDamager().getType() == EntityType.ARROW) && (event.getDamager().getVelocity().length() >= 2.0D)) {
            final Entity victim = event.getEntity();
            event.getEntity().getWorld().playEffect(event.getEntity().getLocation(), Effect.STEP_SOUND, getBloodType(victim.getType()));
            event.getEntity().getWorld().playEffect(event.getEntity().getLocation(), Effect.STEP_SOUND, getBloodType(victim.getType()));
            event.getEntity().getWorld().playEffect(event.getEntity().getLocation(), Effect.STEP_SOUND, getBloodType(victim.getType()));

            if (victim instanceof Player) {
                final Player p = (Player) victim;
                final World world =p.getWorld();
                // The world and location are captured at hit time, so the bleed stays where the
                // arrow struck even if the player moves.
                final Location loc = p.getLocation();
                // Bleed effect where the player was hit, once per second until the count passes 10
                new BukkitRunnable() {
                    public void run() {
                        // The count rises before the check. Runs one through ten see 1 to 10 and
                        // play effects. The eleventh run sees 11, clears the entry and cancels,
                        // giving ten bursts in all.
                        bleeding.put(p.getName(), bleeding.getOrDefault(p.getName(), 0) + 1);
                        if (bleeding.get(p.getName()) <= 10) {
                            world.playEffect(loc, Effect.STEP_SOUND, getBloodType(p.getType()));
                            world.playEffect(loc, Effect.STEP_SOUND, getBloodType(p.getType()));
                            world.playEffect(loc, Effect.STEP_SOUND, getBloodType(p.getType()));
                            world.playEffect(loc, Effect.STEP_SOUND, getBloodType(p.getType()));
                        } else {
                            bleeding.remove(p.getName());
                            this.cancel();
                        }
                    }
                }.runTaskTimer(plugin, 0L, 20L);
            }
        }
        if (event.getDamager() instanceof Player) {
            final Player p = (Player) event.getDamager();
            final Entity victim = event.getEntity();
            // The threshold works out to 3.0, so a hit of exactly 3.0 plays nothing.
            if (event.getDamage() > 1.5D * 2.0D) {
                p.playSound(p.getLocation(), Sound.HURT_FLESH, 200.0F, 200.0F);
                event.getEntity().getWorld().playEffect(event.getEntity().getLocation(), Effect.STEP_SOUND, getBloodType(victim.getType()));
                event.getEntity().getWorld().playEffect(event.getEntity().getLocation(), Effect.STEP_SOUND, getBloodType(victim.getType()));
                event.getEntity().getWorld().playEffect(event.getEntity().getLocation(), Effect.STEP_SOUND, getBloodType(victim.getType()));
                event.getEntity().getWorld().playEffect(event.getEntity().getLocation(), Effect.STEP_SOUND, getBloodType(victim.getType()));
            }
        }
    }

    /**
     * Maps the victim's type to the data value sent with STEP_SOUND; the five listed types get
     * their own values and any other type falls back to 152.
     */
    private int getBloodType(EntityType mob) {
        switch (mob) {
            case FALLING_BLOCK:
                return 133;
            case MUSHROOM_COW:
                return 41;
            case IRON_GOLEM:
                return 42;
            case LIGHTNING:
                return 49;
            case SNOWBALL:
                return 99;
        }
        return 152;
    }
}
