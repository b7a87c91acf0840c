package de.torvodex.listeners;

import de.torvodex.main.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class banned implements Listener  {

	@EventHandler
	public void onMove(PlayerJoinEvent e) {
		final Player p = e.getPlayer();
			if(main.Ban.contains(p.getName())) {
				p.kickPlayer("§eDu wurdest von der Community ausgeschlossen! \n §cDu musst nun 10 Minuten warten!");
		}
	}
}
