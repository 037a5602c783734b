/*
 * Builds a fixed 18-slot chest menu of named wool blocks, one per chat color plus a blank choice,
 * and turns a click on one of them into a "color" command run as the clicking player. The
 * constructor fills the shared inventory and registers this object for click events, so it must
 * run before show is used. show opens that inventory. onInventoryClick recognises it by title,
 * cancels the click, matches the clicked stack against the stored items, then dispatches the
 * matching command and closes the view.
 */
package me.FenbeNex.AutoColor2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.Wool;
import org.bukkit.plugin.Plugin;

public class Menu implements Listener {
	/**
	 * Static, so every Menu instance and every viewer share one inventory, and constructing
	 * another Menu replaces it for all of them.
	 */
	public static Inventory inv;
	//The items used in the inventory.
	public ItemStack black;
	public ItemStack dblue;
	public ItemStack dgreen;
	public ItemStack daqua;
	public ItemStack dred;
	public ItemStack dpurple;
	public ItemStack gold;
	public ItemStack gray;
	public ItemStack dgray;
	public ItemStack blue;
	public ItemStack green;
	public ItemStack aqua;
	public ItemStack red;
	public ItemStack lpurple;
	public ItemStack yellow;
	public ItemStack white;
	public ItemStack clear;
	/**
	 * p is used only to register this listener with the plugin manager at the end.
	 */
	public Menu(Plugin p) {
		//Creates the inventory with the "Color Chooser" name.
		inv = Bukkit.getServer().createInventory(null, 18, "Color Chooser");
		
		//Initializes the items used in the inventory.
		black = createItem(DyeColor.BLACK, ChatColor.BLACK	+ "Black");
		// Several items share a wool color (dark aqua and aqua are both cyan, dark red and red
		// both red, black and blank both black), so only their display names tell them apart when
		// onInventoryClick compares stacks with equals.
		dblue = createItem(DyeColor.BLUE, 	ChatColor.DARK_BLUE + "Dark-Blue");
		dgreen = createItem(DyeColor.GREEN, ChatColor.DARK_GREEN	+ "Dark-Green");
		daqua = createItem(DyeColor.CYAN, ChatColor.DARK_AQUA + "Dark-Aqua");
		dred = createItem(DyeColor.RED, ChatColor.DARK_RED + "Dark-Red");
		dpurple = createItem(DyeColor.PURPLE, ChatColor.DARK_PURPLE + "Dark Purple");
		gold = createItem(DyeColor.ORANGE, ChatColor.GOLD + "Gold");
		gray = createItem(DyeColor.SILVER, ChatColor.GRAY + "Gray");
		dgray = createItem(DyeColor.GRAY, ChatColor.DARK_GRAY + "Dark-Gray");
		blue = createItem(DyeColor.LIGHT_BLUE, ChatColor.BLUE + "Blue");
		green = createItem(DyeColor.LIME, ChatColor.GREEN + "Green");
		aqua = createItem(DyeColor.CYAN, ChatColor.AQUA + "Aqua");
		red = createItem(DyeColor.RED, ChatColor.RED + "Red");
		lpurple = createItem(DyeColor.PINK, ChatColor.LIGHT_PURPLE + "Light-Purple");
		yellow = createItem(DyeColor.YELLOW, ChatColor.YELLOW + "Yellow");
		white = createItem(DyeColor.WHITE, ChatColor.WHITE + "White");
		clear = createItem(DyeColor.BLACK, ChatColor.WHITE + "Blank");
		
		//Sets the items in the inventory.
		inv.setItem(0, black);
		// Slots 0 to 16 follow the same order as the fields, and slot 17 of the 18 stays empty.
		inv.setItem(1, dblue);
		inv.setItem(2, dgreen);
		inv.setItem(3, daqua);
		inv.setItem(4, dred);
		inv.setItem(5, dpurple);
		inv.setItem(6, gold);
		inv.setItem(7, gray);
		inv.setItem(8, dgray);
		inv.setItem(9, blue);
		inv.setItem(10, green);
		inv.setItem(11, aqua);
		inv.setItem(12, red);
		inv.setItem(13, lpurple);
		inv.setItem(14, yellow);
		inv.setItem(15, white);
		inv.setItem(16, clear);
		// Registration happens here, once per constructed Menu; without it onInventoryClick would
		// never be called.
		Bukkit.getServer().getPluginManager().registerEvents(this, p);//Register Event
	}
	//Creates items.
	public ItemStack createItem(DyeColor dc, String name) {
		// Builds a stack of one wool block dyed dc through the legacy Wool material data.
		ItemStack i = new Wool(dc).toItemStack(1);//Creates Item.
		ItemMeta im = i.getItemMeta();
		// The name carries a ChatColor prefix, e.g. ChatColor.GOLD + "Gold", which the client
		// shows in that color and which equals later compares.
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	
	//Shows the menu to the given player.
	public void show(Player p) {
		// Opens the shared inventory, so all players viewing the menu see the same item stacks.
		p.openInventory(inv);
	}
	//Event handles the action on click.
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// The menu is recognised only by its title, compared ignoring case, so any other inventory
		// titled "Color Chooser" is handled the same way.
		if (!e.getInventory().getName().equalsIgnoreCase(inv.getName())) {
			return;
		}
		// Every click in the menu is cancelled, so no item is taken from it or put into it.
		e.setCancelled(true);
		// Clicks on an empty slot stop here, after the click has already been cancelled.
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null) {
			return;
		}
		// The checks are independent ifs rather than else-ifs, but each stored item has a distinct
		// colored name, so at most one matches a given click.
		if (e.getCurrentItem().equals(black)) {
			// The command runs as the clicking player, so whatever handles "color" sees that
			// player as the sender, with their permissions.
			Bukkit.getServer().dispatchCommand(e.getWhoClicked(), "color black");
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().equals(dblue)) {
			Bukkit.getServer().dispatchCommand(e.getWhoClicked(), "color dblue");
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().equals(dgreen)) {
			Bukkit.getServer().dispatchCommand(e.getWhoClicked(), "color dgreen");
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().equals(daqua)) {
			Bukkit.getServer().dispatchCommand(e.getWhoClicked(), "color daqua");
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().equals(dred)) {
			Bukkit.getServer().dispatchCommand(e.getWhoClicked(), "color dred");
			e.getWhoClicked().closeInventory();
		}
		
