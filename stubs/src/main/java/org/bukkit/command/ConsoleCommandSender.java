// Stand-in for Bukkit's org.bukkit.command.ConsoleCommandSender: the server console, which may do everything.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {

	public String getName() {
		return "CONSOLE";
	}

	public void sendMessage(String message) {
		System.out.println("[console] " + message);
	}

	public boolean hasPermission(String permission) {
		return true;
	}
}
