/*
 * Bukkit plugin entry point that logs a startup banner, registers two event listeners and binds
 * four command names to their executors, while static fields hold state and message text shared
 * with those classes.
 */
package de.torvodex.main;

import de.torvodex.commands.Ja;
import de.torvodex.commands.Nein;
import de.torvodex.commands.VoteBan;
import de.torvodex.commands.unbanp;
import de.torvodex.listeners.InServerBanned;
import de.torvodex.listeners.Voting;
import de.torvodex.listeners.banned;

import java.util.ArrayList;

import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

    /**
     * Static, so every listener and command instance reads and changes this one list, which starts
     * empty each time the class loads.
     */
    public static ArrayList<String> Ban = new ArrayList<>();
    public static Voting activeVote = null;
    public static  String KeineRechte = "§cDazu hast du keine Rechte!";
    public static String KeineAbstimmung = "§c§lFehler: §cEs läuft keine Abstimmung!";
    /**
     * The § sequences are Minecraft color and format codes, so these strings show colored in chat.
     */
    public static String VoteBan = "§7[§4§lVoteBan§7] §a";

    public void onEnable() {

        System.out.println("--------------------------");
        System.out.println("[VoteBan] wurde Gestartet!");
        System.out.println("--------------------------");

        getServer().getPluginManager().registerEvents(new InServerBanned(), this);
        getServer().getPluginManager().registerEvents(new banned(), this);
        registerCommands();

    }

    private void registerCommands() {

        // Each name must be declared in the plugin descriptor, or getCommand returns null and
        // enabling fails here.
        this.getCommand("voteban").setExecutor(new VoteBan());
        this.getCommand("unbanp").setExecutor(new unbanp());
        this.getCommand("Ja").setExecutor(new Ja());
        this.getCommand("Nein").setExecutor(new Nein());
    }
}
