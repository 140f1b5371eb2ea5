/*
 * Chat listener that turns & into § colour codes and builds the whole chat line into the event
 * format. Holders of Chat.OP get a dark red name prefix, and everyone else gets a yellow one.
 */
package de.welnelia.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;

public class PlayerPrefix implements Listener{
	
public static Plugin plugin;
	
	
	public PlayerPrefix(Plugin plugin) {
	PlayerPrefix.plugin = plugin;
	}
	
	
	public static String PrefixOP = "§4 ";
	public static String PrefixNormal = "§e ";
	
	

	@EventHandler
	public void onChat(AsyncPlayerChatEvent event) {
Player player = event.getPlayer();
String Msg = event.getMessage();
Msg = Msg.replace("&", "§");
// the message becomes part of a format string, so '%' must be escaped
Msg = Msg.replace("%", "%%");
		
	   if(player.hasPermission("Chat.OP")) {
	    // The name and the message are written into the format string itself rather than supplied
	    // as format arguments.
	    event.setFormat(PrefixOP + player.getName() + "§7 >> §f" + Msg);
	   }
	   else {
		   event.setFormat(PrefixNormal + player.getName() + "§7 >> §f" + Msg);
	   }
	   
	   }
	}
