package org.bukkit;

/**
 * Stand-in for Bukkit 1.12's DyeColor: the wool colours the menu uses (SILVER is 1.12's light gray).
 */
public enum DyeColor {
	BLACK, BLUE, GREEN, CYAN, RED, PURPLE, ORANGE, SILVER, GRAY, LIGHT_BLUE, LIME, PINK, YELLOW, WHITE
}
