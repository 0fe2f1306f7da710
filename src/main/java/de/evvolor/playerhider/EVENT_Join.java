/*
 * Runs on each join, first resetting the joiner's view with Main.showAll. It then makes their
 * inventory match the current mode and permission by removing the other mode's items and placing
 * the right one in the configured slot. Visibility choices are not stored, so every join starts
 * from the show-all state that the green item stands for.
 */
package de.evvolor.playerhider;

import de.evvolor.playerhider.modetwo.ItemAndGUI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Diese Klasse ist für die Vorhälle zuständig, welche beim Login des Spielers
 * auftreten.
 */
public class EVENT_Join implements Listener {

	@EventHandler
	/*
	 * If you get the "playerhider.get" Node, you get the Player Hider if you
	 * join the server.
	 */
	public void onJoin(PlayerJoinEvent e) {
		final Player p = e.getPlayer();
		Main.showAll(p);
		if (p.hasPermission("playerhider.get")) {
			if (!var_.cfg.getBoolean("Settings.OldMode.Enabled")) {
				try {
					p.getInventory().remove(ItemAndGUI.getHider());
				} catch (Exception e1) {
				}
				try {
					// An empty slot gives null, so the equals call throws and the catch below
					// places the green item. An out-of-range slot also lands there and then falls
					// back to index 1. A slot already holding any of the three states is left
					// untouched.
					if (!p.getInventory().getItem(var_.cfg.getInt("Settings.ItemSlot") - 1)
							.equals(var_.getPlayerHider("green"))
							&& !p.getInventory().getItem(var_.cfg.getInt("Settings.ItemSlot") - 1)
									.equals(var_.getPlayerHider("gray"))
							&& !p.getInventory().getItem(var_.cfg.getInt("Settings.ItemSlot") - 1)
									.equals(var_.getPlayerHider("magenta"))) {
						try {
							p.getInventory().setItem(var_.cfg.getInt("Settings.ItemSlot") - 1,
									var_.getPlayerHider("green"));
						} catch (Exception exe) {
							p.getInventory().setItem(1, var_.getPlayerHider("green"));
						}
					}
				} catch (Exception e2) {
					try {
						p.getInventory().setItem(var_.cfg.getInt("Settings.ItemSlot") - 1,
								var_.getPlayerHider("green"));
					} catch (Exception ex) {
						p.getInventory().setItem(1, var_.getPlayerHider("green"));
					}
				}
			} else {
				try {
					p.getInventory().remove(var_.getPlayerHider("green"));
					p.getInventory().remove(var_.getPlayerHider("gray"));
					p.getInventory().remove(var_.getPlayerHider("magenta"));
				} catch (Exception e1) {
				}
				try {
					p.getInventory().setItem(var_.cfg.getInt("Settings.ItemSlot") - 1, ItemAndGUI.getHider());
				} catch (Exception e2) {
					p.getInventory().setItem(1, ItemAndGUI.getHider());
				}
			}
		} else {
			// Without the get permission, the three state items are removed in both modes, and the
			// old-mode item is removed only when old mode is on.
			if (!var_.cfg.getBoolean("Settings.OldMode.Enabled")) {
				try {
					p.getInventory().remove(var_.getPlayerHider("green"));
					p.getInventory().remove(var_.getPlayerHider("gray"));
					p.getInventory().remove(var_.getPlayerHider("magenta"));
				} catch (Exception e1) {
				}
			} else {
				try {
					p.getInventory().remove(var_.getPlayerHider("green"));
					p.getInventory().remove(var_.getPlayerHider("gray"));
					p.getInventory().remove(var_.getPlayerHider("magenta"));
					p.getInventory().remove(ItemAndGUI.getHider());
				} catch (Exception e1) {
				}
			}
		}
	}
}
