// The stand-in server, standing in for a Bukkit/Spigot 1.13 server: it enables the plug-in that
// plugin.yml names, beside stand-ins of PlaceholderAPI and MVdWPlaceholderAPI, in a server folder
// with one world, then runs the console lines that the README lists until `stop`.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	private static JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		start(new File(args.length > 0 ? args[0] : "run"));
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add);
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		// The main thread runs each console line as it comes, and ticks every 50 ms while none waits.
		for (String line; !"stop".equals(line = lines.poll(50, TimeUnit.MILLISECONDS));) {
			try {
				if (line == null) {
					// Unlike a server's steady twenty ticks a second, a tick runs only after 50 ms
					// pass with no console line, so a stream of lines holds the timers back.
					BukkitRunnable.tick();
				} else {
					run(line);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		stop();
	}

	@SuppressWarnings("unchecked")
	public static void start(File folder) throws Exception {
		Bukkit.WORLDS.put("world", new World("world"));
		Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		for (String command : ((Map<String, Object>) description.get("commands")).keySet()) {
			Bukkit.COMMANDS.put(command, new PluginCommand());
		}
		Bukkit.getPluginManager().plugins.put("PlaceholderAPI", new JavaPlugin());
		Bukkit.getPluginManager().plugins.put("MVdWPlaceholderAPI", new JavaPlugin());
		String name = (String) description.get("name");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(folder, "plugins/" + name);
		Bukkit.getPluginManager().plugins.put(name, plugin);
		// Only this plug-in's onEnable runs, while the PlaceholderAPI and MVdWPlaceholderAPI
		// entries are bare plug-ins that count as enabled but run no code of their own.
		plugin.onEnable();
		System.out.println("enabled " + name + "; type stop to stop");
	}

	/** Disables the plug-in and drops its listeners, commands, timers and players, as a server that stops. */
	public static void stop() {
		plugin.onDisable();
		Bukkit.PLAYERS.clear();
		Bukkit.getPluginManager().plugins.clear();
		Bukkit.getPluginManager().listeners.clear();
		Bukkit.COMMANDS.clear();
		Bukkit.ONLINE.clear();
		BukkitRunnable.TASKS.clear();
	}

	public static void run(String line) {
		String[] words = line.split(" ");
		PluginManager events = Bukkit.getPluginManager();
		switch (words[0]) {
		case "join":
			Bukkit.ONLINE.add(player(words[1]));
			events.callEvent(new PlayerJoinEvent(player(words[1])));
			break;
		case "kick":
			events.callEvent(new PlayerKickEvent(player(words[1])));
			// A kicked player quits too.
		case "quit":
			events.callEvent(new PlayerQuitEvent(player(words[1])));
			Bukkit.ONLINE.remove(player(words[1]));
			break;
		case "op":
			player(words[1]).setOp(true);
			break;
		case "cmd":
			Bukkit.dispatchCommand(player(words[1]), line.split(" ", 3)[2]);
			break;
		case "console":
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line.substring(8));
			break;
		case "place":
			block(words, 2).setType(line.endsWith(" wall") ? Material.PLAYER_WALL_HEAD : player(words[1]).getItemInHand().getType());
			events.callEvent(new BlockPlaceEvent(block(words, 2), player(words[1])));
			break;
		case "break":
			events.callEvent(new BlockBreakEvent(block(words, 2), player(words[1])));
			block(words, 2).setType(Material.AIR);
			break;
		case "click":
			EquipmentSlot hand = line.endsWith(" offhand") ? EquipmentSlot.OFF_HAND : EquipmentSlot.HAND;
			events.callEvent(new PlayerInteractEvent(player(words[1]), Action.RIGHT_CLICK_BLOCK, block(words, 2), hand));
			break;
		case "look":
			Block block = block(words, 1);
			System.out.println(block.getType() + (block.profile == null ? "" : " " + block.profile.getProperties().get("textures").getValue()));
			break;
		case "placeholders":
			String text = me.clip.placeholderapi.PlaceholderAPI.setPlaceholders(player(words[1]), line.split(" ", 3)[2]);
			System.out.println(be.maximvdw.placeholderapi.PlaceholderAPI.replacePlaceholders(player(words[1]), text));
			break;
		default:
			System.out.println("unknown line: " + line);
		}
	}

	private static Player player(String name) {
		return Bukkit.PLAYERS.computeIfAbsent(name, Player::new);
	}

	private static Block block(String[] words, int from) {
		return Bukkit.getWorld(words[from]).getBlockAt(Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]),
				Integer.parseInt(words[from + 3]));
	}
}
