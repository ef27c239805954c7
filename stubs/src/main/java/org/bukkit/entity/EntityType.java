// Stand-in for the Bukkit API: the entity types that Blood names.
package org.bukkit.entity;

public enum EntityType {
	ARROW, SNOWBALL, FIREBALL, WITHER_SKULL, PRIMED_TNT, SKELETON, GHAST, PIG_ZOMBIE, SILVERFISH, SHEEP,
	SQUID, PLAYER, FALLING_BLOCK, MUSHROOM_COW, IRON_GOLEM, LIGHTNING
}
