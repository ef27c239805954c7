/*
 * Plugin entry point: when enabled, it registers the damage listener with the server and logs the
 * plugin's name and version.
 */
package com.norneren.blood;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Blood extends JavaPlugin {

    public final Logger log = Logger.getLogger("Minecraft");
    Blood plugin;



    @Override
    public void onEnable() {
        // The listener gets this plugin instance so it can schedule its bleed tasks.
        getServer().getPluginManager().registerEvents(new PluginListener(this), this);
        PluginDescriptionFile pdfFile = this.getDescription();

        this.log.info(pdfFile.getName() + " " + " v" + pdfFile.getVersion() + " : Has been enabled");

    }
}
