/*
 * Serves as the plugin entry point: onEnable fills in config defaults, writes them back to the
 * file, derives the chat prefix and no-permission text into var_, and registers the listeners and
 * the mode command. The three static methods set what one player sees. Each loops over the players
 * online at that moment and sends a configured message.
 */
package de.evvolor.playerhider;

import de.evvolor.playerhider.modetwo.Event_HideClick;
import de.evvolor.playerhider.modetwo.Event_RClick;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * In dieser Klasse startet alles, was beim enablen des Plugins starten soll und
 * auch alles, was beim disablen stoppen soll.
 */
public class Main extends JavaPlugin {
	public void onEnable() {
		var_.cfg.addDefault("Settings.InGamePrefix", "&f[&bPlayerHider&f]");
		var_.cfg.addDefault("Settings.ItemSlot", 2);
		var_.cfg.addDefault("Settings.OldMode.Enabled", false);
		var_.cfg.addDefault("Settings.OldMode.ItemID", 369);
		var_.cfg.addDefault("Settings.NoPerm",
				"&cI'm Sorry, but you don't have the permission to permform this action. Please contact the server administrators if you believe this is in error.");
		var_.cfg.addDefault("Settings.OldMode.GUI-Title", "&8Hide Players");
		var_.cfg.addDefault("Settings.VisibleMessage", "&aAll Players are now visible");
		var_.cfg.addDefault("Settings.HideMessage", "&7All Players are now hidden");
		var_.cfg.addDefault("Settings.VIPVisibleMessage", "&5All VIP's are now visible");
		var_.cfg.addDefault("Names.OldMode.OpenMenu", "&e&lPlayer Hider");
		var_.cfg.addDefault("Names.ShowAll", "&a&lAll Players visible");
		var_.cfg.addDefault("Names.HideAll", "&7&lNo Players visible");
		var_.cfg.addDefault("Names.OnlyVIP", "&5&lOnly VIP-Players visible");
		// copyDefaults puts the defaults into the file's data before saving, so keys missing from
		// an existing Config.yml are added and the getString calls below return values.
		var_.cfg.options().copyDefaults(true);
		try {
			// A failed save is ignored, and the in-memory values remain usable.
			var_.cfg.save(var_.file);
		} catch (IOException e) {
		}
		try {
			// These overwrite the fallback strings in var_. The prefix gets a trailing space so
			// that messages follow it directly.
			var_.pr = ChatColor.translateAlternateColorCodes('&',
					var_.cfg.getString("Settings.InGamePrefix") + " ");
			var_.noperm = ChatColor.translateAlternateColorCodes('&',
					var_.cfg.getString("Settings.NoPerm"));
		} catch (Exception e) {
		}
		Bukkit.getConsoleSender().sendMessage("§8[§bPlayerHider§8] §aPlayerHider was enabled successfully!");
		register();
	}

	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§8[§bPlayerHider§8] §cPlayerHider PlayerHider was disabled successfully!");
	}

	public void register() {
		final PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(new EVENT_Join(), this);
		pm.registerEvents(new EVENT_Interact(), this);
		// getCommand returns null if mode is not declared in the plugin description.
		getCommand("mode").setExecutor(new CMD_Mode());
		pm.registerEvents(new Event_RClick(), this);
		pm.registerEvents(new Event_HideClick(), this);
		pm.registerEvents(new EVENTS(), this);
	}

	/**
	 * Set all Players visible and send Message of "visible everyone"
	 */
	public static void showAll(Player p) {
		for (Player target : Bukkit.getOnlinePlayers()) {
			p.showPlayer(target);
		}
		p.showPlayer(p);
		// pr is already translated, so the second translation only affects the & codes in the
		// configured message.
		p.sendMessage(
				ChatColor.translateAlternateColorCodes('&', var_.pr + var_.cfg.getString("Settings.VisibleMessage")));
	}

	/**
	 * Set all Players invisible and send Message of "visible noone"
	 */
	public static void hideAll(Player p) {
		// Only players online now are hidden, so someone who joins later stays visible to p until
		// p clicks again.
		for (Player target : Bukkit.getOnlinePlayers()) {
			p.hidePlayer(target);
		}
		// The loop also hid p from itself, and this call reverses that.
		p.showPlayer(p);
		p.sendMessage(
				ChatColor.translateAlternateColorCodes('&', var_.pr + var_.cfg.getString("Settings.HideMessage")));
	}

	/**
	 * Set all VIP-Players visible and all other Players invisible. Send Message
	 * of "visible VIP's"
	 */
	public static void onlyVIP(Player p) {
		for (Player target : Bukkit.getOnlinePlayers()) {
			// The VIP permission is checked once per call, so permission changes take effect only
			// at p's next click.
			if (target.hasPermission("playerhider.vip")) {
				p.showPlayer(target);
			} else {
				p.hidePlayer(target);
			}
		}
		p.showPlayer(p);
		p.sendMessage(ChatColor.translateAlternateColorCodes('&',
				var_.pr + var_.cfg.getString("Settings.VIPVisibleMessage")));
	}
}
