/*
 * Each test writes config.yml into a fresh temporary folder, builds a Server rooted there that
 * loads the plug-in named by plugin.yml and enables it, then drives it by joining players,
 * granting nodes, chatting, dispatching commands and clicking slots. Results are read from the
 * messages each sender keeps, from the broadcast line that chat returns, and from data.yml on
 * disk. A player made op holds every node, because the stub CommandSender answers hasPermission
 * with true for ops. The files outlive a restart, but players, listeners and messages begin again
 * with each new Server.
 */
package me.FenbeNex.AutoColor2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.permissions.Permission;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each job of the plug-in, loaded by the stand-in server from plugin.yml as a server loads it.
 */
public class AutoColorTest {

	/**
	 * A new root for each test, so no test sees another test's config.yml, lang.yml or data.yml.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Replaced on each restart; the Server constructor also sets Bukkit's static server, so
	 * Bukkit.getServer returns the newest one.
	 */
	private Server server;

	/** Writes config.yml into the data folder, as a server's owner would, then starts the server. */
	private void start(String perplayercolor, String menu) throws Exception {
		// updater is written false here; UpdateCheckTest sets it true to cover the check made at
		// enable.
		write("config.yml", "perplayercolor: " + perplayercolor + "\nmenu: " + menu + "\nupdater: false\n");
		restart();
	}

	private void restart() throws Exception {
		// The same folder is reused, so whatever the last run saved is what this enable reads.
		server = new Server(folder.getRoot());
		server.loadPlugin();
	}

	private File file(String name) {
		// Server.loadPlugin uses plugins/ plus plugin.yml's name, so these paths hold only while
		// that name is AutoColor.
		return new File(folder.getRoot(), "plugins/AutoColor/" + name);
	}

