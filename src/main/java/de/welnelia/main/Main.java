/*
 * Main plugin class: onEnable writes the default config, creates the shared Hearts board, binds
 * the kit, stats, build and spawn commands, and registers the listeners, including this class. It
 * answers /KitPvP itself and rewrites join, quit and death messages using the configured prefix
 * and texts. A kill by a player's direct attack awards Config.KillPunkte points through PointsAPI,
 * shows a hologram where the victim died and sends the killer an action bar message. When
 * Options.HeadHerzen is true, several health events feed the player's rounded-up health into the
 * Hearts board shown below names.
 */
package de.welnelia.main;

import de.welnelia.APIS.ActionBar;
import de.welnelia.APIS.Holograms;
import de.welnelia.Stats.DeathListener;
import de.welnelia.Stats.Statscmd;
import de.welnelia.kitselectmenu.AllInvsgive;
import de.welnelia.kitselectmenu.Anchor;
import de.welnelia.kitselectmenu.Archer;
import de.welnelia.kitselectmenu.Blink;
import de.welnelia.kitselectmenu.Enderman;
import de.welnelia.kitselectmenu.Fireman;
import de.welnelia.kitselectmenu.Fisherman;
import de.welnelia.kitselectmenu.Gladiator;
import de.welnelia.kitselectmenu.Grappler;
import de.welnelia.kitselectmenu.Kangourou;
import de.welnelia.kitselectmenu.Phantom;
import de.welnelia.kitselectmenu.PvP;
import de.welnelia.kitselectmenu.Stomper;
import de.welnelia.kitselectmenu.Tryharder;
import de.welnelia.kitselectmenu.Viper;
import de.welnelia.listener.AutoRespawn;
import de.welnelia.listener.Build;
import de.welnelia.listener.Events;
import de.welnelia.listener.Feature_Druckplatte;
import de.welnelia.listener.Hearts;
import de.welnelia.listener.KitSelector;
import de.welnelia.listener.PlayerPrefix;

import java.io.File;
import java.io.IOException;

