/*
 * Runs the plug-in inside StandInServer for each test and checks, through the stub objects, what
 * players hold, see and are told after actions written as text lines. Before each test, start
 * clears var_.file and reloads var_.cfg before building the server, whose constructor enables the
 * plug-in. It also diverts standard output into a buffer first, so messages printed while enabling
 * are caught. Actions go through act, which never fails on its own because StandInServer.act
 * prints runtime errors instead of throwing. cancelled reads the buffer for the word the server
 * prints when a handler cancels an event.
 */
package de.evvolor.playerhider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.evvolor.playerhider.modetwo.ItemAndGUI;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

/**
 * Each test starts the plug-in through the stand-in server on a new Config.yml and plays actions
 * as the server's players.
 */
public class PlayerHiderTest {
	/**
	 * Collects everything printed while a test runs; cancelled resets it before each checked
	 * action.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream console = System.out;
	private StandInServer server;

	@Before
	public void start() throws Exception {
		// Redirected before the server exists, so the enable message checked at the start of
		// enableWritesEveryKeyAndDisableSaysSo lands in the buffer.
		System.setOut(new PrintStream(out, true));
		// Deleting the file and then loading from it gives an empty configuration, so no test sees
		// values saved by an earlier one.
		var_.file.delete();
		var_.cfg = YamlConfiguration.loadConfiguration(var_.file);
		server = new StandInServer();
	}

	@After
	public void restore() {
		// Puts back the console saved when the test object was built; without it, output after
		// this test keeps going to its buffer.
		System.setOut(console);
	}

	private void act(String... lines) {
		for (String line : lines) {
			server.act(line);
		}
	}

	/**
	 * Reset first so that a "cancelled" printed by an earlier action cannot count; the result
	 * covers only this one line.
	 */
	private boolean cancelled(String line) {
		out.reset();
		server.act(line);
		return out.toString().contains("cancelled");
	}

	private static Player player(String name) {
		// Null for a name that never joined, so the helpers below then throw a
		// NullPointerException.
		return Bukkit.getServer().players.get(name);
	}

	private static ItemStack slot(String name, int index) {
		// An index outside 0 to 35 throws, since the stub player inventory has 36 slots.
		return player(name).getInventory().getItem(index);
	}

	private static String last(String name) {
		// Throws when the player has received no messages yet.
		return player(name).getMessages().get(player(name).getMessages().size() - 1);
	}

	@Test
	public void enableWritesEveryKeyAndDisableSaysSo() {
		assertTrue(out.toString().contains("PlayerHider was enabled successfully!"));
		YamlConfiguration written = YamlConfiguration.loadConfiguration(var_.file);
		for (String path : Arrays.asList("Settings.InGamePrefix", "Settings.ItemSlot", "Settings.OldMode.Enabled",
				"Settings.OldMode.ItemID", "Settings.NoPerm", "Settings.OldMode.GUI-Title", "Settings.VisibleMessage",
				"Settings.HideMessage", "Settings.VIPVisibleMessage", "Names.OldMode.OpenMenu", "Names.ShowAll",
				"Names.HideAll", "Names.OnlyVIP")) {
			// The path is the failure message, naming the first missing key.
			assertTrue(path, written.getString(path) != null);
		}
		// stop calls the plug-in's onDisable, whose message is checked next.
		server.stop();
		assertTrue(out.toString().contains("PlayerHider was disabled successfully!"));
	}

	@Test
	public void configValuesAreKeptAndRead() throws Exception {
		// Written before a second server is built, so its plug-in loads these two values; the "&b"
		// is expected back as "§b" in the item name.
		Files.write(var_.file.toPath(), "Settings:\n  ItemSlot: 5\nNames:\n  ShowAll: '&bEveryone'\n".getBytes());
		var_.cfg = YamlConfiguration.loadConfiguration(var_.file);
		server = new StandInServer();
		act("join steve playerhider.get");
		// ItemSlot 5 puts the hider at index 4, so the setting counts from one.
		assertEquals("§bEveryone", slot("steve", 4).getItemMeta().getDisplayName());
		YamlConfiguration written = YamlConfiguration.loadConfiguration(var_.file);
		assertEquals(5, written.getInt("Settings.ItemSlot"));
		// A key missing from the written file comes back filled in, while the two given values
		// stay as written.
		assertEquals("&8Hide Players", written.getString("Settings.OldMode.GUI-Title"));
	}

