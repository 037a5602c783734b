package org.bukkit;

/**
 * Stand-in for Bukkit 1.12's Bukkit: holds the one running stand-in Server.
 */
public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}
}
