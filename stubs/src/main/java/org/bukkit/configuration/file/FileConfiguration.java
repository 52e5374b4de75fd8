// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>(), defaults;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfiguration(InputStream defaults, File file) throws IOException {
		this.defaults = new Yaml().load(defaults);
		if (file.exists()) {
			Map<String, Object> map = new Yaml().load(Files.readString(file.toPath()));
			if (map != null) values.putAll(map);
		}
	}

	public FileConfigurationOptions options() {
		return options;
	}

	/**
	 * Keys are flat here, so a dotted path names one top-level key; Bukkit walks nested sections.
	 */
	public String getString(String path) {
		return Objects.toString(values.getOrDefault(path, defaults.get(path)), null);
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void save(File file) throws IOException {
		Map<String, Object> out = new LinkedHashMap<>(options.copyDefaults ? defaults : Map.of());
		out.putAll(values);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml().dumpAsMap(out));
	}
}
