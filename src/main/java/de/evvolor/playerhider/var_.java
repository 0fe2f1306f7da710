/*
 * Holds the plugin's shared state as static fields: the config file and its loaded YAML, and the
 * chat prefix and no-permission text that Main.onEnable overwrites. It also provides a factory for
 * the three hider state items, which other classes compare against with equals.
 */
package de.evvolor.playerhider;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class var_ {

	/**
	 * The path is relative to the server's working directory.
	 */
	public static File file = new File("plugins/PlayerHider/Config.yml");
	/**
	 * This Variable is the normal Prefix for the console.
	 */
	public static String cpr = "[PlayerHider] ";
	/**
	 * This Variable is the colored Prefix for in-game.
	 */
	public static String pr = "§f[§bPlayerHider§f] ";
	public static String noperm = "§cI'm Sorry, but you don't have the permission to permform this action. PLease contact the server administrators if you believe this is in error.";
	/**
	 * Static initialisers run in textual order, so file must be declared before this load.
	 */
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	/**
	 * Builds all three stacks afresh on every call, naming each from its config key, and returns
	 * the one chosen case-insensitively. Any other argument gives null, while "Green", for
	 * example, returns the ShowAll stack.
	 */
	public static ItemStack getPlayerHider(String art) {
		ItemStack playerhidergreen = new ItemStack(Material.INK_SACK, 1, (short) 10);
		ItemStack playerhidergray = new ItemStack(Material.INK_SACK, 1, (short) 8);
		ItemStack playerhidermagenta = new ItemStack(Material.INK_SACK, 1, (short) 5);

		ItemMeta playerhidergreenmeta = playerhidergreen.getItemMeta();
		playerhidergreenmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', cfg.getString("Names.ShowAll")));
		playerhidergreen.setItemMeta(playerhidergreenmeta);

		ItemMeta playerhidergraymeta = playerhidergray.getItemMeta();
		playerhidergraymeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', cfg.getString("Names.HideAll")));
		playerhidergray.setItemMeta(playerhidergraymeta);

		ItemMeta playerhidermagentameta = playerhidermagenta.getItemMeta();
		playerhidermagentameta.setDisplayName(ChatColor.translateAlternateColorCodes('&', cfg.getString("Names.OnlyVIP")));
		playerhidermagenta.setItemMeta(playerhidermagentameta);
		if (art.equalsIgnoreCase("green")) {
			return playerhidergreen;
		} else if (art.equalsIgnoreCase("gray")) {
			return playerhidergray;
		} else if (art.equalsIgnoreCase("magenta")) {
			return playerhidermagenta;
		} else {
			return null;
		}
	}

}
