package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/**
 * Stand-in for Bukkit 1.12's Player: a sender with a UUID fixed by its name (as an offline-mode
 * server makes it) and the inventory open to it.
 */
public class Player extends CommandSender {
	private final UUID uniqueId;
	private Inventory openInventory;

	public Player(String name) {
		super(name, false);
		uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		System.out.println(getName() + " opened inventory \"" + inventory.getName() + "\"");
	}

	public void closeInventory() {
		if (openInventory != null) {
			System.out.println(getName() + " closed inventory \"" + openInventory.getName() + "\"");
			openInventory = null;
		}
	}
}
