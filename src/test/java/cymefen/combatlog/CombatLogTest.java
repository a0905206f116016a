/*
 * Scripts the stub server's console and checks the printed world: the config on enable, villagers
 * left where players quit near others, their lifetime, trades and drops, their removal on rejoin
 * and at stop, and the Factions rule.
 */
package cymefen.combatlog;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.Test;

public class CombatLogTest {

	/**
	 * Feeds the script as System.in and returns what main printed.
	 */
	static String run(String plugins, String lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out));
		try {
			Server.main(plugins.split(" "));
		} finally {
			System.setOut(console);
		}
		return out.toString();
	}

	@Test
	public void enableWritesConfigAndReadsFactionCheck() throws Exception {
		Path config = Path.of("plugins/aCombatLog/config.yml");
		Files.deleteIfExists(config);
		run("", "");
		assertFalse(Engine.pl.checkFaction);
		// Needs the file the first run wrote; after check: y becomes check: x, enabling with
		// Factions present still leaves checkFaction false.
		Files.writeString(config, Files.readString(config).replace("check: y", "check: x"));
		run("Factions", "");
		assertFalse(Engine.pl.checkFaction);
		Files.delete(config);
	}

	@Test
	public void quitNearAnotherLeavesVillagerForItsLifeTime() throws Exception {
		String out = run("", "join Ann 0 64 0\njoin Ben 3 64 0\njoin Cid 99 64 0\njoin Dan 4 64 0 acl.bypass\n"
				+ "quit Ann\nquit Cid\nquit Dan\nlist\nwait 29\nlist\nwait 1\nlist");
		// Three pieces means the line printed twice, in the first two lists, with speed 0.0 rather
		// than the villager spawn value 0.5. It is gone after wait 1, so it is due after tick 580
		// and by tick 600.
		assertEquals(3, out.split("VILLAGER Ann at 0.0 64.0 0.0 health 20.0 speed 0.0").length);
		// None for distant Cid or for Dan, who holds acl.bypass.
		assertEquals(3, out.split("VILLAGER").length);
	}

	@Test
	public void villagerRefusesTradeDropsItemsAndGoesOnRejoinAndStop() throws Exception {
		String out = run("", "join Eve 0 64 0\njoin Fay 3 64 0\ngive Eve 0 STONE\ngive Eve 39 DIAMOND_HELMET\nquit Eve\n"
				+ "click Fay Eve\nkill Fay Eve\njoin Eve 0 64 0\nquit Fay\njoin Fay 3 64 0\nquit Fay\nlist");
		// Only Trade refused prints before the list, which shows the drops of slot 0 and the
		// helmet, Eve rejoined at health 0 with no items, and Fay's villager.
		assertTrue(out.matches("Trade refused\nDROPPED_ITEM STONE.*\nDROPPED_ITEM DIAMOND_HELMET.*\n"
				+ "PLAYER Eve at 0.0 64.0 0.0 health 0.0 speed 0.1 items \\[]\nVILLAGER Fay(?s).*"));
		// Fay's first villager went when she rejoined, and none is left after stop.
		assertEquals(2, out.split("VILLAGER").length);
	}

	@Test
	public void factionCheckCountsFactionlessAndOtherFactionsOutsideSafezone() throws Exception {
		String out = run("Factions", "join Jon 1 64 0\njoin Kim 2 64 0\njoin Ivy 0 64 0\nfaction Jon Red\nfaction Ivy Red\n"
				+ "quit Ivy\nfaction Kim Blue\nquit Jon\njoin Max 3 64 0\nfaction Max Blue\nquit Kim\njoin Pat 4 64 0\n"
				+ "faction Pat Red\nclaim Pat SafeZone\nquit Pat\nlist");
		// Factionless and other-faction neighbours count; a neighbour in the same faction doesn't,
		// and a quit in a SafeZone claim leaves no villager.
		assertTrue(out.matches("(?s).*VILLAGER Ivy.*VILLAGER Jon.*"));
		assertEquals(3, out.split("VILLAGER").length);
	}
}
