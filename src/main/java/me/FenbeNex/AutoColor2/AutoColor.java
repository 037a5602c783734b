/*
 * Handles the /autocolor command. The first argument picks one of three actions: a help listing, a
 * reload of the config and data YAML through the shared SettingsManager, or a version banner. Each
 * action is gated by its own AC.* permission. Refusals use the lang file's noperms text, so
 * Main.plugin must already be set when a command runs.
 */
package me.FenbeNex.AutoColor2;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class AutoColor
implements CommandExecutor {
SettingsManager settings;

public AutoColor() {
    this.settings = SettingsManager.getInstance();
}

@SuppressWarnings({ "deprecation", "unused", "resource" })
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    // Any other label returns false at the end, which lets Bukkit show the command's usage; every
    // path inside this block returns true.
    if (label.equalsIgnoreCase("autocolor")) {
    	if (args.length == 0){
            sender.sendMessage(ChatColor.RED + "Error, no argument given. Type \"/autocolor help\" for all valid args!");
    		return true;
    	}
    	// Built before dispatch so all three permission refusals share it: & codes become colors
    	// and %player% becomes the sender's name.
    	String noperms = ChatColor.translateAlternateColorCodes ('&', Main.plugin.getLang().getString("noperms"))
    			.replace("%player%", sender.getName());
    	// Matched case-sensitively, unlike reload and info, so /autocolor HELP falls through to
    	// the invalid-argument error.
    	if (args[0].equals("help")) {
    		if (sender.hasPermission("AC.help")) {
    			sender.sendMessage(ChatColor.GREEN+"-----" + ChatColor.RED+"[AutoColor]" + ChatColor.GREEN+"-----");
				sender.sendMessage("Showing this - " + ChatColor.GOLD+ "/autocolor help");
				sender.sendMessage("Reload plugin - " + ChatColor.GOLD + "/autocolor reload");
				sender.sendMessage("Showing version - " + ChatColor.GOLD + "/autocolor info");
				sender.sendMessage(ChatColor.GREEN + "---------------------");
				return true;
				} else {
					sender.sendMessage(noperms);
    				return true; }
    	}
          if (args[0].equalsIgnoreCase("reload")) {
        	  if (sender.hasPermission("AC.reload")) {
              sender.sendMessage("Reloading ALL Yamls");
              // Both files are reloaded, but no chat listener is re-chosen, since Main picks Color
              // or ColorPP only when the plugin is enabled.
              this.settings.reloadConfig();
              this.settings.reloadData();
              sender.sendMessage(ChatColor.GREEN + "All YAMLS reloaded successfully!");
              return true;
              } else {
            	  sender.sendMessage(noperms);
      		return true;
      		}
          }
          if (args[0].equalsIgnoreCase("info")) {
        	  if (sender.hasPermission("AC.info")) {
              sender.sendMessage(ChatColor.GREEN+"-----" + ChatColor.RED+"[AutoColor]" + ChatColor.GREEN+"-----");
              sender.sendMessage(ChatColor.GOLD + "  AutoColor RECODE");
              sender.sendMessage(ChatColor.GOLD + "  By ExampleDev");
              sender.sendMessage(ChatColor.GOLD + "     Version: "+"1.0");
              sender.sendMessage(ChatColor.GREEN + "---------------------");
              return true;
              } else {
            	  sender.sendMessage(noperms);
      			return true; }
          }
          sender.sendMessage(ChatColor.RED + "Error, \"" + args[0] + "\" is not valid. Type \"/autocolor help\" for all valid args!");
          return true;
    }
    return false;
}

}
