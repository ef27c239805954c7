// Stand-in for the Bukkit API: a plugin's settings in a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final Map<String, Object> values = new LinkedHashMap<>();
	private boolean copyDefaults;

	public void addDefault(String path, Object value){
		defaults.put(path, value);
	}

	public FileConfiguration options(){
		return this;
	}

	public void copyDefaults(boolean value){
		copyDefaults = value;
	}

	public double getDouble(String path){
		return number(path).doubleValue();
	}

	public int getInt(String path){
		return number(path).intValue();
	}

	private Number number(String path){
		Object value = values.getOrDefault(path, defaults.get(path));
		// A value that is not a number gives 0 here, while Bukkit's getInt and getDouble fall back
		// to the default.
		return value instanceof Number ? (Number) value : 0;
	}

	public void load(File file) throws IOException {
		try (Reader in = new FileReader(file)) {
			Map<String, Object> yaml = new Yaml().load(in);
			values.clear();
			if (yaml != null) {
				values.putAll(yaml);
			}
		}
	}

	public void save(File file) throws IOException {
		Map<String, Object> out = new LinkedHashMap<>();
		if (copyDefaults) {
			out.putAll(defaults);
		}
		out.putAll(values);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(file)) {
			new Yaml(options).dump(out, writer);
		}
	}
}
