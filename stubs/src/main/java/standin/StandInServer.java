// Stand-in for a Minecraft server: loads the plug-in that plugin.yml names, plays player actions
// read from standard input, one a line, and disables the plug-in at the end of input.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	private static final List<String> ACTIONS = Arrays.asList("join", "hold", "give", "rclick", "cmd", "click", "drop",
			"pickup", "drag", "move", "show");
	private final Server server = new Server();
	private final JavaPlugin plugin;

	/** Reads plugin.yml from the class path, declares its commands and enables its main class. */
	public StandInServer() throws Exception {
		Bukkit.setServer(server);
		Map<?, ?> description;
		try (InputStream in = StandInServer.class.getResourceAsStream("/plugin.yml")) {
			description = new Yaml().load(in);
		}
		Object commands = description.get("commands");
		if (commands instanceof Map) {
			for (Object name : ((Map<?, ?>) commands).keySet()) {
				server.commands.put(name.toString(), new Command(name.toString()));
			}
		}
		plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		StandInServer server = new StandInServer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.act(line);
		}
		server.stop();
	}

	public void stop() {
		plugin.onDisable();
	}

	/** Plays one action; see the README for the list. */
	public void act(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].isEmpty()) {
				return;
			} else if (!ACTIONS.contains(words[0])) {
				System.out.println("unknown action: " + words[0]);
				return;
			} else if (words[0].equals("move")) {
				fire(new InventoryMoveItemEvent());
				return;
			} else if (words[0].equals("join")) {
				server.players.computeIfAbsent(words[1], Player::new).setPermissions(Arrays.asList(words).subList(2, words.length));
			}
			Player player = server.players.get(words[1]);
			if (player == null) {
				System.out.println("unknown player: " + words[1]);
				return;
			}
			PlayerInventory inventory = player.getInventory();
			switch (words[0]) {
			case "join":
				fire(new PlayerJoinEvent(player));
				break;
			case "hold":
				inventory.setHeldItemSlot(Integer.parseInt(words[2]));
				break;
			case "give":
				inventory.setItem(Integer.parseInt(words[2]), new ItemStack(Material.valueOf(words[3].toUpperCase())));
				break;
			case "rclick":
				fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
				break;
			case "cmd":
				Command command = server.commands.get(words[2]);
				if (command == null) {
					System.out.println("unknown command: /" + words[2]);
				} else {
					command.getExecutor().onCommand(player, command, words[2], Arrays.copyOfRange(words, 3, words.length));
				}
				break;
			case "click":
				Inventory open = player.getOpenInventory();
				// An uncancelled click changes nothing here, whereas a Bukkit server then carries
				// out the click on the inventory.
				fire(new InventoryClickEvent(player, open == null ? inventory : open, Integer.parseInt(words[2])));
				break;
			case "drop":
				if (!fire(new PlayerDropItemEvent(player, new Item(player.getItemInHand())))) {
					inventory.setItem(inventory.getHeldItemSlot(), null);
				}
				break;
			case "pickup":
				// The item offered is the held stack, and nothing is added when no handler
				// cancels, whereas a Bukkit server puts an uncancelled pickup into the inventory.
				fire(new PlayerPickupItemEvent(player, new Item(player.getItemInHand())));
				break;
			case "drag":
				fire(new InventoryDragEvent());
				break;
			case "show":
				show(player);
			}
		} catch (RuntimeException e) {
			System.out.println("cannot do '" + line.trim() + "': " + e);
		}
	}

	/** Fires the event to every registered handler and tells whether one cancelled it. */
	private boolean fire(Event event) {
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			System.out.println("cancelled");
		}
		return event.isCancelled();
	}

	private void show(Player player) {
		System.out.println(player.getName() + " holds slot " + player.getInventory().getHeldItemSlot() + ":");
		list(player.getInventory());
		if (player.getOpenInventory() != null) {
			System.out.println("open: " + player.getOpenInventory().getTitle());
			list(player.getOpenInventory());
		}
		StringBuilder sees = new StringBuilder("sees:");
		for (Player other : server.getOnlinePlayers()) {
			if (player.canSee(other)) {
				sees.append(' ').append(other.getName());
			}
		}
		System.out.println(sees);
	}

	private static void list(Inventory inventory) {
		for (int i = 0; i < inventory.getSize(); i++) {
			ItemStack item = inventory.getItem(i);
			if (item != null) {
				String name = item.getItemMeta().getDisplayName();
				System.out.println("  " + i + ": " + item.getType() + ":" + item.getDurability() + (name == null ? "" : " " + name));
			}
		}
	}
}
