// Stand-in for Bukkit's org.bukkit.configuration.file.YamlConfiguration, on the real SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/**
	 * In this stub, malformed YAML escapes as SnakeYAML's runtime exception, whereas Bukkit logs
	 * it and returns an empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile()) {
			try (InputStream in = new FileInputStream(file)) {
				config.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			} catch (IOException e) {
				e.printStackTrace(System.out);
			}
		}
		return config;
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		config.load(reader);
		return config;
	}

	@SuppressWarnings("unchecked")
	private void load(Reader reader) {
		Object data = new Yaml().load(reader);
		root = data instanceof Map ? (Map<String, Object>) data : new LinkedHashMap<String, Object>();
	}

	@Override
	protected void write(File file, String header) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String text = new Yaml(options).dump(root);
		if (header != null) {
			text = "# " + header.replace("\n", "\n# ") + "\n\n" + text;
		}
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
}