	private void write(String name, String text) throws IOException {
		// mkdirs is needed because start writes config.yml before the plug-in has created its
		// folder.
		file(name).getParentFile().mkdirs();
		Files.write(file(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	private String read(String name) throws IOException {
		return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
	}

	/** The colour stored for a player, read from the data file on disk. */
	private String stored(Player player) {
		// Reads the file rather than asking SettingsManager, so a check passes only once the
		// plug-in has saved data.yml. The key is the UUID that Player derives from its name, which
		// stays the same across restarts.
		return YamlConfiguration.loadConfiguration(file("data.yml")).getString(player.getUniqueId().toString());
	}

	private static String last(CommandSender sender) {
		List<String> messages = sender.getMessages();
		// The sender must have at least one message, or get throws IndexOutOfBoundsException.
		return messages.get(messages.size() - 1);
	}

	@Test
	public void enableCopiesTheFilesKeepsAnEditedLangAndRegisters() throws Exception {
		// Written before the first enable to show that an edited lang.yml is kept. config.yml is
		// not written, so the packaged default is copied.
		write("lang.yml", "noperms: '&eNo, %player%'\n");
		restart();
		assertEquals("noperms: '&eNo, %player%'\n", read("lang.yml"));
		assertTrue(read("config.yml").contains("perplayercolor: true"));
		assertTrue(file("data.yml").exists());
		assertTrue(server.getConsoleSender().getMessages().contains("\u00A7a   V. 1.0"));
		int nodes = 0;
		for (Permission permission : server.getPluginManager().getPermissions()) {
			nodes += permission.getName().startsWith("AC.") ? 1 : 0;
		}
		// Counts only nodes whose names begin with "AC.".
		assertEquals(19, nodes);
		Player alex = server.join("Alex");
		server.chat(alex, "/autocolor info");
		// Alex is neither op nor granted anything. The edited text comes back with &e turned into
		// §e and %player% filled in.
		assertEquals("\u00A7eNo, Alex", last(alex));
	}

	@Test
	public void helpShowsTheFiveLines() throws Exception {
		start("true", "true");
		Player steve = server.join("Steve");
		steve.grant("AC.help");
		server.dispatchCommand(steve, "autocolor help");
		assertEquals(5, steve.getMessages().size());
		assertEquals("Reload plugin - \u00A76/autocolor reload", steve.getMessages().get(2));
	}

	@Test
	public void reloadReadsConfigAndDataFromDisk() throws Exception {
		start("true", "true");
		Player steve = server.join("Steve");
		steve.grant("AC.reload");
		// Both files change after enable, so only the reload command can bring them in. A data
		// entry is "colour name", keyed by UUID.
		write("config.yml", "perplayercolor: true\nmenu: false\nupdater: false\n");
		write("data.yml", steve.getUniqueId() + ": gold Steve\n");
		server.dispatchCommand(steve, "autocolor reload");
		assertEquals("\u00A7aAll YAMLS reloaded successfully!", last(steve));
		assertEquals("<Steve> \u00A76hi", server.chat(steve, "hi"));
		server.dispatchCommand(steve, "color");
		assertEquals("\u00A7cMenu is not activated!", last(steve));
	}

	@Test
	public void infoShowsTheVersion() throws Exception {
		start("true", "true");
		server.dispatchCommand(server.getConsoleSender(), "autocolor info");
		List<String> messages = server.getConsoleSender().getMessages();
		assertEquals("\u00A76     Version: 1.0", messages.get(messages.size() - 2));
	}

	@Test
	public void autocolorRefusesNoArgumentAnUnknownOneAndMissingNodes() throws Exception {
		start("true", "true");
		Player alex = server.join("Alex");
		server.dispatchCommand(alex, "autocolor");
		assertEquals("\u00A7cError, no argument given. Type \"/autocolor help\" for all valid args!", last(alex));
		server.dispatchCommand(alex, "autocolor x");
		assertEquals("\u00A7cError, \"x\" is not valid. Type \"/autocolor help\" for all valid args!", last(alex));
		for (String sub : new String[] { "help", "reload", "info" }) {
			server.dispatchCommand(alex, "autocolor " + sub);
			assertEquals("\u00A7cSorry Alex, you do not have permission to do that!", last(alex));
		}
		// The two argument errors and the three refusals make five, so each call sends exactly one
		// message.
		assertEquals(5, alex.getMessages().size());
	}

	@Test
	public void chatIsColouredByTheFirstNodeHeld() throws Exception {
		// perplayercolor false makes the colour come from nodes alone.
		start("false", "true");
		Player steve = server.join("Steve");
		steve.setOp(true);
		Player alex = server.join("Alex");
		alex.grant("AC.red");
		alex.grant("AC.gold");
		// Steve holds every node and gets §b, while Alex, with red and gold, gets §6. The checks
		// therefore reach the §b node first and gold before red.
		assertEquals("<Steve> \u00A7bhi", server.chat(steve, "hi"));
		assertEquals("<Alex> \u00A76hi", server.chat(alex, "hi"));
		assertEquals("<Bob> hi", server.chat(server.join("Bob"), "hi"));
		// Sent as already cancelled; the plug-in must leave it cancelled.
		AsyncPlayerChatEvent muted = new AsyncPlayerChatEvent(alex, "hi");
		muted.setCancelled(true);
		server.getPluginManager().callEvent(muted);
		assertTrue(muted.isCancelled());
	}

	@Test
	public void colorStoresTheChoiceAndBlankRemovesIt() throws Exception {
		start("true", "true");
		Player steve = server.join("Steve");
		steve.grant("AC.gold");
		server.dispatchCommand(steve, "color gold");
		assertEquals("gold Steve", stored(steve));
		server.dispatchCommand(steve, "color blank");
		// The blank choice removes the key rather than storing a value.
		assertNull(stored(steve));
	}

	@Test
	public void colorRefusesAnUnknownNameAMissingNodeAndAnInactiveMenu() throws Exception {
		start("true", "false");
		Player alex = server.join("Alex");
		server.dispatchCommand(alex, "color x");
		assertEquals("\u00A7cx, is no valid argument!", last(alex));
		server.dispatchCommand(alex, "color red");
		// A valid name without its node gets the usage text, which Server sends when the executor
		// returns false.
		assertTrue(last(alex).startsWith("/color [black|dblue|"));
		assertNull(stored(alex));
		server.dispatchCommand(alex, "color");
		assertEquals("\u00A7cMenu is not activated!", last(alex));
	}

	@Test
	public void colorWithNoArgumentOpensTheMenu() throws Exception {
		start("true", "true");
		Player steve = server.join("Steve");
		server.chat(steve, "/color");
		Inventory menu = steve.getOpenInventory();
		assertEquals("Color Chooser", menu.getName());
		assertEquals(18, menu.getSize());
		int items = 0;
		for (int slot = 0; slot < 18; slot++) {
			items += menu.getItem(slot) == null ? 0 : 1;
		}
		// Seventeen of the eighteen slots are filled. The empty one is slot 17, which the click
		// test relies on.
		assertEquals(17, items);
	}

	@Test
	public void theStoredColourColoursChatAfterARestart() throws Exception {
		start("true", "true");
		Player steve = server.join("Steve");
		steve.grant("AC.dred");
		server.dispatchCommand(steve, "color dred");
		restart();
		// A new Server reads the saved choice; dred shows as §4, and Alex, with nothing stored,
		// chats plain.
		assertEquals("<Steve> \u00A74hi", server.chat(server.join("Steve"), "hi"));
		assertEquals("<Alex> hi", server.chat(server.join("Alex"), "hi"));
	}

	@Test
	public void aMenuClickStoresTheColourAndBlankClearsIt() throws Exception {
		start("true", "true");
		Player steve = server.join("Steve");
		steve.grant("AC.dred");
		server.chat(steve, "/color");
		// Slot 4 holds dred. The click is cancelled, the choice is stored and the menu closes.
		assertTrue(server.click(steve, 4).isCancelled());
		assertEquals("dred Steve", stored(steve));
		assertNull(steve.getOpenInventory());
		server.chat(steve, "/color");
		// Slot 16 is the blank entry, which clears the stored choice.
		server.click(steve, 16);
		assertNull(stored(steve));
	}

	@Test
	public void clicksOnAnEmptySlotOrAnotherInventoryDoNothing() throws Exception {
		start("true", "true");
		Player steve = server.join("Steve");
		steve.setOp(true);
		server.chat(steve, "/color");
		assertTrue(server.click(steve, 17).isCancelled());
		Inventory chest = server.createInventory(null, 9, "Chest");
		// The same item as the menu's slot 0, but in another inventory. The click is left
		// uncancelled and the chest stays open, so the plug-in tells its menu apart by the
		// inventory, not by the item.
		chest.setItem(0, Menu.inv.getItem(0));
		steve.openInventory(chest);
		assertFalse(server.click(steve, 0).isCancelled());
		assertNull(stored(steve));
		assertEquals(chest, steve.getOpenInventory());
	}

	@Test
	public void anotherPerplayercolorValueRegistersNeitherListener() throws Exception {
		// A value other than true or false gives plain chat even for an op, and /color answers
		// with its usage.
		start("maybe", "true");
		Player steve = server.join("Steve");
		steve.setOp(true);
		assertEquals("<Steve> hi", server.chat(steve, "hi"));
		server.dispatchCommand(steve, "color gold");
		assertTrue(last(steve).startsWith("/color ["));
	}

	@Test
	public void langIsGivenAndSavedForOtherPlugins() throws Exception {
		start("true", "true");
		assertEquals("&cSorry %player%, you do not have permission to do that!", Main.plugin.getLang().getString("noperms"));
		Main.plugin.getLang().set("noperms", "&aChanged");
		Main.plugin.saveLang();
		// The saved file holds this one key alone, so the default lang.yml has only noperms.
		assertEquals("noperms: '&aChanged'\n", read("lang.yml"));
	}
}
