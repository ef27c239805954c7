// Stand-in for the Bukkit API: a plugin, set up by the stand-in server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private final FileConfiguration config = new FileConfiguration();
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;

	public void init(Server server, PluginDescriptionFile description, File dataFolder){
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
	}

	public abstract void onEnable();

	public Server getServer(){
		return server;
	}

	public PluginDescriptionFile getDescription(){
		return description;
	}

	public File getDataFolder(){
		return dataFolder;
	}

	/**
	 * Returns a config that never reads config.yml by itself; Bukkit's getConfig loads the data
	 * folder's config.yml on first call.
	 */
	public FileConfiguration getConfig(){
		return config;
	}

	public void saveConfig(){
		dataFolder.mkdirs();
		try {
			config.save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			Logger.getLogger("Minecraft").severe("Could not save config.yml: " + e);
		}
	}
}
