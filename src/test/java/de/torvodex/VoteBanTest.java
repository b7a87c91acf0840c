/*
 * Runs the VoteBan plug-in end to end against the stub server and checks what it prints. start()
 * clears the plug-in's static ban list and active vote, captures System.out in a buffer and starts
 * a fresh server, which enables the plug-in from plugin.yml. run() types console lines, which
 * execute one after another on the server's main thread, and returns only their output, so
 * assertions find player and console messages by their "[Name]" prefix. await() polls the same
 * buffer for vote results that the scheduler prints later.
 */
package de.torvodex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import de.torvodex.listeners.Voting;
import de.torvodex.main.main;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Startet das Plug-in wie der Server und spielt jede Aufgabe über dessen Konsole.
 */
class VoteBanTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void start() throws Exception {
		// main.Ban and main.activeVote are static and outlive a test, so without this reset a ban
		// or open vote would leak into the next test.
		main.Ban.clear();
		main.activeVote = null;
		// Set before Server.start so that the banner printed by onEnable lands in the buffer, as
		// the first test expects.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		server = Server.start();
	}

	//Tippt Zeilen in die Konsole und gibt zurück, was dabei ausgegeben wurde.
	private String run(String... lines) {
		// Resetting makes the result hold only the output of these lines; await reads the buffer
		// without resetting it.
		out.reset();
		for (String line : lines) {
			// console() blocks until the line has run on the main thread, so the output is
			// complete here; tasks scheduled for later are only caught by await.
			server.console(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	//Wartet höchstens 40 Sekunden, bis alle Texte ausgegeben sind, und gibt die Ausgabe zurück.
	private String await(String... texts) throws InterruptedException {
		// 400 polls of 100 ms give the 40-second limit.
		for (int i = 0; i < 400; i++) {
			String said = out.toString(StandardCharsets.UTF_8);
			if (Arrays.stream(texts).allMatch(said::contains)) {
				return said;
			}
			Thread.sleep(100);
		}
		// fail throws, so the return only satisfies the String return type.
		return fail("Nicht ausgegeben: " + Arrays.toString(texts));
	}

	@Test
	void enableShowsBannerAndHooksEveryCommand() {
		assertTrue(out.toString(StandardCharsets.UTF_8).contains("[VoteBan] wurde Gestartet!"));
		for (String name : List.of("voteban", "unbanp", "Ja", "Nein")) {
			// A command declared in plugin.yml but never hooked has a null executor, which would
			// make the stub's execute throw.
			assertNotNull(server.getPluginCommand(name).getExecutor(), name);
		}
	}

	@Test
	void voteBanWithoutArgumentShowsHelp() {
		assertTrue(run("join Alice", "perm Alice voteban.ban", "Alice voteban").contains("[Alice] §7> §c/voteban §e<Spieler>"));
	}

	@Test
	void voteBanStartsVoteForEveryOnlinePlayer() {
		// The target is typed as "bob", and the message is expected to show it exactly as typed.
		String said = run("join Alice", "join Bob", "perm Alice voteban.ban", "Alice voteban bob");
		for (String name : List.of("Alice", "Bob")) {
			assertTrue(said.contains("[" + name + "] §6§lEs wurde eine Abstimmung gestartet, um §4§lbob"));
		}
	}

	@Test
	void voteBanRefusesUnknownProtectedOrWithoutPermission() {
		// Bob holds voteban.antiban and Carol has no permission, giving one refusal per case
		// below.
		run("join Alice", "join Bob", "join Carol", "perm Alice voteban.ban", "perm Bob voteban.antiban");
		assertTrue(run("Alice voteban Dave").contains("[Alice] §c§lFehler: §cDer Spieler Konnte nicht gefunden werden!"));
		assertTrue(run("Alice voteban Bob").contains("[Alice] §cDu darfst diesen Spieler nicht Bannen!"));
		assertTrue(run("Carol voteban Bob").contains("[Carol] " + main.KeineRechte));
		// Not even the stub's usage line appears for two names, so the command must report success
		// while printing nothing.
		assertEquals("", run("Alice voteban Bob Carol"));
		assertNull(main.activeVote);
	}

	@Test
	void eachPlayerVotesOnceByEveryCommand() {
		run("join Alice", "join Bob", "join Carol", "join Dave", "join Eve", "perm Alice voteban.ban", "perm Carol voteban.ban", "perm Dave voteban.ban");
		// Bob has no permission yet gets the same answer, so the plain Ja and Nein commands are
		// reached without voteban.ban.
		for (String line : List.of("Alice Ja", "Bob Nein", "Carol voteban Ja", "Dave voteban Nein")) {
			assertTrue(run(line).contains("] " + main.KeineAbstimmung), line);
		}
		run("Alice voteban Eve");
		assertTrue(run("Alice Ja").contains("[Alice] §eDu hast für §aJa §egestimmt!"));
		assertTrue(run("Bob Nein").contains("[Bob] §eDu hast für §cNein §egestimmt!"));
		assertTrue(run("Carol voteban Ja").contains("[Carol] §eDu hast für §aJa §egestimmt!"));
		assertTrue(run("Dave voteban Nein").contains("[Dave] §eDu hast für §cNein §egestimmt!"));
		// The second vote is refused even through a different command than Alice's first one.
		assertTrue(run("Alice voteban Nein").contains("[Alice] §c§lFehler: §cDu hast bereits abgestimmt!"));
	}

	@Test
	void moreJaBansLaunchesAndStrikesTarget() throws Exception {
		// Two Ja against one Nein among three online players.
		run("join Alice", "join Bob", "join Carol", "perm Alice voteban.ban", "Alice voteban Bob", "Alice Ja", "Bob Nein", "Carol Ja");
		//Wer danach kommt, stimmt nicht mehr ab.
		assertTrue(run("join Dave", "Dave Ja").contains("[Dave] " + main.KeineAbstimmung));
		// The stub World throws off the main thread, so this line also shows that the result ran
		// there; 0.0, 64.0, 0.0 is the stub player's fixed place.
		String said = await("Blitz schlägt ein bei 0.0, 64.0, 0.0");
		assertTrue(said.contains("[Konsole] §7> §aDie Abstimmung war erfolgreich!"));
		assertTrue(said.contains("Bob fliegt mit 0.8, 0.8, 0.8"));
		assertEquals(List.of("Bob"), main.Ban);
	}

	//Mehrere Abstimmungen zugleich, damit ihre Ergebnisse nur einmal 30 Sekunden warten.
	@Test
	void tieMoreNeinProtectedTargetAndUnfinishedVoteBanNobody() throws Exception {
		run("join Alice", "join Bob", "join Carol", "join Dave");
		// The stub list keeps join order, so index 0 is Alice and index 3 is Dave.
		List<Player> all = new ArrayList<>(Bukkit.getOnlinePlayers());
		Voting unfinished = new Voting(all.get(0), all.get(0));
		Voting tie = new Voting(all.get(0), all.get(0));
		Voting moreNein = new Voting(all.get(0), all.get(0));
		Voting protectedTarget = new Voting(all.get(0), all.get(3));
		// Granted only after the votings exist, so the protected-target refusal must come from the
		// check whose message is awaited below.
		run("perm Dave voteban.antiban");
		for (int i = 0; i < 4; i++) {
			if (i < 3) {
				unfinished.vote(all.get(i), Voting.Vote.JA);
			}
			// Tallies over four players: unfinished 3 Ja with Dave silent, tie 2 to 2, moreNein 1
			// to 3, protectedTarget 3 to 1.
			tie.vote(all.get(i), i < 2 ? Voting.Vote.JA : Voting.Vote.NEIN);
			moreNein.vote(all.get(i), i < 1 ? Voting.Vote.JA : Voting.Vote.NEIN);
			protectedTarget.vote(all.get(i), i < 3 ? Voting.Vote.JA : Voting.Vote.NEIN);
		}
		await("[Konsole] §7> §6Die Abstimmung war im Gleichstand!",
				"[Konsole] §7> §6Es haben mehr als die hälfte für §c§lNein §6Gestimmt!",
				"[Konsole] §7> §cDer Spieler darf nicht gebannt werden!");
		// unfinished prints nothing awaitable, so the extra half second gives any late success
		// message time to appear.
		Thread.sleep(500);
		assertFalse(out.toString(StandardCharsets.UTF_8).contains("war erfolgreich!"));
		assertTrue(main.Ban.isEmpty());
	}

	@Test
	void bannedPlayerIsKickedOnMoving() {
		run("join Bob");
		main.Ban.add("Bob");
		assertTrue(run("move Bob").contains("Bob wurde gekickt: §eDu wurdest von der Community ausgeschlossen!"));
		// The stub's kickPlayer removes the player from the online list.
		assertTrue(Bukkit.getOnlinePlayers().isEmpty());
	}

	@Test
	void joinKicksBannedButMovingSparesAntiban() {
		run("join Alice", "perm Alice voteban.antiban");
		main.Ban.addAll(List.of("Alice", "Bob"));
		// Empty output means a move by a banned player with voteban.antiban triggers no kick.
		assertEquals("", run("move Alice"));
		assertTrue(run("join Bob").contains("Bob wurde gekickt: §eDu wurdest von der Community ausgeschlossen!"));
	}

	@Test
	void unbanpTakesNameOffBanList() {
		main.Ban.addAll(List.of("Bob", "Carol"));
		run("join Alice", "perm Alice voteban.unban");
		assertTrue(run("Alice unbanp Bob").contains("[Alice] §aDu hast §cBob§a Entbannt!"));
		// The console gets a different confirmation text from a player.
		assertTrue(run("console unbanp Carol").contains("[Konsole] §6Du hast den Spieler §aCarol §6Entbannt!"));
		assertTrue(main.Ban.isEmpty());
	}

	@Test
	void unbanpNeedsOneNameAndThePermission() {
		main.Ban.add("Carol");
		run("join Alice", "join Bob", "perm Alice voteban.unban");
		assertTrue(run("Alice unbanp").contains("[Alice] §cFehler: Bitte nutze /unbanp §6<§4Spieler§6>"));
		// Two names get the same usage error as none.
		assertTrue(run("console unbanp Carol Bob").contains("[Konsole] §cFehler: Bitte nutze /unbanp §6<§4Spieler§6>"));
		assertTrue(run("Bob unbanp Carol").contains("[Bob] " + main.KeineRechte));
		assertEquals(List.of("Carol"), main.Ban);
	}

	@Test
	void statisticShowsShareInColourAndRestInGrey() {
		Voting voting = new Voting(null, null);
		// With 30 and 10 the expected bar has 3 marks in the given colour and 7 in §8.
		assertEquals(" §7[§a|§a|§a|§8|§8|§8|§8|§8|§8|§8|§7]", voting.getStatistic(30, 10, ChatColor.GREEN));
		//Eine Länge, die 100 nicht teilt, bleibt bei ihrer Länge.
		assertEquals(" §7[" + "§c|".repeat(40) + "§7]", voting.getStatistic(100, 40, ChatColor.RED));
	}
}
