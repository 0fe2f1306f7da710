// Stand-in for the Bukkit API: a player drags items across an inventory.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

public class InventoryDragEvent extends Event {
}
