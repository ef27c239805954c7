/*
 * Plugin entry point that, on enable, loads its files, seeds the config defaults and writes them
 * to disk, then registers the damage listener and logs its name and version.
 */
package com.norneren.blood;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Blood
extends JavaPlugin{
	public final Logger log = Logger
			.getLogger("Minecraft");
	public File configFile;
	private FileManager fm;

	@Override
	public void onEnable(){

		this.fm = new FileManager(this);
		this.fm.load();
		this.loadConfiguration();
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();

		// The listener is registered only after the defaults exist, because its constructor reads
		// minVelocity and minDamage once.
		getServer().getPluginManager().registerEvents(new PluginListener(this), this);

		PluginDescriptionFile pdfFile = this.getDescription();
		this.log.info(pdfFile.getName() + " " + " v" + pdfFile.getVersion()
				+ " : Has been enabled");
	}

	private void loadConfiguration() {
		this.getConfig().addDefault("minVelocity", 2.0D);
		this.getConfig().addDefault("minDamage", 3);
	}
	
	
}
