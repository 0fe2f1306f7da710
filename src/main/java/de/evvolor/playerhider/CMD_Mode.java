/*
 * Handles the mode command by reading the current mode flag, writing its opposite into the shared
 * configuration, then walking every online player. For each player it first removes the items of
 * the mode being left, then places the other mode's item into the configured hotbar slot. The flag
 * it writes is the one EVENT_Join reads, so later joins follow the new mode.
 */
package de.evvolor.playerhider;

import de.evvolor.playerhider.modetwo.ItemAndGUI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Switches every online player with playerhider.get between the three-state hider items and the
 * single old-mode hider by flipping Settings.OldMode.Enabled in memory. Non-players and players
 * without playerhider.togglemode get no reply.
 */
public class CMD_Mode implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("mode") && (sender instanceof Player)) {
			final Player p = (Player) sender;
			if (p.hasPermission("playerhider.togglemode")) {
				// True means old mode is on, so this branch switches to the three-state items, and
				// the else branch does the reverse.
				if (var_.cfg.getBoolean("Settings.OldMode.Enabled")) {
					var_.cfg.set("Settings.OldMode.Enabled", false);
					for (Player a : Bukkit.getOnlinePlayers()) {
						try {
							a.getInventory().remove(ItemAndGUI.getHider());
						} catch (Exception e) {
						}
						if (!a.hasPermission("playerhider.get")) {
							continue;
						}
						try {
							// Settings.ItemSlot is 1-based, so the default 2 becomes index 1. If
							// setItem throws, the fallback puts the item at index 1. Visibility is
							// not reset, so a player who had hidden others keeps that view while
							// holding the green item.
							a.getInventory().setItem(var_.cfg.getInt("Settings.ItemSlot") - 1,
									var_.getPlayerHider("green"));
						} catch (Exception e) {
							a.getInventory().setItem(1, var_.getPlayerHider("green"));
						}
					}
					return true;
				} else {
					var_.cfg.set("Settings.OldMode.Enabled", true);
					for (Player a : Bukkit.getOnlinePlayers()) {
						try {
							a.getInventory().remove(var_.getPlayerHider("green"));
							a.getInventory().remove(var_.getPlayerHider("gray"));
							a.getInventory().remove(var_.getPlayerHider("magenta"));
						} catch (Exception e) {
						}
						if (!a.hasPermission("playerhider.get")) {
							continue;
						}
						try {
							a.getInventory().setItem(var_.cfg.getInt("Settings.ItemSlot") - 1,
									ItemAndGUI.getHider());
						} catch (Exception e) {
							a.getInventory().setItem(1, ItemAndGUI.getHider());
						}
					}
					return true;
				}
			}
		}
		// Returning false lets Bukkit send the command's usage message, if one is set.
		return false;
	}
}
