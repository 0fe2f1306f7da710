/*
 * Guards the hider items by cancelling a click, pickup or drop when the stack involved equals one
 * of the three state items from var_.getPlayerHider or the item from ItemAndGUI.getHider. Every
 * drag and every inventory-to-inventory move is cancelled regardless of item.
 */
package de.evvolor.playerhider;

import de.evvolor.playerhider.modetwo.ItemAndGUI;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

/**
 * Diese Klasse beinhaltet alle Events, welche in der Vorhälle des Spielers
 * nötig sind.
 */
public class EVENTS implements Listener {
	@EventHandler
	/*
	 * Cancels inventory clicks on any of the player hider items.
	 */
	public void onInvClick(InventoryClickEvent e) {
		// getCurrentItem can be null, for example on a click outside the inventory window, so the
		// equals calls below need this check.
		if (e.getCurrentItem() == null) {
			return;
		}
		// ItemStack.equals compares type, amount, damage and meta, and the reference stacks are
		// rebuilt on each call with amount 1 and the configured names. A name changed in the
		// config therefore stops matching items already handed out.
		if (e.getCurrentItem().equals(var_.getPlayerHider("green"))) {
			e.setCancelled(true);
		} else if (e.getCurrentItem().equals(var_.getPlayerHider("gray"))) {
			e.setCancelled(true);
		} else if (e.getCurrentItem().equals(var_.getPlayerHider("magenta"))) {
			e.setCancelled(true);
		} else if (e.getCurrentItem().equals(ItemAndGUI.getHider())) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onMove(InventoryMoveItemEvent e) {
		// Cancelled for every item and every inventory, not only for the hider items.
		e.setCancelled(true);
	}

	@EventHandler
	public void onDrag(InventoryDragEvent e) {
		e.setCancelled(true);
	}

	@EventHandler
	public void onPickup(PlayerPickupItemEvent e) {
		// Same four-way comparison as onInvClick, made against the stack of the item entity being
		// picked up.
		if (e.getItem().getItemStack().equals(var_.getPlayerHider("green"))) {
			e.setCancelled(true);
		} else if (e.getItem().getItemStack().equals(var_.getPlayerHider("gray"))) {
			e.setCancelled(true);
		} else if (e.getItem().getItemStack().equals(var_.getPlayerHider("magenta"))) {
			e.setCancelled(true);
		} else if (e.getItem().getItemStack().equals(ItemAndGUI.getHider())) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		if (e.getItemDrop().getItemStack().equals(var_.getPlayerHider("green"))) {
			e.setCancelled(true);
		} else if (e.getItemDrop().getItemStack().equals(var_.getPlayerHider("gray"))) {
			e.setCancelled(true);
		} else if (e.getItemDrop().getItemStack().equals(var_.getPlayerHider("magenta"))) {
			e.setCancelled(true);
		} else if (e.getItemDrop().getItemStack().equals(ItemAndGUI.getHider())) {
			e.setCancelled(true);
		}
	}
}
