// Stand-in for Bukkit's org.bukkit.plugin.java.JavaPlugin and its loader: a plugin from a jar or class folder with
// a plugin.yml, its data folder plugins/NAME under the working folder, its commands and its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin, CommandExecutor {

	/** The plugin.yml and class loader of the plugin being constructed, as Bukkit's plugin class loader hands them on. */
	private static Map<?, ?> loadingDescription;
	private static URLClassLoader loadingLoader;

	private final String name;
	private final URLClassLoader loader;
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private FileConfiguration config;

	public JavaPlugin() {
		Map<?, ?> description = loadingDescription;
		loader = loadingLoader;
		loadingDescription = null;
		loadingLoader = null;
		// Constructed outside load, this stub's plugin takes its class's simple name, whereas
		// Bukkit's constructor throws unless the plugin is loaded by its plugin class loader.
		name = description == null ? getClass().getSimpleName() : String.valueOf(description.get("name"));
		if (description != null && description.get("commands") instanceof Map) {
			for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
				commands.put(command.toString().toLowerCase(), new PluginCommand(command.toString(), this));
			}
		}
	}

	/** Loads the plugin in a jar or class folder: reads its plugin.yml and constructs its main class. */
	public static JavaPlugin load(File path) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { path.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		URL yml = loader.findResource("plugin.yml");
		if (yml == null) {
			throw new IOException(path + " has no plugin.yml");
		}
		try (InputStream in = yml.openStream()) {
			loadingDescription = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		loadingLoader = loader;
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(String.valueOf(loadingDescription.get("main"))).getDeclaredConstructor().newInstance();
		Bukkit.getPluginManager().addPlugin(plugin);
		return plugin;
	}

	public String getName() {
		return name;
	}

	public File getDataFolder() {
		return new File("plugins", name);
	}

	/**
	 * In this stub, only names listed under commands in plugin.yml resolve and aliases are not
	 * read. Bukkit's lookup also finds a command by its aliases.
	 */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
			URL defaults = loader == null ? null : loader.findResource("config.yml");
			if (defaults != null) {
				try (InputStream in = defaults.openStream()) {
					config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(in, StandardCharsets.UTF_8)));
				} catch (IOException e) {
					e.printStackTrace(System.out);
				}
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			e.printStackTrace(System.out);
		}
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public void onLoad() {
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
