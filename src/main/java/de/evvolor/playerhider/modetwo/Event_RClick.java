/*
 * When a player right-clicks air or a block while holding the hider item, opens the old-mode menu
 * if they have permission and old mode is on. Without permission, the player gets the configured
 * message instead.
 */
package de.evvolor.playerhider.modetwo;

import de.evvolor.playerhider.var_;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Event_RClick implements Listener {

	@EventHandler
	public void onRClick(PlayerInteractEvent e) {
		if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			// A fresh hider is built and compared each time, so a renamed item no longer matches.
			if (e.getPlayer().getItemInHand().equals(ItemAndGUI.getHider())) {
				if (e.getPlayer().hasPermission("playerhider.use")) {
					if (var_.cfg.getBoolean("Settings.OldMode.Enabled") == true) {
					e.getPlayer().openInventory(ItemAndGUI.getGUI());
					}
				} else {
					e.getPlayer().sendMessage(var_.cfg.getString("Settings.NoPerm"));
				}
			}
		}
	}
}
