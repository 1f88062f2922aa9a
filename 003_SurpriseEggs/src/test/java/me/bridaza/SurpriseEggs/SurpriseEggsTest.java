/*
 * Runs the SurpriseEggs plug-in end to end on a scripted Server. Each test writes config.yml,
 * loads the compiled plug-in, sends text commands as the console or as players, and checks the
 * inventory, held item, block, chat, drops and log. start must run in this order: the old config
 * is removed, the new one written, the plug-in loaded, and Steve joined with two dragon eggs.
 */
package me.bridaza.SurpriseEggs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.After;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class SurpriseEggsTest {
	/**
	 * Base config: 9 slots titled Egg, chance 1 for every line, and right-click opening and drop
	 * on close both on. Tests append their item lines after it.
	 */
	private static final String EGG = "Size: 9\nChance: 1\ninvTitle: Egg\nrightClickToOpen: true\ndropItemsOnClose: true\nItems:\n";
	private final Server server = new Server();
	private final File config = new File("target/SurpriseEggs/config.yml");
	private Player steve;

	/** Starts the part with this config.yml (null: the shipped one), and Steve joins holding two eggs. */
	private void start(String yml) throws Exception {
		// Deleting first makes a null argument fall back to the shipped config, not to a file a
		// previous test left.
		config.delete();
		if (yml != null) {
			config.getParentFile().mkdirs();
			Files.write(config.toPath(), yml.getBytes("UTF-8"));
		}
		server.load(new File("target/classes"));
		server.run("join Steve");
		steve = server.players.get("Steve");
		server.run("Steve hold DRAGON_EGG 2");
	}

	@After
	public void stop() {
		server.stop();
		config.delete();
	}

	@Test
	public void startsFromItsOwnPluginYmlAndConfigYml() throws Exception {
		start(null);
		assertTrue(server.log.contains("[SurpriseEggs] SurpriseEggs v1.1 enabled."));
		server.run("Steve /SurpriseEggs open");
		assertEquals("Surprise Egg", steve.open.getTitle());
	}

	@Test
	public void openTakesOneEggAndFillsTheChest() throws Exception {
		// With Size 9 and a single item line, all 9 slots should hold the same 3 diamonds.
		start(EGG + "- DIAMOND 3\n");
		server.run("Steve /SurpriseEggs open");
		assertEquals("1 x DRAGON_EGG", steve.getItemInHand().toString());
		assertEquals("Egg", steve.open.getTitle());
		for (int slot = 0; slot < 9; slot++) {
			assertEquals("3 x DIAMOND", steve.open.getItem(slot).toString());
		}
		// The second open uses up the last egg, leaving air in the hand.
		server.run("Steve /SurpriseEggs open");
		assertEquals(Material.AIR, steve.getItemInHand().getType());
	}

	@Test
	public void reloadReadsConfigYmlAgainForAnOp() throws Exception {
		start(EGG + "- DIAMOND 1\n");
		Files.write(config.toPath(), (EGG + "- EMERALD 1\n").getBytes("UTF-8"));
		// Steve is not an op, so his reload must keep the diamond config in use even though the
		// file now lists emerald.
		server.run("Steve /SurpriseEggs reload");
		server.run("Steve /SurpriseEggs open");
		assertEquals("1 x DIAMOND", steve.open.getItem(0).toString());
		server.run("join Admin op");
		// After the op's reload, the next open fills with emerald.
		server.run("Admin /SurpriseEggs reload");
		assertTrue(server.players.get("Admin").messages.get(0).endsWith("Configuration reloaded."));
		server.run("Steve /SurpriseEggs open");
		assertEquals("1 x EMERALD", steve.open.getItem(0).toString());
	}

	@Test
	public void rightClickBreaksTheEggBlockAndOpensItUnlessTheBreakIsCancelled() throws Exception {
		start(EGG + "- DIAMOND 1\n");
		server.run("Steve rightclick DRAGON_EGG");
		assertEquals(Material.AIR, steve.target.getType());
		assertEquals("Egg", steve.open.getTitle());
		steve.open = null;
		// This listener cancels every block break, so the egg block must stay and no chest may
		// open.
		server.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void protect(BlockBreakEvent event) {
				event.setCancelled(true);
			}
		}, null);
		server.run("Steve rightclick DRAGON_EGG");
		assertEquals(Material.DRAGON_EGG, steve.target.getType());
		assertNull(steve.open);
	}

	@Test
	public void closingTheEggDropsItsItems() throws Exception {
		start(EGG + "- DIAMOND 1\n");
		server.run("Steve /SurpriseEggs open");
		// A console reload while the chest is open must not stop its 9 items from dropping when it
		// closes.
		server.run("SurpriseEggs reload");
		server.run("Steve close");
		assertEquals(9, server.world.drops.size());
	}

	@Test
	public void metricsStart() throws Exception {
		// A config with only useMetrics must still let the plug-in start and report Metrics.
		start("useMetrics: true\n");
		assertTrue(server.log.contains("[SurpriseEggs] Thank you for enabling Metrics! :-)"));
	}

	@Test
	public void theUpdateCheckLogsANewerVersionAndItsLink() throws Exception {
		// Port 0 takes a free local port, which is passed to the updater through updater.host in
		// place of its default host.
		HttpServer service = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		service.createContext("/servermods/files", exchange -> {
			byte[] files = "[{\"name\":\"SurpriseEggs v9.0\",\"gameVersion\":\"CB 1.7.9\",\"downloadUrl\":\"http://127.0.0.1/se.jar\"}]".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, files.length);
			exchange.getResponseBody().write(files);
			exchange.close();
		});
		service.start();
		System.setProperty("updater.host", "http://127.0.0.1:" + service.getAddress().getPort());
		start("checkUpdate: true\n");
		// Polls up to 100 times at 50 ms each, because the log line may appear after start
		// returns.
		for (int wait = 0; wait < 100 && !server.log.contains("http://127.0.0.1/se.jar"); wait++) {
			Thread.sleep(50);
		}
		service.stop(0);
		assertTrue(server.log.contains("[SurpriseEggs] New version v9.0 for CB 1.7.9 is available!"));
	}

	@Test
	public void itemLinesReadDataAmountNameLoreEnchantmentColourAndWeight() throws Exception {
		// chance:2 lists the wool twice, underscores become spaces, and & codes become section
		// signs. An enchant without a level gets level 1.
		start(EGG + "- WOOL:14 8 name:&cRed_Wool lore:&7Soft_one chance:2\n- DIAMOND_SWORD 1 enchant:DAMAGE_ALL 2 enchant:DURABILITY\n"
				+ "- LEATHER_CHESTPLATE 1 color:255,0,0\n");
		String wool = "8 x WOOL:14 name \u00a7cRed Wool lore [\u00a77Soft one]";
		assertEquals("[" + wool + ", " + wool + ", 1 x DIAMOND_SWORD enchant {DAMAGE_ALL=2, DURABILITY=1}, 1 x LEATHER_CHESTPLATE color 255,0,0]",
				Config.itemList.toString());
	}

	@Test
	public void nothingOpensWithoutEggOrPermissionOrWhenSneakingOrFromTheConsole() throws Exception {
		start(EGG + "- DIAMOND 1\n");
		// Each attempt below must fail: the console as sender, a held diamond, a right-click while
		// sneaking, and both permissions denied.
		server.run("SurpriseEggs open");
		server.run("Steve hold DIAMOND 1");
		server.run("Steve /SurpriseEggs open");
		server.run("Steve hold DRAGON_EGG 2");
		steve.sneaking = true;
		server.run("Steve rightclick DRAGON_EGG");
		server.permissions.put("surpriseeggs.open", false);
		server.permissions.put("surpriseeggs.use", false);
		steve.sneaking = false;
		server.run("Steve /SurpriseEggs open");
		server.run("Steve rightclick DRAGON_EGG");
		assertNull(steve.open);
		assertEquals("2 x DRAGON_EGG", steve.getItemInHand().toString());
		assertEquals(Material.DRAGON_EGG, steve.target.getType());
	}
}