import me.BukkitPVP.PointsAPI.PointsAPI;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener  {

	/**
	 * Set in onEnable and returned by getInstance.
	 */
	public static Main instance;
	
	/**
	 * Read once when the plugin object is constructed, before onEnable runs loadConfig, so later
	 * config edits do not change this prefix.
	 */
	String P = getConfig().getString("Config.Prefix");

	/**
	 * One numeric string per kit command bound in onEnable, readable without an instance because
	 * the fields are public static.
	 */
	public static String PvP  = "0";
	public static  String Kangourou = "6000";
    public static  String Gladiator = "8000";
    public static  String Fisherman = "4000";
    public static  String Grappler = "4000";
    public static  String Viper = "5000";
    public static  String Stomper = "8000";
    public static  String Phantom = "1000";
    public static  String Fireman = "2000";
    public static  String Archer = "3000";
    public static  String Tryharder = "10000";
    public static  String Enderman = "1500";
    public static  String Anchor = "35000";
    public static  String Blink = "500";
	
    
    /**
     * Stats file and its YAML view, loaded once when the class is loaded; changes made to cfg
     * reach disk only through saveFile.
     */
    public static File file = new File("plugins/KitPvP", "Stats.yml");
    public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	

	
	
		@Override
		public void onEnable() {
			// loadConfig runs first, so config.yml is written with its defaults before the
			// commands and listeners below are created.
			loadConfig();
			instance = this;
			// Must be set before registerEvents(this, this) at the end, because the health
			// handlers call sh.updateScoreboard.
			sh = new Hearts();
			System.out.println("###############################");
			System.out.println("#    KitPvP  ¦  Wurde Aktivirt#");
			System.out.println("#    Plugin von ExampleDev    #");
			System.out.println("###############################");
			
			
			getCommand("stats").setExecutor(new Statscmd(this));
			getCommand("Build").setExecutor(new Build(this));
			getCommand("PvP").setExecutor(new PvP());
			getCommand("Kangourou").setExecutor(new Kangourou());
	        getCommand("Gladiator").setExecutor(new Gladiator());
	        getCommand("Fisherman").setExecutor(new Fisherman());
	        getCommand("Grappler").setExecutor(new Grappler());
	        getCommand("Viper").setExecutor(new Viper());
	        getCommand("Stomper").setExecutor(new Stomper());
	        getCommand("Phantom").setExecutor(new Phantom());
	        getCommand("Fireman").setExecutor(new Fireman());
	        getCommand("Archer").setExecutor(new Archer());
	        getCommand("Enderman").setExecutor(new Enderman());
	        getCommand("Tryharder").setExecutor(new Tryharder());
	        getCommand("Anchor").setExecutor(new Anchor());
	        getCommand("Blink").setExecutor(new Blink());
			// This executor and the listener registered below are two separate COMMAND_spawn
			// objects, linked only through that class's static task map.
			getCommand("spawn").setExecutor(new COMMAND_spawn(this));
			getCommand("setspawn").setExecutor(new COMMAND_setspawn(this));
			
			Bukkit.getPluginManager().registerEvents(new KitSelector(this), this);
			Bukkit.getPluginManager().registerEvents(new Events(this), this);
			Bukkit.getPluginManager().registerEvents(new AllInvsgive(this), this);
			Bukkit.getPluginManager().registerEvents(new Feature_Druckplatte(this), this);
			Bukkit.getPluginManager().registerEvents(new DeathListener(), this);
			Bukkit.getPluginManager().registerEvents(new AutoRespawn(), this);
			Bukkit.getPluginManager().registerEvents(new COMMAND_spawn(this), this);
			Bukkit.getPluginManager().registerEvents(new PlayerPrefix(this), this);
			Bukkit.getPluginManager().registerEvents(new Statscmd(this), this);
			// Registers this class's own handlers for messages, kill rewards and the heart
			// display.
			Bukkit.getPluginManager().registerEvents(this, this);
			
			

		}

		@Override
		public void onDisable() {
			System.out.println("##############################");
			System.out.println("#  KitPvP ¦ Wurde Deaktiviert#");
			System.out.println("#   Plugin  von ExampleDev   #");
			System.out.println("##############################");
			
		}

		public void onLoad() {
			System.out.println("KitPvP ¦ Wird Geladen");
			System.out.println("Plugin gemacht von ExampleDev");
			
			
		}
		
		/**
		 * Writes the static Stats cfg back to Stats.yml; an IOException is printed and otherwise
		 * ignored.
		 */
		public static void saveFile() {
			try {
				cfg.save(file);
			
				
			}catch (IOException e) {
				e.printStackTrace();
			}
		}

			public void loadConfig() {
				getConfig().options().header("KitPvP Config  Version: 1.5 gemacht von ExampleDev");
				// copyDefaults(true) merges the plugin's bundled default values into the loaded
				// config, and saveConfig writes the result, with the header, to config.yml.
				getConfig().options().copyDefaults(true);
				saveConfig();
			}
	
	public static Plugin getInstance() {
		
	      return instance;
	}
	
	
	/**
	 * Handles /KitPvP: no arguments prints the version, and "help" in any case prints the command
	 * list. Any other argument or command name returns false, so Bukkit shows the usage text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	        
	    	
	        if (command.getName().equalsIgnoreCase("KitPvP")) {
	        	
	            if (args.length==0) {
	            	 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.P) + " §bVersion 1.5 By ExampleDev");
	                return true;
	            }
	            if (args[0].equalsIgnoreCase("Help")) {
	            	 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.P) + " §6§l-:-:-:-:-:-:-:-:-");
	            	 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.P) + " §7/Build on/off");
	            	 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.P) + " §7/Setspawn");
	            	 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.P) + " §7/Spawn");
	            	 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.P) + " §6§l-:-:-:-:-:-:-:-:-");
	            	 return true;
	            }
	        }
	        
	        return false;
	}

		
	@EventHandler
		public void onQuit(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		// %player% in Config.Leave is replaced by the name, then & codes are translated in both
		// the prefix and the text.
		String leave = getConfig().getString("Config.Leave");
		leave = leave.replace("%player%", player.getName());
		
		
		event.setQuitMessage(ChatColor.translateAlternateColorCodes('&', P) + ChatColor.translateAlternateColorCodes('&', leave));
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		
		// Same steps as the quit message, using Config.Join.
		String join = getConfig().getString("Config.Join");
		Player player = event.getPlayer();
		join = join.replace("%player%", player.getName());
		
		
		event.setJoinMessage(ChatColor.translateAlternateColorCodes('&', P) + ChatColor.translateAlternateColorCodes('&', join));
	}
	
	/**
	 * Resolved when the plugin object is built, by looking up the plugin registered as PointsAPI
	 * and casting it.
	 */
	PointsAPI points = (PointsAPI) Bukkit.getPluginManager().getPlugin("PointsAPI");

	
	
	/**
	 * onKill, onFallDeath and onVoidDeath each test a different damage cause (ENTITY_ATTACK, FALL,
	 * VOID), so at most one of them replaces the death message; other causes keep the default
	 * message.
	 */
	@EventHandler
    public void onKill(PlayerDeathEvent e) {
		int KillPunkte = getConfig().getInt("Config.KillPunkte");
    	Player killed = e.getEntity();
		String deathByPlayer = getConfig().getString("Messages.DeathByPlayer");
		
		// A missing last damage cause becomes a null cause here, and a null cause matches none of
		// the branches.
		EntityDamageEvent.DamageCause cause = killed.getLastDamageCause() == null ? null : killed.getLastDamageCause().getCause();
		
	if(cause != null && cause.equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK) && killed.getKiller() != null) {
		 	
    	Player killer = e.getEntity().getKiller().getPlayer();
    	
    	// Gives the killer Config.KillPunkte points; a missing key reads as 0.
    	points.addPoints(killer, KillPunkte);
    	
    	 deathByPlayer = deathByPlayer.replace("%killer%", killer.getName());
    	 deathByPlayer = deathByPlayer.replace("%killed%", killed.getName());
    	 
      
    	 e.setDeathMessage(ChatColor.translateAlternateColorCodes('&', P) + ChatColor.translateAlternateColorCodes('&', deathByPlayer));
	}
	
	
		
		

  
	    }
	
	@EventHandler
    public void onFallDeath(PlayerDeathEvent e) {
 
    	Player p = e.getEntity();
		String death = getConfig().getString("Messages.Death");
		death = death.replace("%player%", p.getName());
        
		EntityDamageEvent.DamageCause cause = p.getLastDamageCause() == null ? null : p.getLastDamageCause().getCause();
		if(cause != null && cause.equals(EntityDamageEvent.DamageCause.FALL)) {
			e.setDeathMessage(ChatColor.translateAlternateColorCodes('&', P) + ChatColor.translateAlternateColorCodes('&', death));
         
        }
		}
	@EventHandler
    public void onVoidDeath(PlayerDeathEvent e) {
  
    	Player p = e.getEntity();
		String death = getConfig().getString("Messages.Death");
		death = death.replace("%player%", p.getName());
        
		EntityDamageEvent.DamageCause cause = p.getLastDamageCause() == null ? null : p.getLastDamageCause().getCause();
		if(cause != null && cause.equals(EntityDamageEvent.DamageCause.VOID)) {
			e.setDeathMessage(ChatColor.translateAlternateColorCodes('&', P) + ChatColor.translateAlternateColorCodes('&', death));
         
        }
		}
	
	
	
    @EventHandler
           public void onDeath(EntityDeathEvent event) {
    	    // The same Config.KillPunkte value is read as a string for the hologram text. The
    	    // condition below matches onKill's: a player killed by a player's direct attack.
    	    String KillPunkte = getConfig().getString("Config.KillPunkte");
            if (event.getEntity() instanceof Player && event.getEntity().getKiller() instanceof Player && event.getEntity().getLastDamageCause() != null && event.getEntity().getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.ENTITY_ATTACK) {
                 Holograms hologram = new Holograms(event.getEntity().getLocation(), "§8[§a+§8] §e" + KillPunkte + " §bPunkte", 1.0);
         
                 hologram.spawntemp(50);
            }
    }
			
    @EventHandler
    public void onKillActionbar(PlayerDeathEvent e) {
    	
    	Player killed = e.getEntity();
		String deathActionbar = getConfig().getString("Messages.DeathActionbar");
		// getKiller is null when no player is credited with the kill, which the condition below
		// checks.
		Player killer =  e.getEntity().getKiller();
		
		EntityDamageEvent.DamageCause cause = killed.getLastDamageCause() == null ? null : killed.getLastDamageCause().getCause();
		
	if(cause != null && cause.equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK) && killer != null) {
    	
        
    	 deathActionbar = deathActionbar.replace("%killer%", killer.getName());
    	 deathActionbar = deathActionbar.replace("%killed%", killed.getName());
    	 
    	 String Nachricht = ChatColor.translateAlternateColorCodes('&', deathActionbar);
    	 
    	 ActionBar.sendActionBarTime(killer, Nachricht, 100);
	}
    }

    
    
