/*
 * Handles /voteban for players with the voteban.ban permission. With no argument it prints help.
 * With Ja or Nein it passes a vote to the shared main.activeVote. With any other single argument
 * it looks up an online player by name and, unless that player has voteban.antiban, stores a new
 * Voting in main.activeVote and announces it to everyone online. Console senders and calls with
 * two or more arguments get no reply.
 */
package de.torvodex.commands;

import de.torvodex.listeners.Voting;
import de.torvodex.main.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class VoteBan implements CommandExecutor, Listener {


	@Override
	/**
	 * /VoteBan - Starte einen Voteban gegen einen Bestimmten Spieler.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		//Check ob Spieler.
		if (sender instanceof Player) {
			//Spieler Abfragen.
			Player p = (Player) sender;
			//Permission Abfragen.
			if (p.hasPermission("voteban.ban")) {
				//Hilfe Ausgeben.
				if (args.length == 0) {
					p.sendMessage("§6--------------- " + main.VoteBan + "§6---------------");
					p.sendMessage("§7> §c/voteban §e<Spieler>");
					p.sendMessage("§7> §e/§eJa");
					p.sendMessage("§7> §e/§eNein");
					p.sendMessage("§6--------------- " + main.VoteBan + "§6---------------");
					//Ja/Nein ausführen
				} else if (args.length == 1) {
					//Ohne aktive Abstimmung gibt es nichts abzustimmen.
					if ((args[0].equalsIgnoreCase("Ja") || args[0].equalsIgnoreCase("Nein")) && main.activeVote == null) {
						// Ja and Nein are matched before the name search, so a player named Ja or
						// Nein can never become a vote target.
						p.sendMessage(main.KeineAbstimmung);
					} else if (args[0].equalsIgnoreCase("Ja")) {

						main.activeVote.vote(p, Voting.Vote.JA);

					} else if (args[0].equalsIgnoreCase("Nein")) {
						main.activeVote.vote(p, Voting.Vote.NEIN);
						//Vote starten.
					} else {
						//Player Holen
						Player t = null;

						for (Player all : Bukkit.getOnlinePlayers()) {

							// Names are compared ignoring case and must match in full, and the
							// first match wins, so a partial name finds no one.
							if (args[0].equalsIgnoreCase(all.getName())) {
								t = all;
								break;
							}
						}
						//Abfragen ob der Spieler gebannt werden kann.
						if (t == null || !t.hasPermission("voteban.antiban")) {

							// The check above lets a null target through so that this branch can
							// report that no player was found; a target that reaches this point is
							// known to lack voteban.antiban.
							if (t != null) {
								//Activen VoteBan Setzen.
								main.activeVote = new Voting(p, t);

								for (Player all : Bukkit.getOnlinePlayers()) {
									//Informieren dass der VoteBan Gestartet ist.
									all.sendMessage("§6§l---------------" + main.VoteBan + "§6§l---------------");
									// The name is shown as args[0] was typed, so it uses the
									// sender's spelling rather than the player's actual name.
									all.sendMessage("§6§lEs wurde eine Abstimmung gestartet, um §4§l" + args[0] + " §6§lvom Server zu Bannen!");
									all.sendMessage("§7Bitte Stimmt mit §a§l/Ja §7 oder §c§l/Nein §7ab!");
									all.sendMessage("§6§lDie Abstimmung endet in §2§l30 §6§lSekunden!");
									all.sendMessage("§6§l---------------" + main.VoteBan + "§6§l---------------");
								}
								//Kein Player gefunden.
							} else {
								p.sendMessage("§c§lFehler: §cDer Spieler Konnte nicht gefunden werden!");
							}
							//Veto
						} else {
							p.sendMessage("§cDu darfst diesen Spieler nicht Bannen!");
						}

					}
				}
			} else {
				p.sendMessage(main.KeineRechte);
			}
		}
		// Every path returns true, so Bukkit never prints the command's usage text, even when
		// nothing was done.
		return true;
	}

}
