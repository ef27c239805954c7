// Stand-in for the Minecraft server: enables the plugin of plugin.yml, turns input lines into hits and ticks.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class Server {
	public final World world = new World();
	private final File pluginsFolder;
	private final List<Listener> listeners = new ArrayList<>();
	private final List<BukkitRunnable> tasks = new ArrayList<>();

	public Server(File pluginsFolder){
		this.pluginsFolder = pluginsFolder;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		server.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			server.command(line);
		}
	}

	public void enable() throws Exception {
		PluginDescriptionFile description;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
	}

	/**
	 * Returns the server itself, unlike Bukkit, whose getPluginManager gives a separate
	 * PluginManager.
	 */
	public Server getPluginManager(){
		return this;
	}

	/**
	 * The plugin argument is ignored, unlike Bukkit, which rejects a plugin that is not enabled.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin){
		listeners.add(listener);
	}

	public void schedule(BukkitRunnable task){
		tasks.add(task);
	}

	// Returns what the plugin played for that line.
	public List<String> command(String line) throws Exception {
		int before = world.played.size();
		String[] words = line.trim().split("\\s+");
		Location here = new Location(0, 64, 0);
		switch (words[0]) {
		case "arrow":
			damage(new Entity(EntityType.ARROW, world, here, new Vector(Double.parseDouble(words[2]), 0, 0)), words[1], 0);
			break;
		case "hit":
			damage(new Player("Steve", world, here), words[1], Double.parseDouble(words[2]));
			break;
		case "tick":
			for (int i = Integer.parseInt(words[1]); i > 0; i--) {
				tasks.removeIf(task -> !task.tick());
			}
			break;
		default:
			throw new IllegalArgumentException(line);
		}
		return new ArrayList<>(world.played.subList(before, world.played.size()));
	}

	// The victim stands one block from the attacker.
	private void damage(Entity damager, String type, double damage) throws Exception {
		Location there = new Location(1, 64, 0);
		EntityType victimType = EntityType.valueOf(type);
		Entity victim = victimType == EntityType.PLAYER ? new Player("Alex", world, there)
				: new Entity(victimType, world, there, new Vector(0, 0, 0));
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, victim, damage);
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Handlers run in getMethods order, and priority and ignoreCancelled are ignored;
				// Bukkit orders handlers by priority.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}
}