		if (e.getCurrentItem().equals(dpurple)) {
			Bukkit.getServer().dispatchCommand(e.getWhoClicked(), "color dpurple");
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().equals(gold)) {
			Bukkit.getServer().dispatchCommand(e.getWhoClicked(), "color gold");
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().equals(gray)) {
			Bukkit.getServer().dispatchCommand(e.getWhoClicked(), "color gray");
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().equals(dgray)) {
			Bukkit.getServer().dispatchCommand(e.getWhoClicked(), "color dgray");
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().equals(blue)) {
			Bukkit.getServer().dispatchCommand(e.getWhoClicked(), "color blue");
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().equals(green)) {
			Bukkit.getServer().dispatchCommand(e.getWhoClicked(), "color green");
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().equals(aqua)) {
			Bukkit.getServer().dispatchCommand(e.getWhoClicked(), "color aqua");
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().equals(red)) {
			Bukkit.getServer().dispatchCommand(e.getWhoClicked(), "color red");
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().equals(lpurple)) {
			Bukkit.getServer().dispatchCommand(e.getWhoClicked(), "color lpurple");
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().equals(yellow)) {
			Bukkit.getServer().dispatchCommand(e.getWhoClicked(), "color yellow");
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().equals(white)) {
			Bukkit.getServer().dispatchCommand(e.getWhoClicked(), "color white");
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().equals(clear)) {
			// The blank item maps to the "blank" argument rather than to its field name, clear.
			Bukkit.getServer().dispatchCommand(e.getWhoClicked(), "color blank");
			e.getWhoClicked().closeInventory();
		}
	}
}
