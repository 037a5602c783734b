package org.bukkit.inventory;

/**
 * Stand-in for Bukkit 1.12's InventoryHolder: the owner of an inventory (the menu has none).
 */
public interface InventoryHolder {
}
