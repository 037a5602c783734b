/*
 * Checks the update check run at enable: a local HttpServer on a free port serves the latest
 * version as its first line. The plug-in starts three times in one folder with updater true. A
 * matching version is reported as up to date and a higher one as an update. After the HTTP server
 * stops, the failed connection is printed to standard output and leaves an empty console line.
 */
package me.FenbeNex.AutoColor2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

/**
 * The update check at enable, against a file served on 127.0.0.1 that config.yml's updateurl names.
 */
public class UpdateCheckTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Read by the handler on each request, so setting it between starts changes the line served.
	 */
	private String latest;

	private Server start(String updateurl) throws Exception {
		File config = new File(folder.getRoot(), "plugins/AutoColor/config.yml");
		config.getParentFile().mkdirs();
		String text = "perplayercolor: true\nmenu: true\nupdater: true\nupdateurl: " + updateurl + "\n";
		Files.write(config.toPath(), text.getBytes(StandardCharsets.UTF_8));
		Server server = new Server(folder.getRoot());
		server.loadPlugin();
		return server;
	}

	@Test
	public void theFirstLineAtTheAddressIsComparedWithTheVersion() throws Exception {
		// Port 0 takes any free port, read back into the URL below.
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/version", exchange -> {
			byte[] body = (latest + "\nnotes\n").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		http.start();
		String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/version";
		try {
			latest = "1.0";
			assertTrue(start(url).getConsoleSender().getMessages().contains("Auto Color is up to date!"));
			latest = "1.1";
			List<String> messages = start(url).getConsoleSender().getMessages();
			assertTrue(messages.get(messages.size() - 2).startsWith("\u00A7cThere is a update avaiable for AutoColor V.1.1,"));
		} finally {
			http.stop(0);
		}

		// Standard output is captured because the offline message is printed there, not sent to
		// the console. It is restored in finally even if start throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		Server server;
		try {
			// The HTTP server was stopped above, so this connection fails.
			server = start(url);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("[AutoColor] Can't connect to our servers, are you offline?"));
		List<String> messages = server.getConsoleSender().getMessages();
		assertEquals("", messages.get(messages.size() - 1));
		server.dispatchCommand(server.getConsoleSender(), "autocolor info");
		// messages is the sender's live list, so it already holds the info output sent after it
		// was fetched.
		assertEquals("\u00A7a---------------------", messages.get(messages.size() - 1));
	}
}
