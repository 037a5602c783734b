/*
 * Colors chat from each player's own stored choice when per-player colors are on. On every async
 * chat event it looks up the sender's UUID in the data YAML from SettingsManager. It then prefixes
 * the message with the color named there. Entries are written by ColorPPCommand as a color key, a
 * space and the player's name. Permissions are checked only when the choice is saved, not here.
 */
package me.FenbeNex.AutoColor2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ColorPP implements Listener{
	
	/**
	 * Registers itself on construction, so Main only has to create it.
	 */
	public ColorPP(Main plugin){
		Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
		
	}
	
	SettingsManager settings = SettingsManager.getInstance();
	
	/**
	 * No ignoreCancelled is set, so by Bukkit's default this also runs for events another listener
	 * has already cancelled, and it does not uncancel them.
	 */
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent event){
		Player player = event.getPlayer();
		String stringPlayerColor = settings.getData().getString(player.getUniqueId().toString());
			
			// A null lookup means there is no entry, either never set or cleared with /color
			// blank; the message stays as typed.
			if (stringPlayerColor == null){
				String unformatedmsg = event.getMessage();
				event.setMessage(unformatedmsg);
			} else {
					// Only the first token is the color. Example: the stored value gold Steve
					// splits into gold and Steve, so the message gets the gold code. A key
					// matching no branch leaves the message unchanged.
					String colorSplit[] = stringPlayerColor.split(" ");
					
					if (colorSplit[0].equals("black")){
						String unformatedmsg = event.getMessage();
						event.setMessage(ChatColor.BLACK + unformatedmsg);
					} else if (colorSplit[0].equals("dblue")){
						String unformatedmsg = event.getMessage();
						event.setMessage(ChatColor.DARK_BLUE + unformatedmsg);
					} else if (colorSplit[0].equals("dgreen")){
						String unformatedmsg = event.getMessage();
						event.setMessage(ChatColor.DARK_GREEN + unformatedmsg);
					} else if (colorSplit[0].equals("daqua")){
						String unformatedmsg = event.getMessage();
						event.setMessage(ChatColor.DARK_AQUA + unformatedmsg);
					} else if (colorSplit[0].equals("dred")){
						String unformatedmsg = event.getMessage();
						event.setMessage(ChatColor.DARK_RED + unformatedmsg);
					} else if (colorSplit[0].equals("dpurple")){
						String unformatedmsg = event.getMessage();
						event.setMessage(ChatColor.DARK_PURPLE + unformatedmsg);
					} else if (colorSplit[0].equals("gold")){
						String unformatedmsg = event.getMessage();
						event.setMessage(ChatColor.GOLD + unformatedmsg);
					} else if (colorSplit[0].equals("gray")){
						String unformatedmsg = event.getMessage();
						event.setMessage(ChatColor.GRAY + unformatedmsg);
					} else if (colorSplit[0].equals("dgray")){
						String unformatedmsg = event.getMessage();
						event.setMessage(ChatColor.DARK_GRAY + unformatedmsg);
					} else if (colorSplit[0].equals("blue")){
						String unformatedmsg = event.getMessage();
						event.setMessage(ChatColor.BLUE + unformatedmsg);
					} else if (colorSplit[0].equals("green")){
						String unformatedmsg = event.getMessage();
						event.setMessage(ChatColor.GREEN + unformatedmsg);
					} else if (colorSplit[0].equals("aqua")){
						String unformatedmsg = event.getMessage();
						event.setMessage(ChatColor.AQUA + unformatedmsg);
					} else if (colorSplit[0].equals("red")){
						String unformatedmsg = event.getMessage();
						event.setMessage(ChatColor.RED + unformatedmsg);
					} else if (colorSplit[0].equals("lpurple")){
						String unformatedmsg = event.getMessage();
						event.setMessage(ChatColor.LIGHT_PURPLE + unformatedmsg);
					} else if (colorSplit[0].equals("yellow")){
						String unformatedmsg = event.getMessage();
						event.setMessage(ChatColor.YELLOW + unformatedmsg);
					} else if (colorSplit[0].equals("white")){
						String unformatedmsg = event.getMessage();
						event.setMessage(ChatColor.WHITE + unformatedmsg);
				}
				
				
			}
			
		
		
	}

}