/**
 * Shared heart board created in onEnable; each handler below uses it only when Options.HeadHerzen
 * is true.
 */
Hearts sh;

    @EventHandler
    public void onJoinHearts(PlayerJoinEvent event) {
     
    	// The if has no braces, so it guards only the next statement; in onRegain and onDamage
    	// that statement is the whole instanceof block.
    	if(getConfig().getBoolean("Options.HeadHerzen")) 
    	
        sh.updateScoreboard(event.getPlayer(), this.getHealth(event.getPlayer()));
    }

    @EventHandler
    public void onRespawn(PlayerRespawnEvent event) {
    	// A respawned player starts at full health, so the maximum is shown instead of the current
    	// value.
    	if(getConfig().getBoolean("Options.HeadHerzen")) 
    	
        sh.updateScoreboard(event.getPlayer(), (int) event.getPlayer().getMaxHealth());
    }

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
    	// Refreshes the value on every move, so any health change not covered by the other
    	// handlers shows up the next time the player moves.
    	if(getConfig().getBoolean("Options.HeadHerzen")) 
    		
        sh.updateScoreboard(event.getPlayer(), this.getHealth(event.getPlayer()));
    }

    @EventHandler
    public void onRegain(EntityRegainHealthEvent event) {
    	// The event fires before the health is raised, so the gain is added to the current value:
    	// health 15.2 rounds up to 16, and a gain of 1.0 shows 17.
    	if(getConfig().getBoolean("Options.HeadHerzen")) 
    	
        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
        
            this.sh.updateScoreboard(player, (int) (this.getHealth(player) + event.getAmount()));
        }
    }

    @EventHandler
    public void onDamage(EntityDamageEvent event) {
    	// This event also fires before the damage is applied, so the damage is subtracted: health
    	// 20.0 and damage 3.5 give 16.5, which the cast turns into 16.
    	if(getConfig().getBoolean("Options.HeadHerzen")) 
        
    	
    	
        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
            
            this.sh.updateScoreboard(player, (int) (this.getHealth(player) - event.getDamage()));
        }
    }

    /**
     * Rounds up, so 7.2 health shows as 8 and only exactly 0 shows as 0.
     */
    public int getHealth(Player player) {
        return (int) StrictMath.ceil(this.damageable(player).getHealth());
    }

    /**
     * A Player is already a Damageable, so the same object is returned with the type that
     * getHealth is read from.
     */
    public Damageable damageable(Player player) {
        return player;
	
    }
      

}
