package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a Bukkit 1.12 server: it loads the plug-in from its plugin.yml, dispatches
 * commands, turns chat lines and clicks into events and keeps the players. main runs it with a
 * console that reads standard input a line a time (see the README).
 */
public class Server {
	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender("CONSOLE", true);
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();

	public Server(File folder) {
		this.folder = folder;
		Bukkit.setServer(this);
	}

	/** Creates plugin.yml's main class, hands it this server and plugins/NAME/, and enables it. */
	public JavaPlugin loadPlugin() throws Exception {
		PluginDescriptionFile description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
			commands.put(command.getKey().toLowerCase(), new Command((String) command.getValue().get("usage"), plugin));
		}
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		plugin.onEnable();
		return plugin;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	/** Runs "label args…" as sender; the usage answers an executor's false. */
	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		String label = words[0].toLowerCase();
		Command command = commands.get(label);
		if (command == null) {
			sender.sendMessage("Unknown command");
			return;
		}
		try {
			if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(command.getUsage().replace("<command>", label));
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	/** The player of that name, who joins on first mention. */
	public Player join(String name) {
		Player player = players.get(name);
		if (player == null) {
			player = new Player(name);
			players.put(name, player);
		}
		return player;
	}

	/** A player's chat line: a command when it starts with "/"; else the broadcast line, null if cancelled. */
	public String chat(Player player, String text) {
		if (text.startsWith("/")) {
			dispatchCommand(player, text.substring(1));
			return null;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			return null;
		}
		String line = "<" + player.getName() + "> " + event.getMessage();
		System.out.println(line);
		return line;
	}

	/** A player's click on a slot of the inventory open to it; null when none is open. */
	public InventoryClickEvent click(Player player, int slot) {
		if (player.getOpenInventory() == null) {
			return null;
		}
		InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory(), slot);
		pluginManager.callEvent(event);
		return event;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args.length > 0 ? args[0] : "run"));
		server.loadPlugin();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) {
			String[] words = line.trim().split(" ", 3);
			try {
				if (words[0].equals("op") && words.length == 2) {
					server.join(words[1]).setOp(true);
				} else if (words[0].equals("perm") && words.length == 3) {
					server.join(words[1]).grant(words[2]);
				} else if (words[0].equals("chat") && words.length == 3) {
					server.chat(server.join(words[1]), words[2]);
				} else if (words[0].equals("click") && words.length == 3) {
					server.click(server.join(words[1]), Integer.parseInt(words[2]));
				} else if (!line.trim().isEmpty()) {
					server.dispatchCommand(server.console, line.trim());
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
}
