package de.torvodex.listeners;

import de.torvodex.main.main;

import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class InServerBanned implements Listener {

	@EventHandler
	public void Walk(PlayerMoveEvent e) {

		final Timer Timer1 = new Timer(true);
		Player p = e.getPlayer();
		if (!p.hasPermission("voteban.antiban")) {
			if (main.Ban.contains(p.getName())) {
				p.kickPlayer("§eDu wurdest von der Community ausgeschlossen! \n §cDu musst nun 10 Minuten warten!");

				Timer1.schedule(new TimerTask() {
					public void run() {
						main.Ban.remove(p.getName());
					}
				}, 600000);

			}
		}
	}
}
