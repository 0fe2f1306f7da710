// Stand-in for the Bukkit API: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
	public void onEnable() {
	}

	public void onDisable() {
	}

	/** The command plugin.yml declares under this name, or null. */
	public Command getCommand(String name) {
		return Bukkit.getServer().commands.get(name);
	}
}
