/*
 * Colors every chat message by rank when per-player colors are off. On each async chat event it
 * picks one color key from the sender's op status and AC.* permissions. It then prefixes the
 * message with the matching chat color and leaves the event uncancelled. The key is decided in a
 * first chain and applied in a second, so adding a color means adding a branch to both. Nothing is
 * stored; the color follows the player's current permissions.
 */
package me.FenbeNex.AutoColor2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Color implements Listener{
	
	/**
	 * Registering in the constructor means creating one is all that is needed, as Main does with
	 * new Color(this); creating a second would register a second handler and prefix each message
	 * twice.
	 */
	public Color(Main plugin){
		Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
		
	}
	
	/**
	 * With ignoreCancelled = true, Bukkit skips this handler for events already cancelled by an
	 * earlier listener.
	 */
	@EventHandler(ignoreCancelled = true)
	public void onPlayerChat(AsyncPlayerChatEvent event){
		
		Player player = event.getPlayer();
		String color = null;
		// Ops are checked first, so an op gets aqua whatever AC.* nodes they hold. After that, the
		// first permission in this order wins. Example: a player with both AC.gold and AC.red
		// reaches the gold test before the red one and gets gold.
		if (player.isOp()){
			color = "op";
		} else if(player.hasPermission("AC.white")){
			color = "white";
		} else if(player.hasPermission("AC.dblue")){
			color = "dblue";
		} else if(player.hasPermission("AC.dgreen")){
			color = "dgreen";
		} else if(player.hasPermission("AC.daqua")){
			color = "daqua";
		} else if(player.hasPermission("AC.dred")){
			color = "dred";
		} else if(player.hasPermission("AC.dpurple")){
			color = "dpurple";
		} else if(player.hasPermission("AC.gold")){
			color = "gold";
		} else if(player.hasPermission("AC.gray")){
			color = "gray";
		} else if(player.hasPermission("AC.dgray")){
			color = "dgray";
		} else if(player.hasPermission("AC.blue")){
			color = "blue";
		} else if(player.hasPermission("AC.green")){
			color = "green";
		} else if(player.hasPermission("AC.aqua")){
			color = "aqua";
		} else if(player.hasPermission("AC.lpurple")){
			color = "lpurple";
		} else if(player.hasPermission("AC.yellow")){
			color= "yellow";
		} else if(player.hasPermission("AC.black")){
			color = "black";
		} else if(player.hasPermission("AC.red")){
			color = "red";
		} else {
			// Players with no matching node get the key none, which sends the message unchanged.
			color = "none";
		}
		
		if (color.equals("op")) {
			String unformatedmsg = event.getMessage();
			// The color code is prepended to the whole text, so a message hi from an op becomes
			// the aqua code followed by hi; any & codes the player typed are left untranslated.
			event.setMessage(ChatColor.AQUA + unformatedmsg);
			// A message cancelled by an earlier listener never reaches this handler, so it stays cancelled.
			event.setCancelled(false);
		} else if (color.equals("red")) {
			String unformatedmsg = event.getMessage();
			event.setMessage(ChatColor.RED + unformatedmsg);
			event.setCancelled(false);
		} else if (color.equals("black")) {
			String unformatedmsg = event.getMessage();
			event.setMessage(ChatColor.BLACK + unformatedmsg);
			event.setCancelled(false);
		} else if (color.equals("dblue")) {
			String unformatedmsg = event.getMessage();
			event.setMessage(ChatColor.DARK_BLUE + unformatedmsg);
			event.setCancelled(false);
		} else if (color.equals("dgreen")) {
			String unformatedmsg = event.getMessage();
			event.setMessage(ChatColor.DARK_GREEN + unformatedmsg);
			event.setCancelled(false);
		} else if (color.equals("daqua")) {
			String unformatedmsg = event.getMessage();
			event.setMessage(ChatColor.DARK_AQUA + unformatedmsg);
			event.setCancelled(false);
		} else if (color.equals("dred")) {
			String unformatedmsg = event.getMessage();
			event.setMessage(ChatColor.DARK_RED + unformatedmsg);
			event.setCancelled(false);
		} else if (color.equals("dpurple")) {
			String unformatedmsg = event.getMessage();
			event.setMessage(ChatColor.DARK_PURPLE + unformatedmsg);
			event.setCancelled(false);
		} else if (color.equals("gold")) {
			String unformatedmsg = event.getMessage();
			event.setMessage(ChatColor.GOLD + unformatedmsg);
			event.setCancelled(false);
		} else if (color.equals("gray")) {
			String unformatedmsg = event.getMessage();
			event.setMessage(ChatColor.GRAY + unformatedmsg);
			event.setCancelled(false);
		} else if (color.equals("dgray")) {
			String unformatedmsg = event.getMessage();
			event.setMessage(ChatColor.DARK_GRAY + unformatedmsg);
			event.setCancelled(false);
		} else if (color.equals("blue")) {
			String unformatedmsg = event.getMessage();
			event.setMessage(ChatColor.BLUE + unformatedmsg);
			event.setCancelled(false);
		} else if (color.equals("green")) {
			String unformatedmsg = event.getMessage();
			event.setMessage(ChatColor.GREEN + unformatedmsg);
			event.setCancelled(false);
		} else if (color.equals("aqua")) {
			String unformatedmsg = event.getMessage();
			event.setMessage(ChatColor.AQUA + unformatedmsg);
			event.setCancelled(false);
		} else if (color.equals("lpurple")) {
			String unformatedmsg = event.getMessage();
			event.setMessage(ChatColor.LIGHT_PURPLE + unformatedmsg);
			event.setCancelled(false);
		} else if (color.equals("yellow")) {
			String unformatedmsg = event.getMessage();
			event.setMessage(ChatColor.YELLOW + unformatedmsg);
			event.setCancelled(false);
		} else if (color.equals("white")) {
			String unformatedmsg = event.getMessage();
			event.setMessage(ChatColor.WHITE + unformatedmsg);
			event.setCancelled(false);
		} else if (color.equals("none")) {
			String unformatedmsg = event.getMessage();
			event.setMessage(unformatedmsg);
			event.setCancelled(false);
		
		}
	}
}
