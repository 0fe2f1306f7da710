// Stand-in for the Bukkit API: the item types the plug-in uses, with their numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), INK_SACK(351), BLAZE_ROD(369);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/** Gives null for an id no material has. */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
