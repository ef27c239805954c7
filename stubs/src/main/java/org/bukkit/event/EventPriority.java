// Stand-in for the Bukkit API: an event priority.
package org.bukkit.event;

public enum EventPriority {
	HIGH
}
