// Stand-in for Bukkit's org.bukkit.command.PluginCommand: a command of plugin.yml, run by its plugin until setExecutor.
package org.bukkit.command;

public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name, CommandExecutor owner) {
		super(name);
		this.executor = owner;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	/**
	 * A null executor stays null here; Bukkit falls back to the owning plugin.
	 */
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
