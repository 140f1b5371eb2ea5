package de.welnelia.APIS;

import de.welnelia.main.Main;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ActionBar {

	public static void sendActionBar(Player player, String message) {
		player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(message));
	}

	// the action bar fades after a few seconds, so the message is sent again each second until the ticks are over
	public static void sendActionBarTime(final Player player, final String message, int ticks) {
		sendActionBar(player, message);
		final int task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
			
			@Override
			public void run() {
				sendActionBar(player, message);
			}
			
		}, 20L, 20L);
		Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
			
			@Override
			public void run() {
				Bukkit.getScheduler().cancelTask(task);
			}
			
		}, ticks);
	}
}
