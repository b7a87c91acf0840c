/*
 * Lets a player with voteban.unban, or any non-player sender such as the console, remove a name
 * from main.Ban with /unbanp <name>. Any other number of arguments gets a usage message instead.
 */
package de.torvodex.commands;

import de.torvodex.main.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class unbanp implements CommandExecutor  {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("unbanp")) {
			if (cs instanceof Player) {
				Player p = (Player) cs;

				if (p.hasPermission("voteban.unban")) {
					if (args.length == 1) {
						p.sendMessage("§aDu hast §c" + args[0] + "§a Entbannt!");
						// The confirmation is sent before removal and no matter whether the name
						// was on the list, because the result of remove is not checked.
						main.Ban.remove(args[0]);
					} else {
						p.sendMessage("§cFehler: Bitte nutze /unbanp §6<§4Spieler§6>");
					}
				}
				else {
					p.sendMessage(main.KeineRechte);
				}
			}
			else {
				if (args.length == 1) {
					cs.sendMessage("§6Du hast den Spieler §a" + args[0] + " §6Entbannt!");
					main.Ban.remove(args[0]);
				} else {
					cs.sendMessage("§cFehler: Bitte nutze /unbanp §6<§4Spieler§6>");
				}
		}
	}
		return true;
	}

}
