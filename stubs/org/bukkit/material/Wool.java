package org.bukkit.material;

import org.bukkit.DyeColor;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for Bukkit 1.12's Wool material data: wool of one colour.
 */
public class Wool {
	private final DyeColor color;

	public Wool(DyeColor color) {
		this.color = color;
	}

	public ItemStack toItemStack(int amount) {
		return new ItemStack(color, amount);
	}
}
