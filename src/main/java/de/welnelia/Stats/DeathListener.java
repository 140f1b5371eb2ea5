/*
 * Records every player death in Stats and credits a kill only when the death came from an entity
 * attack and the game reports a killing player.
 */
package de.welnelia.Stats;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathListener implements Listener {

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        Player p = e.getEntity();
        Player killer = e.getEntity().getKiller();
        // The last damage cause can be null; cause then stays null and no kill is credited.
        DamageCause cause = p.getLastDamageCause() == null ? null : p.getLastDamageCause().getCause();
		Stats.addDeaths(p.getName(), 1);
		if(cause != null && (cause.equals(DamageCause.ENTITY_ATTACK)) && killer != null) {
			Stats.addKills(killer.getName(), 1);
		}
    }

}
