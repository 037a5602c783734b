/*
 * Plugin entry point. On enable it copies out and loads lang.yml, publishes itself in the static
 * plugin field and sets up SettingsManager. It then registers the AC.* permissions and wires the
 * commands and the one chat listener the config selects. The order matters: settings must be set
 * up before the config is read to choose between Color and ColorPP, and plugin must be set before
 * AutoColor reads the lang file through it. If updater is true, it also compares the running
 * version with the first line fetched from the configured update URL.
 */
package me.FenbeNex.AutoColor2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.bukkit.ChatColor;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main
extends JavaPlugin {
	
	Menu menu;
	SettingsManager settings = SettingsManager.getInstance();
	public static Main plugin;
	private File langFile = null;
	/**
	 * Loaded from lang.yml in onEnable; getLang hands it to AutoColor for the noperms text.
	 */
	public YamlConfiguration lang = new YamlConfiguration();
	
	/**
	 * Each AC.* node is created here and registered in onEnable. The chat and command classes
	 * check the same names as plain strings, so a renamed node must be changed in both places.
	 */
	public Permission reload = new Permission("AC.reload");
	public Permission info = new Permission("AC.info");
	public Permission help = new Permission("AC.help");
	public Permission white = new Permission("AC.white");
	public Permission dblue = new Permission("AC.dblue");
	public Permission dgreen = new Permission("AC.dgreen");
	public Permission daqua = new Permission("AC.daqua");
	public Permission dred = new Permission("AC.dred");
	public Permission dpurple = new Permission("AC.dpurple");
	public Permission gold = new Permission("AC.gold");
	public Permission gray = new Permission("AC.gray");
	public Permission dgray = new Permission("AC.dgray");
	public Permission blue = new Permission("AC.blue");
	public Permission green = new Permission("AC.green");
	public Permission aqua = new Permission("AC.aqua");
	public Permission lpurple = new Permission("AC.lpurple");
	public Permission yellow = new Permission("AC.yellow");
	public Permission black = new Permission("AC.black");
	public Permission red = new Permission("AC.red");

	public void onEnable() {
		menu = new Menu(this);
		final PluginManager pm = this.getServer().getPluginManager();
		// The lang file sits in the plugin's data folder; saveDefaultLang copies the bundled
		// lang.yml there only when it is missing, so an edited copy is not overwritten.
		langFile = new File(getDataFolder(), "lang.yml");
		 saveDefaultLang();
      loadLang();
		plugin = this;
		this.settings.setup(this);
		this.settings.reloadData();
		PluginDescriptionFile pdf = this.getDescription();
		this.getServer().getConsoleSender().sendMessage(ChatColor.RED + "------------------");
		this.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + " Auto Color-RECODE");
		this.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "   V. " + pdf.getVersion());
		this.getServer().getConsoleSender().sendMessage(ChatColor.RED + "------------------");
		pm.addPermission(reload);
		pm.addPermission(info);
		pm.addPermission(white);
		pm.addPermission(dblue);
		pm.addPermission(dgreen);
		pm.addPermission(daqua);
		pm.addPermission(dred);
		pm.addPermission(dpurple);
		pm.addPermission(gold);
		pm.addPermission(gray);
		pm.addPermission(dgray);
		pm.addPermission(blue);
		pm.addPermission(green);
		pm.addPermission(aqua);
		pm.addPermission(lpurple);
		pm.addPermission(yellow);
		pm.addPermission(black);
		pm.addPermission(red);
		pm.addPermission(help);
        getCommand("autocolor").setExecutor(new AutoColor());
        // perplayercolor picks one chat listener: true installs ColorPP with the /color command,
        // and false installs Color. Any other value installs neither, and /color gets no executor.
        if (this.settings.getConfig().getString("perplayercolor").equals("true")) {
            new ColorPP(this);
            getCommand("color").setExecutor(new ColorPPCommand());
        } else if (this.settings.getConfig().getString("perplayercolor").equals("false")) {
            new Color(this);
        }
        if (this.settings.getConfig().getString("updater").equals("true")) {
            this.getServer().getConsoleSender().sendMessage(checkVersion());
        }
	}
	
	public String checkVersion() {
        String latestversion;
        boolean isupdate;
        try {
            // Reads only the first line from the update URL and compares it to plugin.yml's
            // version, ignoring case. For example, 1.0 against 1.0 counts as up to date; any other
            // text, even an older version, is reported as an update.
            URL urlv = new URL(this.settings.getConfig().getString("updateurl"));
            BufferedReader in = new BufferedReader(new InputStreamReader(urlv.openStream()));
            try {
                latestversion = in.readLine();
                isupdate = latestversion.equalsIgnoreCase(this.getDescription().getVersion());
            } finally {
                in.close();
            }
        }
        catch (IOException e) {
            // URL and network failures land here and return an empty string, so onEnable prints a
            // blank console line.
            System.out.println("[AutoColor] Can't connect to our servers, are you offline?");
            return "";
        }
        if (isupdate) {
            this.getServer().getConsoleSender().sendMessage("-------------------------");
            this.getServer().getConsoleSender().sendMessage("Auto Color is up to date!");
            return "------------------------";
        }
        this.getServer().getConsoleSender().sendMessage("---------------------------------------------------------------------------------------");
        this.getServer().getConsoleSender().sendMessage(ChatColor.RED + "There is a update avaiable for AutoColor V." + latestversion + ",  Download it from " + ChatColor.GOLD + ChatColor.BOLD + " http://autocolor.example/download");
        return "---------------------------------------------------------------------------------------";
    }


	
	  private void saveDefaultLang()
	  {
	   if (!this.langFile.exists()) {
	      saveResource("lang.yml", false);
	    } 
      
	  }

	  private void loadLang()
	  {
      try
      {
          // Failures are only printed, and the plugin carries on enabling.
          this.lang.load(this.langFile);
        
      }
      catch (FileNotFoundException e)
      {
          e.printStackTrace();
      }
      catch (IOException e)
      {
            e.printStackTrace();
      }
      catch (InvalidConfigurationException e)
      {
          e.printStackTrace();
      }
	 }

	  public YamlConfiguration getLang(){
		  return lang;
	  }
	  
	  /**
	   * Writes the in-memory lang back to the lang.yml path set in onEnable.
	   */
	  public void saveLang(){
		  try {
			this.lang.save(langFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	  }
	
}
