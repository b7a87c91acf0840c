package de.torvodex.commands;

import de.torvodex.listeners.Voting;
import de.torvodex.main.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ja implements CommandExecutor  {

	@Override
	/**
	 * /Ja - Stimme für einen Bann abgeben.
	 */
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		//Spieler Abfragen.
		Player p = (Player) sender;
		
		//Aktiver Vote Aktualisieren.
		main.activeVote.vote(p, Voting.Vote.JA);
		return false;
	}

}
