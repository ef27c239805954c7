package com.norneren.blood;

import java.io.File;

public class FileManager{
	private Blood plugin;

	public FileManager(Blood plugin){
		this.plugin = plugin;
	}

	// Reads config.yml from the data folder, when there is one, into the plugin's config.
	public void load(){
		this.plugin.configFile = new File(this.plugin.getDataFolder(), "config.yml");
		if(this.plugin.configFile.exists()){
			// A missing file leaves the defaults; a failed read is only logged, so enabling still
			// goes on.
			try{
				this.plugin.getConfig().load(this.plugin.configFile);
			}catch(Exception e){
				this.plugin.log.warning("Could not read " + this.plugin.configFile + ", using defaults: " + e);
			}
		}
	}
}
