// Stand-in for the Bukkit API: the sounds that Blood plays.
package org.bukkit;

public enum Sound {
	HURT_FLESH
}
