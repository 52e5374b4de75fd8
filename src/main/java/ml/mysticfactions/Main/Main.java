/*
 * Stops players who are not operators from running a fixed set of help, version and plugin-list
 * commands, and replies with a message from the plugin config instead. The listener cancels
 * matching commands in the preprocess event, before the server runs them. The command handler lets
 * operators show, reload, or change the two config keys "Prefix" and "PluginsMessage". Every other
 * sender gets that same reply for any command.
 */
package ml.mysticfactions.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	public void onEnable() {
		// Registers this same object as the listener, so onPlayerCommandPreprocess only runs after
		// this line.
		getServer().getPluginManager().registerEvents(this, this);
		final ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
		console.sendMessage("Has Been Enabled!");
		// Merges the bundled default values into the loaded config, and saveConfig writes them to
		// disk, so the later getString calls for "Prefix" and "PluginsMessage" find values.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	public void onDisable() {
		final ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
		console.sendMessage("Has Been Disabled!");
	}
	
	/**
	 * Every path returns true, so Bukkit never prints a usage message. Operators are routed by
	 * command name. An operator whose command name matches no branch reaches the final return with
	 * no reply.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (sender.isOp() && cmd.getName().equalsIgnoreCase("antimsg")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix") + " &8-&r " + getConfig().getString("PluginsMessage")));
			return true;
		}
		if(sender.isOp()) {
			if(sender.isOp()) {
			if(cmd.getName().equalsIgnoreCase("antirl")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix") + " &8-&r " + " Created By Pebble..."));
				// Re-reads the file from disk. Edits from setprefix and setmsg survive this
				// because each one has already called saveConfig.
				reloadConfig();
				sender.sendMessage(ChatColor.LIGHT_PURPLE + "Config Reloaded!");
				return true;
			}
			}
			} if(sender.isOp()) {
			if(sender.isOp()) {
				if(cmd.getName().equalsIgnoreCase("setprefix")) {
					if(args.length == 0) {
						sender.sendMessage(ChatColor.RED + "Please specify a prefix!");
						return true;
					}else{
						// Each argument is appended with a trailing space. For example, args
						// ["&c[X]"] gives "&c[X] ", and that trailing space is stored in the
						// config as well.
						StringBuilder sb = new StringBuilder();
						for(int i = 0; i < args.length; i++) {
							sb.append(args[i] + " ");
						}
						String joinedArgs = sb.toString();
						// Setting the value and saving right away means the new prefix is used in
						// the next reply, with no reload needed.
						getConfig().set("Prefix", joinedArgs);
						saveConfig();
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&dPrefix set to&7: &r" + joinedArgs));
					return true;
					}
				}
			}
		}if(sender.isOp()) {
			if(cmd.getName().equalsIgnoreCase("setmsg")) {
				if(args.length == 0) {
					sender.sendMessage(ChatColor.RED + "Please specify a message!");
					return true;
				}else{
					StringBuilder sb = new StringBuilder();
					for(int i = 0; i < args.length; i++) {
						sb.append(args[i] + " ");
					}
					String joinedArgs = sb.toString();
					getConfig().set("PluginsMessage", joinedArgs);
					saveConfig();
					// The prefix is read back from the config here, so the confirmation shows
					// whichever prefix is set at this moment.
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix") + " &8- &r" + joinedArgs));
					return true;
				}
			}
		}if(!sender.isOp()) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix") + " &8- &r" + getConfig().getString("PluginsMessage")));
			return true;
		}
		return true;
	}
	
	@EventHandler
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
		Player p = event.getPlayer();
	    // Because && binds tighter than ||, each alternative pairs one message test with the
	    // operator exemption. Most entries need the whole message to match, ignoring case. The
	    // msg, kill, tell and me entries use a case-sensitive contains, so "/bukkit:msg bob hi"
	    // still matches.
	    if (event.getMessage().equals("/?") && !event.getPlayer().isOp() || event.getMessage().equalsIgnoreCase("/help") && !event.getPlayer().isOp() || event.getMessage().equalsIgnoreCase("/bukkit:plugins") && !event.getPlayer().isOp() || event.getMessage().equalsIgnoreCase("/bukkit:?") && !event.getPlayer().isOp() || event.getMessage().equalsIgnoreCase("/bukkit:help") && !event.getPlayer().isOp() || event.getMessage().equalsIgnoreCase("/icanhasbukkit") && !event.getPlayer().isOp() || event.getMessage().equalsIgnoreCase("/version") && !event.getPlayer().isOp() || event.getMessage().equalsIgnoreCase("/ver") && !event.getPlayer().isOp() || event.getMessage().equalsIgnoreCase("/bukkit:ver") && !event.getPlayer().isOp() || event.getMessage().equalsIgnoreCase("/bukkit:about") && !event.getPlayer().isOp() || event.getMessage().equalsIgnoreCase("/bukkit:pl") && !event.getPlayer().isOp() || event.getMessage().contains("/bukkit:msg") && !event.getPlayer().isOp() || event.getMessage().contains("/bukkit:kill") && !event.getPlayer().isOp() || event.getMessage().contains("/bukkit:tell") && !event.getPlayer().isOp() || event.getMessage().equalsIgnoreCase("/bukkit:w") && !event.getPlayer().isOp() || event.getMessage().contains("/bukkit:me") && !event.getPlayer().isOp() || event.getMessage().equalsIgnoreCase("/pl") && !event.getPlayer().isOp() || event.getMessage().equalsIgnoreCase("/plugins") && !event.getPlayer().isOp() || event.getMessage().equalsIgnoreCase("/about") && !event.getPlayer().isOp()) {
	    	// Cancelling the event keeps the server from running the command, so the player sees
	    	// only the reply sent below.
	    	event.setCancelled(true);
	      p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix") + " &8-&r " + getConfig().getString("PluginsMessage")));
	      return;
	    }
	}

}
