/*
 * Cycles the three-state hider on right-click. Holding an ink sack whose display name matches a
 * configured name swaps in the next state's item and applies the matching visibility, in the order
 * show all, hide all, only VIP, then show all again. The item is recognised by material and
 * display name only, so its damage value is never checked.
 */
package de.evvolor.playerhider;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class EVENT_Interact implements Listener {

	@EventHandler
	public static void onRClick(PlayerInteractEvent e) {
		final Player p = e.getPlayer();
		// Only right-clicks count. An item without a custom name has a null display name, which is
		// checked before any equals call.
		if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			// If he RClicks in his Hand with the item:
			if (p.getInventory().getItemInHand().getType().equals(Material.INK_SACK)
					&& p.getInventory().getItemInHand().getItemMeta().getDisplayName() != null) {
				// If he clicks on "show all" the he will get "hide all"
				if (p.getInventory().getItemInHand().getItemMeta().getDisplayName().equals(
						ChatColor.translateAlternateColorCodes('&', var_.cfg.getString("Names.ShowAll")))) {
					if (p.hasPermission("playerhider.use")) {
						try {
						// The new item goes to the configured slot rather than the slot being
						// held. If setItem throws, it falls back to index 1, which is the default
						// slot 2.
						p.getInventory().setItem(var_.cfg.getInt("Settings.ItemSlot") - 1,
								var_.getPlayerHider("gray"));
						} catch (Exception ex) {
							p.getInventory().setItem(1, var_.getPlayerHider("gray"));
						}
						Main.hideAll(p);
						// Cancelling stops the normal right-click use of the held dye.
						e.setCancelled(true);
						// If he clicks on "hide all" the he will get
						// "only VIP"
					} else {
						p.sendMessage(var_.noperm);
					}
				} else if (p.getInventory().getItemInHand().getItemMeta().getDisplayName().equals(
						ChatColor.translateAlternateColorCodes('&', var_.cfg.getString("Names.HideAll")))) {
					if (p.hasPermission("playerhider.use")) {
						try {
						p.getInventory().setItem(var_.cfg.getInt("Settings.ItemSlot") - 1,
								var_.getPlayerHider("magenta"));
						} catch (Exception ex) {
							p.getInventory().setItem(1, var_.getPlayerHider("magenta"));
						}
						Main.onlyVIP(p);
						e.setCancelled(true);
						// If he clicks on "only VIP" the he will get "show
						// all"
					} else {
						p.sendMessage(var_.noperm);
					}
				} else if (p.getInventory().getItemInHand().getItemMeta().getDisplayName().equals(
						ChatColor.translateAlternateColorCodes('&', var_.cfg.getString("Names.OnlyVIP")))) {
					if (p.hasPermission("playerhider.use")) {
						try {
						p.getInventory().setItem(var_.cfg.getInt("Settings.ItemSlot") - 1,
								var_.getPlayerHider("green"));
						} catch (Exception ex) {
							p.getInventory().setItem(1, var_.getPlayerHider("green"));
						}
						Main.showAll(p);
						e.setCancelled(true);
					} else {
						p.sendMessage(var_.noperm);
						// Only this branch also cancels the event when permission is denied.
						e.setCancelled(true);
					}
				}
			}
		}
	}

}
