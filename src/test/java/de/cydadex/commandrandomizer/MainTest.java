/*
 * Drives Main through the stub server: it writes a config.yml into a temporary data folder, puts
 * two players online, enables the plugin and ticks the stub scheduler. It then checks the printed
 * command lines, how many entries survived loading, and that a command refuses a player who is not
 * online.
 */
package de.cydadex.commandrandomizer;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

public class MainTest{

	@Test
	public void dispatchesKeptEntriesOnTheirTicks() throws Exception{
		File dataFolder = Files.createTempDirectory("plugin").toFile();
		// a, b and x (probability 0) are kept; each entry after x breaks one rule.
		Files.write(new File(dataFolder, "config.yml").toPath(), String.join("\n",
				"a: {command: 'say {p}', mode: 1, delay: 0, time: 2, probability: 1}",
				"b: {command: 'me {p}', mode: 2, delay: 1, time: 3, probability: 1}",
				"x: &x {command: x, mode: 1, delay: 0, time: 1, probability: 0}",
				"c: {<<: *x, command: ~}", "m: {<<: *x, mode: 3}", "d: {<<: *x, delay: -1}",
				"t: {<<: *x, time: 0}", "p: {<<: *x, probability: 1.5}").getBytes());
		Main main = new Main();
		main.setDataFolder(dataFolder);
		Bukkit.getOnlinePlayers().add(new Player("Al"));
		Bukkit.getOnlinePlayers().add(new Player("Bo"));
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		main.onEnable();
		// Forty-one ticks make tick 41, the second run of a, the last one printed.
		for(int i = 0; i < 41; i++) Bukkit.getScheduler().tick();
		// By this expectation, mode 1 runs as CONSOLE and mode 2 as each player, with {p} replaced
		// by the player's name.
		assertEquals(String.format("[tick 1] CONSOLE: /say Al%n[tick 1] CONSOLE: /say Bo%n[tick 21] Al: /me Al%n"
				+ "[tick 21] Bo: /me Bo%n[tick 41] CONSOLE: /say Al%n[tick 41] CONSOLE: /say Bo%n"), printed.toString());
		// Only a, b and x remain, since c, m, d, t and p each break one rule.
		assertEquals(3, main.commands.size());
		assertFalse(main.commands.get(0).execute(new Player("Ghost")));
	}
}