	@Test
	public void joinHandsOutTheHiderByPermission() {
		// alex joins without permissions and so, as asserted below, gets no hider.
		act("join alex", "join steve playerhider.get");
		assertEquals(var_.getPlayerHider("green"), slot("steve", 1));
		assertEquals(10, slot("steve", 1).getDurability());
		assertTrue(player("steve").canSee(player("alex")));
		assertEquals("§f[§bPlayerHider§f] §aAll Players are now visible", last("steve"));
		assertNull(slot("alex", 1));
		// Joining again removes hiders left elsewhere in the inventory: the old-mode hider put at
		// index 5 is gone afterwards.
		player("steve").getInventory().setItem(5, ItemAndGUI.getHider());
		player("steve").getInventory().setItem(6, var_.getPlayerHider("gray"));
		act("join steve playerhider.get");
		assertNull(slot("steve", 5));
		// Set on var_.cfg without saving; the next join already hands out the old-mode hider and
		// removes the gray one at index 6.
		var_.cfg.set("Settings.OldMode.Enabled", true);
		act("join steve playerhider.get");
		assertEquals(ItemAndGUI.getHider(), slot("steve", 1));
		assertEquals("§e§lPlayer Hider", slot("steve", 1).getItemMeta().getDisplayName());
		assertNull(slot("steve", 6));
		// A join replaces the player's permissions, so rejoining without playerhider.get clears
		// index 1.
		act("join steve");
		assertNull(slot("steve", 1));
	}

	@Test
	public void itemSlotOutsideTheInventoryUsesIndexOne() {
		// 40 is past the 36 slots, and the test expects the hider at index 1 instead.
		var_.cfg.set("Settings.ItemSlot", 40);
		act("join steve playerhider.get");
		assertEquals(var_.getPlayerHider("green"), slot("steve", 1));
	}

	@Test
	public void unusableOldModeItemIdGivesABlazeRod() {
		var_.cfg.set("Settings.OldMode.ItemID", 351);
		assertEquals(Material.INK_SACK, ItemAndGUI.getHider().getType());
		// 9999 names no material, for which getMaterial gives null, and the test expects a blaze
		// rod then.
		var_.cfg.set("Settings.OldMode.ItemID", 9999);
		assertEquals(Material.BLAZE_ROD, ItemAndGUI.getHider().getType());
	}

	@Test
	public void rightClickCyclesTheHider() {
		act("join vip playerhider.vip", "join alex", "join steve playerhider.get playerhider.use", "hold steve 1");
		// One right click moves green to gray, hiding everyone but steve himself; the next two go
		// to magenta, which shows only the player with playerhider.vip, and back to green.
		assertTrue(cancelled("rclick steve"));
		assertEquals(var_.getPlayerHider("gray"), slot("steve", 1));
		assertEquals(8, slot("steve", 1).getDurability());
		assertFalse(player("steve").canSee(player("alex")) || player("steve").canSee(player("vip")));
		assertTrue(player("steve").canSee(player("steve")));
		assertEquals("§f[§bPlayerHider§f] §7All Players are now hidden", last("steve"));
		act("rclick steve");
		assertEquals(var_.getPlayerHider("magenta"), slot("steve", 1));
		assertTrue(player("steve").canSee(player("vip")));
		assertFalse(player("steve").canSee(player("alex")));
		act("rclick steve");
		assertEquals(var_.getPlayerHider("green"), slot("steve", 1));
		assertTrue(player("steve").canSee(player("alex")));
		// Calls the handler directly rather than through act, so an exception from it fails the
		// test; through the server it would only be printed. Slot 2 holds an unnamed ink sack, and
		// the test only requires that handling it does not throw.
		act("give steve 2 ink_sack", "hold steve 2");
		EVENT_Interact.onRClick(new PlayerInteractEvent(player("steve"), Action.RIGHT_CLICK_AIR));
	}

