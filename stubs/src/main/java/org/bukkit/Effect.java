// Stand-in for the Bukkit API: the effects that Blood plays.
package org.bukkit;

public enum Effect {
	STEP_SOUND
}
