/*
 * Handles clicks in the old-mode hider menu. A click in any inventory whose title matches the
 * configured GUI title is cancelled. Then, if old mode is on and the clicker has permission, the
 * clicked item is matched against the three hider items to show all players, hide all, or show
 * only VIPs, and the menu closes.
 */
package de.evvolor.playerhider.modetwo;

import de.evvolor.playerhider.Main;
import de.evvolor.playerhider.var_;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class Event_HideClick implements Listener {
	
	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		if (e.getInventory().getTitle().equals(ChatColor.translateAlternateColorCodes(
				'&', var_.cfg.getString("Settings.OldMode.GUI-Title")))) {
			// Cancelling comes before the enabled check, so the menu's items stay locked even when
			// old mode is switched off.
			e.setCancelled(true);
			if (var_.cfg.getBoolean("Settings.OldMode.Enabled") == true) {
			
			if (e.getWhoClicked().hasPermission("playerhider.use")) {
				// Clicking an empty slot or outside the menu gives a null item, and the equals
				// calls below would then throw.
				if (e.getCurrentItem() == null) {
					return;
				}
				// ItemStack equality covers type, amount and meta, so the menu items must be built
				// exactly as var_ builds them.
				if (e.getCurrentItem().equals(var_.getPlayerHider("green"))) {
					Main.showAll((Player) e.getWhoClicked());
					e.getWhoClicked().closeInventory();
				} else if (e.getCurrentItem().equals(var_.getPlayerHider("gray"))) {
					Main.hideAll((Player) e.getWhoClicked());
					e.getWhoClicked().closeInventory();
				} else if (e.getCurrentItem().equals(var_.getPlayerHider("magenta"))) {
					Main.onlyVIP((Player) e.getWhoClicked());
					e.getWhoClicked().closeInventory();
				}
			} else {
				e.getWhoClicked().sendMessage(var_.cfg.getString("Settings.NoPerm"));
			}
		}
	}
	}
}
