/*
 * Builds the old-mode items: the hider item players right-click, and the menu it opens.
 * Event_RClick matches the held item against getHider. Event_HideClick matches getGUI's title and
 * its three items.
 */
package de.evvolor.playerhider.modetwo;

import de.evvolor.playerhider.var_;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemAndGUI {

	@SuppressWarnings("deprecation")
	public static ItemStack getHider() {
		try {
			// The material comes from a numeric ID in the config. Any exception while building
			// this item, such as from an ID with no material, leads to the blaze-rod copy below.
			ItemStack hider = new ItemStack(Material.getMaterial(var_.cfg.getInt("Settings.OldMode.ItemID")));
			ItemMeta hidermeta = hider.getItemMeta();
			hidermeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', var_.cfg.getString("Names.OldMode.OpenMenu")));
			hider.setItemMeta(hidermeta);
			return hider;
		} catch (Exception e) {
			// Configured item ID is unusable, fall back to a blaze rod
			ItemStack ehider = new ItemStack(Material.BLAZE_ROD);
			ItemMeta ehidermeta = ehider.getItemMeta();
			ehidermeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', var_.cfg.getString("Names.OldMode.OpenMenu")));
			ehider.setItemMeta(ehidermeta);
			return ehider;
		}
	}
	
	public static Inventory getGUI() {
		// A size of 27 gives three rows of nine slots. The title must equal the string that
		// Event_HideClick checks.
		Inventory inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', var_.cfg.getString("Settings.OldMode.GUI-Title")));
		// Slots 11, 13 and 15 fall in the middle row (slots 9 to 17), at its third, fifth and
		// seventh columns.
		inv.setItem(11, var_.getPlayerHider("green"));
		inv.setItem(13, var_.getPlayerHider("gray"));
		inv.setItem(15, var_.getPlayerHider("magenta"));
		return inv;
	}
}
