// Stand-in for the Bukkit server API: the server, which enables the plug-in of plugin.yml, and its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final List<Player> players = new CopyOnWriteArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final CommandSender console = message -> System.out.println("[Konsole] " + message);

	// Startet den Server und liest die Konsole bis zum Ende der Eingabe.
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		Server server = start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			server.console(line);
		}
	}

	// Liest plugin.yml, legt dessen Befehle an, erstellt die Klasse unter main: und ruft onEnable() auf.
	public static Server start() throws Exception {
		Server server = Bukkit.server = new Server();
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			server.commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
		}
		((JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance()).onEnable();
		return server;
	}

	// Führt eine Konsolenzeile im Haupt-Thread aus, wie ein Server.
	public void console(String line) {
		scheduler.runNow(() -> run(line));
	}

	// join <Spieler>, perm <Spieler> <Recht>, move <Spieler>, <Spieler> <Befehl> [Argumente], console <Befehl> [Argumente]
	private void run(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			String name = words[0].matches("join|perm|move") ? words[1] : words[0];
			Player player = words[0].equals("join") ? new Player(name) : players.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
			if (player == null && !name.equals("console")) {
				System.out.println("Unbekannter Spieler: " + name);
				return;
			}
			switch (words[0]) {
			case "join":
				players.add(player);
				pluginManager.callEvent(new PlayerJoinEvent(player));
				break;
			case "perm":
				player.permissions.add(words[2]);
				break;
			case "move":
				pluginManager.callEvent(new PlayerMoveEvent(player));
				break;
			default:
				PluginCommand command = getPluginCommand(words[1]);
				if (command == null) {
					System.out.println("Unbekannter Befehl: /" + words[1]);
				} else {
					command.execute(player == null ? console : player, words[1], Arrays.copyOfRange(words, 2, words.length));
				}
			}
		} catch (Exception e) {
			System.out.println("Fehler: " + e);
		}
	}

	/**
	 * Returns the live list, which the stub's kickPlayer edits; Bukkit's online-player collection
	 * does not support modification.
	 */
	public List<Player> getOnlinePlayers() {
		return players;
	}

	/**
	 * Returns nothing, whereas Bukkit's broadcastMessage returns the number of recipients.
	 */
	public void broadcastMessage(String message) {
		players.forEach(player -> player.sendMessage(message));
		console.sendMessage(message);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}
}
