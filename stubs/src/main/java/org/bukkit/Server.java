/*
 * Stand-in for a Bukkit server and its console, so that a part starts and can be tried here.
 * java -jar server.jar PLUGIN.jar loads and enables that plug-in beside a Vault stand-in,
 * then reads console lines until "stop" or the end of input, and disables it:
 *   join NAME [op] | NAME hold MATERIAL AMOUNT | NAME /COMMAND ARGS | NAME rightclick MATERIAL
 *   NAME click SLOT | NAME close | any other line: a command typed at the console
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Balances;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Holds one test run's state in public fields and drives a single plug-in from console lines,
 * whereas Bukkit's Server is an interface backed by the running game.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	/** Permission node, lower case, to its plugin.yml default. */
	public final Map<String, Object> permissions = new HashMap<String, Object>();
	public final Map<String, Player> players = new HashMap<String, Player>();
	public final World world = new World();
	public final Balances economy = new Balances();
	/** What the plug-ins logged, line by line. */
	public final List<String> log = new CopyOnWriteArrayList<String>();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private JavaPlugin plugin;
	private final Handler logHandler = new Handler() {
		public void publish(LogRecord record) {
			log.add(record.getMessage());
		}

		public void flush() {
		}

		public void close() {
		}
	};

	public Server() {
		Bukkit.server = this;
		pluginManager.plugins.put("Vault", new JavaPlugin());
		servicesManager.register(Economy.class, economy);
		Logger.getLogger("Minecraft").addHandler(logHandler);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	/**
	 * This only prints to standard output, so no player's messages list receives the text;
	 * Bukkit's broadcastMessage sends it to every online player and returns how many got it.
	 */
	public void broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
	}

	/** Loads the plug-in of a jar or classes folder from its plugin.yml, and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(File file) throws Exception {
		Map<String, Object> yml;
		try (InputStream in = JavaPlugin.open(file, "plugin.yml")) {
			yml = new Yaml().load(in);
		}
		ClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, Server.class.getClassLoader());
		plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		plugin.init(new PluginDescriptionFile(yml), file);
		for (Map.Entry<String, Map<String, Object>> command : section(yml, "commands").entrySet()) {
			// Only the usage is read, so plugin.yml aliases, permission and description are
			// ignored; unlike in Bukkit, typing an alias finds no command.
			commands.put(command.getKey().toLowerCase(), new PluginCommand((String) command.getValue().get("usage")));
		}
		for (Map.Entry<String, Map<String, Object>> node : section(yml, "permissions").entrySet()) {
			permissions.put(node.getKey().toLowerCase(), node.getValue().get("default"));
		}
		pluginManager.plugins.put(plugin.getDescription().getName(), plugin);
		plugin.onEnable();
		return plugin;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Map<String, Object>> section(Map<String, Object> yml, String key) {
		Object section = yml.get(key);
		return section == null ? Collections.<String, Map<String, Object>> emptyMap() : (Map<String, Map<String, Object>>) section;
	}

	public void stop() {
		// Only onDisable runs; Bukkit's disable also cancels the plug-in's tasks and unregisters
		// its listeners and services.
		plugin.onDisable();
		Logger.getLogger("Minecraft").removeHandler(logHandler);
	}

	/** Runs one console line. */
	public void run(String line) {
		String[] words = line.trim().split(" +");
		Player player = words.length > 1 ? players.get(words[0]) : null;
		if (words[0].equals("join")) {
			players.put(words[1], new Player(words[1], words.length > 2 && words[2].equals("op")));
			System.out.println(words[1] + " joined");
		} else if (player == null) {
			command(console, line.trim());
		} else if (words[1].startsWith("/")) {
			command(player, line.substring(line.indexOf('/') + 1));
		} else if (words[1].equals("hold")) {
			ItemStack stack = new ItemStack(Material.getMaterial(words[2]));
			stack.setAmount(Integer.parseInt(words[3]));
			player.setItemInHand(stack);
			player.updateInventory();
		} else if (words[1].equals("rightclick")) {
			player.target = new Block(Material.getMaterial(words[2]), player.target.getLocation());
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, player.target));
			System.out.println("the block is now " + player.target.getType());
		} else if (words[1].equals("click")) {
			int slot = Integer.parseInt(words[2]);
			Inventory inventory = player.open;
			InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot);
			pluginManager.callEvent(event);
			if (!event.isCancelled() && inventory.getItem(slot) != null) {
				System.out.println(player.getName() + " takes " + inventory.getItem(slot));
				player.getInventory().taken.add(inventory.getItem(slot));
				inventory.setItem(slot, null);
			}
		} else if (words[1].equals("close")) {
			pluginManager.callEvent(new InventoryCloseEvent(player, player.open));
			player.open = null;
			System.out.println(player.getName() + " closed the inventory");
		} else {
			command(console, line.trim());
		}
	}

	private void command(CommandSender sender, String text) {
		String[] words = text.split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		Server server = new Server();
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				if (!line.trim().isEmpty()) {
					server.run(line);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		server.stop();
	}
}
