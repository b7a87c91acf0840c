// Stand-in for the Bukkit server API: runs tasks on the server's main thread, 20 ticks a second.
package org.bukkit.scheduler;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private Thread mainThread;
	private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(task -> {
		mainThread = new Thread(task, "Server");
		mainThread.setDaemon(true);
		return mainThread;
	});

	public void runTaskLater(Plugin plugin, Runnable task, long delay) {
		executor.schedule(task, delay * 50, TimeUnit.MILLISECONDS);
	}

	// Führt eine Aufgabe sofort im Haupt-Thread aus und wartet, bis sie fertig ist.
	public void runNow(Runnable task) {
		CompletableFuture.runAsync(task, executor).join();
	}

	public boolean isPrimaryThread() {
		return Thread.currentThread() == mainThread;
	}
}
