/*
 * Tests the plugin end to end: each test launches a separate JVM on the stubs server jar, pipes
 * all console lines plus a final stop into it, and checks what it printed until exit, § colour
 * codes included, and the YAML files the plugin left. The jar and target/classes must be built
 * beforehand.
 */
package de.welnelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the stand-in server of stubs/ on the plugin's classes and plugin.yml, and types console lines. */
class KitPvPTest {

	/**
	 * Each expected plugin message starts with this prefix; NO_PERMISSION is the refusal for a
	 * missing permission.
	 */
	static final String PREFIX = "§8[§6KitPvP§8]";
	static final String NO_PERMISSION = PREFIX + " §cDazu hast du keine Rechte!";

	/**
	 * A fresh folder per test, so no YAML file carries over between tests.
	 */
	@TempDir
	Path dir;

	/** What the server prints for these console lines, in a working folder of its own. */
	String run(String... lines) throws IOException, InterruptedException {
		// Paths are made absolute because directory() moves the server's working folder to dir.
		Process server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-jar",
				new File("stubs/target/bukkit-standin-1.0-server.jar").getAbsolutePath(), new File("target/classes").getAbsolutePath())
				.directory(dir.toFile()).redirectErrorStream(true).start();
		try (OutputStream in = server.getOutputStream()) {
			// The trailing stop ends the server, letting readAllBytes return, and prints the
			// disable line the first test checks.
			in.write((String.join("\n", lines) + "\nstop\n").getBytes(StandardCharsets.UTF_8));
		}
		// stderr is merged in, so stack traces land here too.
		String out = new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		server.waitFor();
		// This also catches the trace the stub's dispatchCommand prints when a command throws.
		assertFalse(out.contains("Exception"), out);
		return out;
	}

	String file(String name) throws IOException {
		return Files.readString(dir.resolve("plugins/KitPvP/" + name));
	}

	/** Writes plugins/KitPvP/config.yml before the start; the rest comes from the defaults. */
	void config(String yaml) throws IOException {
		Files.createDirectories(dir.resolve("plugins/KitPvP"));
		Files.writeString(dir.resolve("plugins/KitPvP/config.yml"), yaml);
	}

	static int count(String text, String out) {
		// Limit -1 keeps trailing empty parts, so a match at the end counts: "ab" in "abXab" gives
		// 3 parts, so 2.
		return out.split(Pattern.quote(text), -1).length - 1;
	}

	static void assertIn(String expected, String out) {
		assertTrue(out.contains(expected), () -> "expected «" + expected + "» in:\n" + out);
	}

	@Test
	void loadsAfterPointsApiAndWritesTheConfig() throws Exception {
		String out = run();
		assertTrue(out.indexOf("[PointsAPI] Enabling") < out.indexOf("[KitPvP] Enabling"), out);
		assertIn("KitPvP ¦ Wird Geladen", out);
		assertIn("#    KitPvP  ¦  Wurde Aktivirt#", out);
		assertIn("#  KitPvP ¦ Wurde Deaktiviert#", out);
		String config = file("config.yml");
		assertTrue(config.startsWith("# KitPvP Config  Version: 1.5 gemacht von ExampleDev"), config);
		for (String key : new String[] { "Prefix:", "Join:", "Leave:", "KillPunkte:", "Nopermissions:", "DeathByPlayer:", "Death:",
				"DeathActionbar:", "HeadHerzen:", "Stats:" }) {
			assertIn(key, config);
		}
	}

	@Test
	void kitpvpShowsVersionAndHelp() throws Exception {
		// The two lines differ in case, so both spellings must reach the command.
		String out = run("join Alice", "Alice /kitpvp", "Alice /KitPvP help");
		assertIn("[to Alice] " + PREFIX + " §bVersion 1.5 By ExampleDev", out);
		assertIn("[to Alice] " + PREFIX + " §7/Build on/off", out);
		assertIn("[to Alice] " + PREFIX + " §7/Spawn", out);
	}

	@Test
	void joinAndQuitMessages() throws Exception {
		String out = run("join Alice", "quit Alice");
		assertIn("[chat] " + PREFIX + " §aAlice §7hat den Server betreten", out);
		assertIn("[chat] " + PREFIX + " §cAlice §7hat den Server verlassen", out);
	}

	@Test
	void chatPrefixByRankWithColoursAndLiteralPercent() throws Exception {
		// Op Alice gets the §4 rank colour and Bob §e; Bob's line checks that &c becomes §c while
		// 100% and %s stay literal.
		String out = run("join Alice op", "join Bob", "Alice chat hallo", "Bob chat &cRot 100% %s");
		assertIn("[chat] §4 Alice§7 >> §fhallo", out);
		assertIn("[chat] §e Bob§7 >> §f§cRot 100% %s", out);
	}

	@Test
	void setspawnWritesThePositionOnlyWithPermission() throws Exception {
		// Bob has neither op nor a permission; Y is written as 70.0, and yaw and pitch stay 0.0.
		String out = run("join Alice op", "join Bob", "Bob /setspawn", "Alice move 10.5 70 -3.5", "Alice /setspawn");
		assertIn("[to Bob] " + NO_PERMISSION, out);
		assertIn("[to Alice] " + PREFIX + " §aDer Spawn wurde gesetzt!", out);
		String spawn = file("spawn.yml");
		for (String line : new String[] { "X: 10.5", "Y: 70.0", "Z: -3.5", "Yaw: 0.0", "Pitch: 0.0", "Worldname: world" }) {
			assertIn(line, spawn);
		}
	}

	// a kit is bought first so that the clearing shows
	@Test
	void spawnCountsDownThenTeleportsAndGivesTheKitSelector() throws Exception {
		// The teleport falls between the two looks, one tick after the 100-tick wait, so the
		// output is split at the teleport message to check both positions.
		String out = run("join Alice op", "Alice move 10.5 70 -3.5", "Alice /setspawn", "Alice move 0 64 0",
				"Alice /PvP", "Alice click 29", "Alice /spawn", "wait 100", "look Alice", "wait 1", "look Alice");
		assertIn(PREFIX + " §cWarte noch §4§l5 §cSekunden bis du geportet wirst", out);
		assertIn(PREFIX + " §cWarte noch §4§l1 §cSekunden bis du geportet wirst", out);
		String before = out.substring(0, out.indexOf("Du wirst nun geportet!"));
		assertIn("Alice: world 0.0 64.0 0.0", before);
		String after = out.substring(out.indexOf("Du wirst nun geportet!"));
		assertIn("Alice: world 10.5 70.0 -3.5", after);
		assertIn("Alice slot 4: 1 CHEST \"§6§lKit Selector\"", after);
		assertFalse(after.contains("IRON_SWORD"), after);
	}

	@Test
	void spawnRefusesWithoutPermissionOrSpawnAndMovingCancelsIt() throws Exception {
		// Alice's first /spawn precedes any spawn and gets the ERROR; her second countdown is
		// cancelled by her move 30 ticks later, while Carl's, started then, ends within the
		// 120-tick wait.
		String out = run("join Alice op", "join Bob", "join Carl op", "Bob /spawn", "Alice /spawn", "Alice /setspawn", "Alice /spawn",
				"wait 30", "Carl /spawn", "Alice move 1 64 1", "wait 120", "look Alice");
		assertIn("[to Bob] " + NO_PERMISSION, out);
		assertIn("[to Alice] " + PREFIX + " §4Plugin ERROR", out);
		assertIn("[to Alice] " + PREFIX + " §cTeleportation Abgebrochen!", out);
		assertFalse(out.contains("[to Alice] " + PREFIX + " §c§lDu wirst nun geportet!"), out);
		assertIn("[to Carl] " + PREFIX + " §cWarte noch §4§l5 §cSekunden bis du geportet wirst", out);
		assertIn("[to Carl] " + PREFIX + " §c§lDu wirst nun geportet!", out);
		assertIn("Alice: world 1.0 64.0 1.0", out);
	}

	@Test
	void kitSelectorOpensTheKitsAndAClickOpensTheBuyMenu() throws Exception {
		// wait 101 lets the countdown hand out the selector in slot 4; click 22 lies past the
		// 18-slot menu, so it runs no command, and click 13 opens Blink's buy menu.
		String out = run("join Alice op", "Alice /setspawn", "Alice /spawn", "wait 101", "Alice use 4", "look Alice", "Alice click 22",
				"Alice click 13", "look Alice");
		String menu = out.substring(out.indexOf("has open \"§6§lKit Selector\""), out.indexOf("> Alice click 13"));
		assertIn("open slot 0: 1 CHEST \"§6§lPvP\"", menu);
		assertIn("open slot 13: 1 CHEST \"§6§lBlink\"", menu);
		assertFalse(menu.contains("open slot 14:"), menu);
		assertIn("Alice has open \"§b§lKit§7§l:§6§l Blink\"", out);
		assertIn("open slot 22: 1 SIGN \"§6§lPreis§7: §c500 §6§lCoins\"", out);
		assertFalse(out.contains("Alice slot 0:"), out);
		assertFalse(out.contains("Unknown command"), out);
	}

	@Test
	void buyingTakesThePriceAndGivesTheKit() throws Exception {
		// A kill pays 600 here; Bob kills Alice, pays 500 for Blink and keeps 600 - 500 = 100.
		config("Config:\n  KillPunkte: 600\n");
		String out = run("join Alice", "join Bob", "Alice damage ENTITY_ATTACK 20 Bob", "Bob /Blink", "Bob click 29", "look Bob",
				"Bob /stats");
		assertIn("[to Bob] " + PREFIX + " §aDu hast das Kit §6Blink §afür §6500 §aCoins gekauft!", out);
		assertIn("Bob slot 0: 1 IRON_SWORD", out);
		assertFalse(out.contains("Bob has open"), out);
		assertIn("[to Bob] §3Punkte: §e100", out);
	}

	@Test
	void tooFewPointsCancelAndGlassChangeNothing() throws Exception {
		// With 0 points the shortfall is 500; click 33 closes the menu, so only the first look
		// finds it open.
		String out = run("join Bob", "Bob /Blink", "Bob click 0", "Bob click 29", "look Bob", "Bob click 33", "look Bob", "Bob /stats");
		assertIn("[to Bob] " + PREFIX + " §cDir fehlen §4500 §cCoins für das Kit §6Blink§c!", out);
		assertFalse(out.contains("Bob slot "), out);
		assertIn("Bob has open \"§b§lKit§7§l:§6§l Blink\"", out);
		assertEquals(1, count("Bob has open", out), out);
		assertIn("[to Bob] §3Punkte: §e0", out);
	}

	@Test
	void killGivesPointsMessageActionBarHologramAndStat() throws Exception {
		// Carl's FALL death naming Bob earns Bob nothing: he ends with one kill and 10 points. The
		// six action-bar lines are the immediate send plus five 20-tick repeats; the hologram
		// floats one block above Alice's 0.5 64 0.5 and is gone 50 ticks later.
		String out = run("join Alice", "join Bob", "join Carl", "Carl damage FALL 20 Bob", "Alice damage ENTITY_ATTACK 20 Bob", "entities",
				"wait 50", "entities", "wait 60", "Bob /stats");
		assertIn("[chat] " + PREFIX + " §cAlice §7wurde von §aBob §7getötet", out);
		assertIn("[actionbar Bob] §7Du hast §cAlice §7getötet §8[§a+§8]", out);
		assertEquals(6, count("[actionbar Bob]", out), out);
		assertIn("ARMOR_STAND at world 0.5 65.0 0.5 yaw 0.0 pitch 0.0 visible false gravity false name shown §8[§a+§8] §e10 §bPunkte", out);
		assertEquals(1, count("ARMOR_STAND", out), out);
		assertIn("[to Bob] §3Punkte: §e10", out);
		assertIn("[to Bob] §3Kills: §e1", out);
		assertIn("Bob:\n  Kills: 1", file("Stats.yml"));
		assertIn("Alice:\n  Deaths: 1", file("Stats.yml"));
	}

	@Test
	void fallAndVoidDeathsGetTheDeathMessageAndEveryDeathIsCounted() throws Exception {
		// wait 1 lets the one-tick respawn run before the next death; LAVA gets the server's
		// default line, yet all three deaths count.
		String out = run("join Alice", "Alice damage FALL 20", "wait 1", "Alice damage VOID 20", "wait 1", "Alice damage LAVA 20");
		assertEquals(2, count("[chat] " + PREFIX + " §cAlice §7ist gestorben", out), out);
		assertIn("[chat] Alice died", out);
		assertIn("Alice:\n  Deaths: 3", file("Stats.yml"));
	}

	@Test
	void deadPlayerRespawnsOneTickLater() throws Exception {
		// The first look falls in the death tick, before the respawn.
		String out = run("join Alice", "Alice move 5 64 5", "Alice damage FALL 20", "look Alice", "wait 1", "look Alice");
		assertIn("Alice: world 5.0 64.0 5.0 yaw 0.0 pitch 0.0, health 0.0/20.0", out);
		assertIn("Alice: world 0.5 64.0 0.5 yaw 0.0 pitch 0.0, health 20.0/20.0", out);
	}

	@Test
	void statsTopListAndUsage() throws Exception {
		// Bob and Zoe kill Alice, then Zoe kills Bob: kills/deaths 2/0, 1/1 and 0/2, expected in
		// that order; two arguments get the usage line.
		String out = run("join Alice", "join Bob", "join Zoe", "Alice damage ENTITY_ATTACK 20 Bob", "wait 1", "Alice damage ENTITY_ATTACK 20 Zoe",
				"wait 1", "Bob damage ENTITY_ATTACK 20 Zoe", "Alice /stats top", "Alice /stats a b");
		assertIn("[to Alice] §7[§8===========§7[ §3§lTOP 5 §7]§8=========§7]\n[to Alice] \n"
				+ "[to Alice] §3Zoe §7: §3§lKills: §e2 §3§lDeaths: §e0\n"
				+ "[to Alice] §3Bob §7: §3§lKills: §e1 §3§lDeaths: §e1\n"
				+ "[to Alice] §3Alice §7: §3§lKills: §e0 §3§lDeaths: §e2\n[to Alice] \n", out);
		assertIn("[to Alice] " + PREFIX + " §cUsage: /stats top", out);
	}

	@Test
	void statsSayNothingWhenSwitchedOff() throws Exception {
		config("Options:\n  Stats: false\n");
		String out = run("join Alice", "Alice /stats", "Alice /stats top");
		assertFalse(out.contains("[to Alice]"), out);
	}

	@Test
	void heartsFollowHealth() throws Exception {
		String out = run("join Alice", "look Alice", "Alice damage LAVA 5", "look Alice", "Alice heal 2", "look Alice",
				"Alice move 1 64 1", "look Alice");
		// Parts 1 to 4 start with the four looks' scores in order: 20, 20 - 5 = 15, 15 + 2 = 17,
		// and 17 still after the move; substring(0, 2) reads two digits only.
		String[] scores = out.split("below-name score ");
		assertEquals("20", scores[1].substring(0, 2));
		assertEquals("15", scores[2].substring(0, 2));
		assertEquals("17", scores[3].substring(0, 2));
		assertEquals("17", scores[4].substring(0, 2));
	}

	@Test
	void noHeartsWhenSwitchedOff() throws Exception {
		config("Options:\n  HeadHerzen: false\n");
		String out = run("join Alice", "Alice damage LAVA 5", "look Alice");
		assertIn("below-name score none", out);
	}

	@Test
	void buildModeGrantsBuilding() throws Exception {
		// The first place comes before /build on and is cancelled; on adds the pex permission
		// bauen and creative mode, off removes bauen, so the last place is cancelled again, two in
		// all.
		String out = run("join Bob", "/pex user Bob add Build", "Bob place 1 64 1 STONE", "Bob /build", "Bob /build on", "look Bob",
				"Bob place 1 64 1 STONE", "Bob break 1 64 1", "Bob /build off", "look Bob", "Bob place 1 64 1 STONE");
		assertIn("[to Bob] " + PREFIX + " §6Nutze§8: §7/§2Build §aon§7/§coff", out);
		assertIn("[to Bob] " + PREFIX + " §6Build§8: §2On", out);
		assertIn("CREATIVE", out);
		assertIn("pex [build, bauen]", out);
		assertIn("Bob place at 1 64 1: done, the block is STONE", out);
		assertIn("Bob break at 1 64 1: done, the block is AIR", out);
		assertIn("[to Bob] " + PREFIX + " §6Build§8: §4Off", out);
		assertIn("pex [build]", out);
		assertEquals(2, count("Bob place at 1 64 1: cancelled", out), out);
	}

	@Test
	void buildNeedsPermission() throws Exception {
		// Without Build both switches are refused, so no permission is added and breaking stays
		// cancelled.
		String out = run("join Bob", "Bob /build on", "Bob /build off", "look Bob", "Bob break 0 63 0");
		assertEquals(2, count(NO_PERMISSION, out), out);
		assertIn("SURVIVAL", out);
		assertIn("pex []", out);
		assertIn("Bob break at 0 63 0: cancelled", out);
	}

	@Test
	void pressurePlateLaunchesForwardAndUp() throws Exception {
		// Standing off the plate at 3.5 64 3.5 gives no push; at 2.5 64 2.5 the player is in block
		// 2 64 2, and the expected vector matches the yaw-0 facing (0, 0, 1) doubled with y 1.0,
		// the -0.0 coming from -cos 0 · sin 0.
		String out = run("join Alice op", "Alice place 2 64 2 STONE_PLATE", "Alice move 3.5 64 3.5", "look Alice",
				"Alice move 2.5 64 2.5", "look Alice");
		assertIn("velocity 0.0 0.0 0.0", out);
		assertIn("velocity -0.0 1.0 2.0", out);
	}
}
