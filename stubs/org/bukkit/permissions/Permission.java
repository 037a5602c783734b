package org.bukkit.permissions;

/**
 * Stand-in for Bukkit 1.12's Permission: a named node, by default held by ops.
 */
public class Permission {
	private final String name;

	public Permission(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
