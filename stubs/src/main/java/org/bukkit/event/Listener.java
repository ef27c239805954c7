// Stand-in for the Bukkit API: takes events.
package org.bukkit.event;

public interface Listener {
}