	@Test
	public void rightClickWithoutUseKeepsTheItem() {
		act("join alex", "join steve playerhider.get", "hold steve 1", "rclick steve");
		assertEquals(var_.noperm, last("steve"));
		assertEquals(var_.getPlayerHider("green"), slot("steve", 1));
		assertTrue(player("steve").canSee(player("alex")));
	}

	@Test
	public void modeSwapsEveryHiderForTogglersOnly() {
		// alex has no playerhider.togglemode, so his command leaves OldMode false; steve's command
		// swaps alex's hider to the old mode and back.
		act("join alex playerhider.get", "join steve playerhider.togglemode", "cmd alex mode");
		assertFalse(var_.cfg.getBoolean("Settings.OldMode.Enabled"));
		act("cmd steve mode");
		assertEquals(ItemAndGUI.getHider(), slot("alex", 1));
		player("alex").getInventory().setItem(5, ItemAndGUI.getHider());
		// Swapping back also removes the extra old-mode hider put at index 5.
		act("cmd steve mode");
		assertEquals(var_.getPlayerHider("green"), slot("alex", 1));
		assertNull(slot("alex", 5));
	}

	@Test
	public void oldModeMenuOpensAndChooses() {
		var_.cfg.set("Settings.OldMode.Enabled", true);
		act("join alex", "join steve playerhider.get playerhider.use", "hold steve 1", "rclick steve");
		assertEquals("§8Hide Players", player("steve").getOpenInventory().getTitle());
		// Index 15 of the menu holds the magenta hider.
		assertEquals(var_.getPlayerHider("magenta"), player("steve").getOpenInventory().getItem(15));
		// A click on index 0 is cancelled too; the one on index 13 also closes the menu and leaves
		// alex hidden.
		assertTrue(cancelled("click steve 0"));
		assertTrue(cancelled("click steve 13"));
		assertNull(player("steve").getOpenInventory());
		assertFalse(player("steve").canSee(player("alex")));
	}

	@Test
	public void oldModeMenuWithoutUseSendsNoPerm() {
		var_.cfg.set("Settings.OldMode.Enabled", true);
		act("join steve playerhider.get", "hold steve 1", "rclick steve");
		assertNull(player("steve").getOpenInventory());
		assertEquals(var_.cfg.getString("Settings.NoPerm"), last("steve"));
		// The menu is opened directly, so the click checks permission by itself: it is cancelled,
		// sends NoPerm and leaves the menu open.
		player("steve").openInventory(ItemAndGUI.getGUI());
		assertTrue(cancelled("click steve 11"));
		assertEquals(var_.cfg.getString("Settings.NoPerm"), last("steve"));
		assertTrue(player("steve").getOpenInventory() != null);
	}

	@Test
	public void onlyHiderItemsAreProtected() {
		// The blaze rod at index 5 is no hider: clicking, picking up and dropping it go through,
		// and the uncancelled drop empties its slot.
		act("join steve playerhider.get", "give steve 5 blaze_rod", "hold steve 1");
		assertTrue(cancelled("click steve 1"));
		assertTrue(cancelled("drop steve"));
		assertTrue(cancelled("pickup steve"));
		assertEquals(var_.getPlayerHider("green"), slot("steve", 1));
		assertFalse(cancelled("click steve 5"));
		act("hold steve 5");
		assertFalse(cancelled("pickup steve"));
		assertFalse(cancelled("drop steve"));
		assertNull(slot("steve", 5));
		assertTrue(cancelled("drag steve"));
		assertTrue(cancelled("move"));
	}
}
