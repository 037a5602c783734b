/*
 * Runs /color, which lets a player save a personal chat color for ColorPP to apply. With no
 * argument it opens the shared menu inventory when the config's menu value is true. With a color
 * key it checks that color's AC.* permission, then stores the key plus the player's name under the
 * player's UUID in the data YAML and calls saveData. The blank key deletes the entry. Only players
 * may run it, and Main sets this executor only when perplayercolor is true.
 */
package me.FenbeNex.AutoColor2;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ColorPPCommand
        implements CommandExecutor {
	
    Menu menu;
    Main main;
    /**
     * This is the same singleton that Main and the listeners use, so a value set here is what
     * ColorPP reads on the next message.
     */
    SettingsManager settings = SettingsManager.getInstance();

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only a player can choose, since the UUID is the storage key.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players can choose a color!");
            return true;
        }
        Player player = (Player) sender;
        if (label.equals("color")) {
            if (args.length == 0) {
                // The menu setting is compared as the text true or false, not parsed as a boolean.
                if (this.settings.getConfig().getString("menu").equals("true")) {
                    // Menu.inv is a static field, so every player opens the same inventory
                    // instance.
                    player.openInventory(Menu.inv);
                    return true;
                } else if (this.settings.getConfig().getString("menu").equals("false")) {
                    sender.sendMessage(ChatColor.RED + "Menu is not activated!");
                    return true;
                }
            } else if (args[0].equals("black")) {
                // Without the permission, nothing is saved or sent and control drops to the final
                // return false; every color branch works this way.
                if (sender.hasPermission("AC.black")) {
                    // The value is the key, a space, then the sender's name, for example red Steve
                    // for a player named Steve; ColorPP uses only the first word. Setting a new
                    // value replaces any earlier choice under the same UUID.
                    this.settings.getData().set(player.getUniqueId().toString(), "black " + sender.getName());
                    this.settings.saveData();
                    return true;
                }
            } else if (args[0].equals("dblue")) {
                if (sender.hasPermission("AC.dblue")) {
                    this.settings.getData().set(player.getUniqueId().toString(), "dblue " + sender.getName());
                    this.settings.saveData();
                    return true;
                }
            } else if (args[0].equals("dgreen")) {
                if (sender.hasPermission("AC.dgreen")) {
                    this.settings.getData().set(player.getUniqueId().toString(), "dgreen " + sender.getName());
                    this.settings.saveData();
                    return true;
                }
            } else if (args[0].equals("daqua")) {
                if (sender.hasPermission("AC.daqua")) {
                    this.settings.getData().set(player.getUniqueId().toString(), "daqua " + sender.getName());
                    this.settings.saveData();
                    return true;
                }
            } else if (args[0].equals("dred")) {
                if (sender.hasPermission("AC.dred")) {
                    this.settings.getData().set(player.getUniqueId().toString(), "dred " + sender.getName());
                    this.settings.saveData();
                    return true;
                }
            } else if (args[0].equals("dpurple")) {
                if (sender.hasPermission("AC.dpurple")) {
                    this.settings.getData().set(player.getUniqueId().toString(), "dpurple " + sender.getName());
                    this.settings.saveData();
                    return true;
                }
            } else if (args[0].equals("gold")) {
                if (sender.hasPermission("AC.gold")) {
                    this.settings.getData().set(player.getUniqueId().toString(), "gold " + sender.getName());
                    this.settings.saveData();
                    return true;
                }
            } else if (args[0].equals("gray")) {
                if (sender.hasPermission("AC.gray")) {
                    this.settings.getData().set(player.getUniqueId().toString(), "gray " + sender.getName());
                    this.settings.saveData();
                    return true;
                }
            } else if (args[0].equals("dgray")) {
                if (sender.hasPermission("AC.dgray")) {
                    this.settings.getData().set(player.getUniqueId().toString(), "dgray " + sender.getName());
                    this.settings.saveData();
                    return true;
                }
            } else if (args[0].equals("blue")) {
                if (sender.hasPermission("AC.blue")) {
                    this.settings.getData().set(player.getUniqueId().toString(), "blue " + sender.getName());
                    this.settings.saveData();
                    return true;
                }
            } else if (args[0].equals("green")) {
                if (sender.hasPermission("AC.green")) {
                    this.settings.getData().set(player.getUniqueId().toString(), "green " + sender.getName());
                    this.settings.saveData();
                    return true;
                }
            } else if (args[0].equals("aqua")) {
                if (sender.hasPermission("AC.aqua")) {
                    this.settings.getData().set(player.getUniqueId().toString(), "aqua " + sender.getName());
                    this.settings.saveData();
                    return true;
                }
            } else if (args[0].equals("red")) {
                if (sender.hasPermission("AC.red")) {
                    this.settings.getData().set(player.getUniqueId().toString(), "red " + sender.getName());
                    this.settings.saveData();
                    return true;
                }
            } else if (args[0].equals("lpurple")) {
                if (sender.hasPermission("AC.lpurple")) {
                    this.settings.getData().set(player.getUniqueId().toString(), "lpurple " + sender.getName());
                    this.settings.saveData();
                    return true;
                }
            } else if (args[0].equals("yellow")) {
                if (sender.hasPermission("AC.yellow")) {
                    this.settings.getData().set(player.getUniqueId().toString(), "yellow " + sender.getName());
                    this.settings.saveData();
                    return true;
                }
            } else if (args[0].equals("white")) {
                if (sender.hasPermission("AC.white")) {
                    this.settings.getData().set(player.getUniqueId().toString(), "white " + sender.getName());
                    this.settings.saveData();
                    return true;
                }
            } else if (args[0].equals("blank")) {
                this.settings.getData().set(player.getUniqueId().toString(), null);
                this.settings.saveData();
                return true;
            } else {
                sender.sendMessage(ChatColor.RED + args[0] + ", is no valid argument!");
                return true;
            }
        }
        // Reached for a label other than color, for a menu value other than true or false, or for
        // a color the sender lacks permission for; Bukkit then shows the command's usage.
        return false;
    }
}
