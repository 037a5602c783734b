package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.DyeColor;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Stand-in for Bukkit 1.12's ItemStack. Wool is the one item type the plug-in makes, so an item is
 * its wool colour, its amount and its meta; two items are equal when all three match.
 */
public class ItemStack {
	private final DyeColor color;
	private final int amount;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(DyeColor color, int amount) {
		this.color = color;
		this.amount = amount;
	}

	/** A copy: a change to it counts only once it is set back. */
	public ItemMeta getItemMeta() {
		return copy(meta);
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = copy(meta);
	}

	private static ItemMeta copy(ItemMeta meta) {
		ItemMeta copy = new ItemMeta();
		copy.setDisplayName(meta.getDisplayName());
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ItemStack)) {
			return false;
		}
		ItemStack item = (ItemStack) other;
		return color == item.color && amount == item.amount
				&& Objects.equals(meta.getDisplayName(), item.meta.getDisplayName());
	}

	@Override
	public int hashCode() {
		return Objects.hash(color, amount, meta.getDisplayName());
	}
}
