package de.torvodex.listeners;

import de.torvodex.main.main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

/**
 * Diese Klasse regelt die Abstimmungen.
 *
 */

public class Voting  {
	
	//Der Spieler der die Abstimmung erstellt hat.
	Player creator;
	
	//Der der gelöst werden soll!
	Player target;
	
	//Liste von Personen die abgestimmt haben.
	ArrayList<String> voted;
	
	int count_Ja = 0;
	int count_Nein = 0;

	
	public enum Vote{
		//Stimmt Ja,
		JA,
		//Stimmt Nein,
		NEIN}
	;

	
	public Voting(Player p, Player t) {
		creator = p;
		target = t;
		voted = new ArrayList<String>();


	}
	/**
	 * Spieler Voten lassen.
	 * 
	 * @param p Der Spieler der Votet.
	 * @param v Ja oder Nein.
	 */
	public void vote(Player p, Vote v) {
		//Spieler hat noch nicht abgestimmt.
		if(!voted.contains(p.getName())) {
			
			//Spieler der Liste hinzufügen.
			voted.add(p.getName());
			
			//Spieler stimmt für Ja.
			if(v == Vote.JA) {
				//Ja Zähler erhöhen.
				count_Ja = count_Ja+1;
				p.sendMessage("§eDu hast für §aJa §egestimmt!");
				
			//Spieler stimmt für Nein.
			}else if(v == Vote.NEIN) {
				//Nein Zähler erhöhen.
				count_Nein = count_Nein+1;
				p.sendMessage("§eDu hast für §cNein §egestimmt!");
			}
			
			//Der Vote endet, wenn alle Online-Spieler abgestimmt haben. Die eigentliche Wertung von 50 P wird in endVote() geklärt!
			if(voted.size() >= Bukkit.getOnlinePlayers().size()) {
				endVote();
			}
			//Spieler hat bereits Abstimmt.
		} else {
			p.sendMessage("§c§lFehler: §cDu hast bereits abgestimmt!");
		}
		
	}

	/**
	 * Beendet die Abstimmung und schickt ein ergebnis an alle!
	 */
	public void endVote() {
		//Die Abstimmung ist vorbei, neue Stimmen zählen nicht mehr.
		main.activeVote = null;
		int parti = count_Nein + count_Ja;
		double yesP = 100.0 * count_Ja / parti;


		//Das Ergebnis kommt nach 30 Sekunden (600 Ticks) im Haupt-Thread des Servers.
		Bukkit.getScheduler().runTaskLater(JavaPlugin.getPlugin(main.class), new Runnable() {
			public void run() {

				if (target.hasPermission("voteban.antiban")) {
					Bukkit.broadcastMessage("§6§l---------------" + main.VoteBan + "§6§l---------------");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("§7> §cDie Abstimmung war nicht erfolgreich!");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("§7> §cDer Spieler darf nicht gebannt werden!");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("§6§l---------------" + main.VoteBan + "§6§l---------------");
				}
				//Gleichstand
				else if (yesP == 50.0) {
					Bukkit.broadcastMessage("§6§l---------------" + main.VoteBan + "§6§l---------------");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("§7> §cDie Abstimmung war nicht erfolgreich!");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("§7> §6Die Abstimmung war im Gleichstand!");
					Bukkit.broadcastMessage("§7> §6Die Abstimmung ging §a§l" + count_Ja + " §6zu §4§l" + count_Nein + " §6aus!");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("§6§l---------------" + main.VoteBan + "§6§l---------------");
					//Erfolgreich.
				}
				else if (yesP >= 50.0) {
					Bukkit.broadcastMessage("§6§l---------------" + main.VoteBan + "§6§l---------------");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("§7> §aDie Abstimmung war erfolgreich!");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("§7> §6Es haben mehr als die hälfte für §a§lJa §6Gestimmt!");
					Bukkit.broadcastMessage("§7> §6Die Abstimmung ging §a§l" + count_Ja + " §6zu §4§l" + count_Nein + " §6aus!");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("§7>§7 Der Spieler §4" + target.getDisplayName() + " §7wird von dem Server Gebannt!");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("§6§l---------------" + main.VoteBan + "§6§l---------------");
					//Auf Bannliste setzen.
					main.Ban.add(target.getName());
					//Spieler Fliegen Lassen.
					target.setVelocity(new Vector(0.8, 0.8, 0.8));
					target.getWorld().strikeLightning(target.getLocation());
					//Fehlgeschlagen
				} else {
					Bukkit.broadcastMessage("§6§l---------------" + main.VoteBan + "§6§l---------------");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("§7> §cDie Abstimmung war nicht erfolgreich!");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("§7> §6Es haben mehr als die hälfte für §c§lNein §6Gestimmt!");
					Bukkit.broadcastMessage("§7> §6Die Abstimmung ging §a§l" + count_Ja + " §6zu §4§l" + count_Nein + " §6aus!");
					Bukkit.broadcastMessage("");
					Bukkit.broadcastMessage("§6§l---------------" + main.VoteBan + "§6§l---------------");

				}

			}
		}, 600);

	}

	/**
	 * @param count Anteil in Prozent.
	 * @param scale Länge der Statistik in Zeichen.
	 * @param color Farben in der Statistik.
	 */
	public String getStatistic(double count, int scale, ChatColor color) {
		String msg = " §7[";
		//Maximallänge der Statistik festlegen.
		double divide = 100.0/scale;
		double totalB = count/divide;
		//Nachkommastellen löschen.
		int finalB = (int) Math.round(totalB);
		int difference = scale-finalB;
		
		for(int i =0; i< finalB;i++) {
			msg = msg + color + "|";
		}
		for(int i =0; i< difference;i++) {
			msg = msg + "§8|";
		}
		msg = msg + "§7]";
		return msg;
	}
}
