package de.torvodex.commands;

import de.torvodex.listeners.Voting;
import de.torvodex.main.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Nein implements CommandExecutor {

	@Override
	/**
	 * /Nein - Stimme gegen einen Bann abgeben.
	 */
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		//Nur Spieler können abstimmen.
		if (!(sender instanceof Player)) {
			return false;
		}
		//Spieler Abfragen.
		Player p = (Player) sender;
	
		//Aktiven Vote aktualisieren.
		if (main.activeVote != null) {
			main.activeVote.vote(p, Voting.Vote.NEIN);
		} else {
			p.sendMessage(main.KeineAbstimmung);
		}
		return true;
	}

}
