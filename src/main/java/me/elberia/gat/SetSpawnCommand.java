/*
 * Stores the calling player's current location under spawn.location in the plugin config and
 * writes the config to disk, where SpawnCommand reads it back.
 */
package me.elberia.gat;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetSpawnCommand implements CommandExecutor {

    /**
     * Set once when the executor is constructed, so Gat.getInstance() must already return the
     * plugin at that point.
     */
    private Gat plugin = Gat.getInstance();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if(sender instanceof Player) {
            if(!sender.isOp() && !sender.hasPermission("gat.setspawn")) {
                sender.sendMessage(ChatColor.RED + "You have to be OP or have permission (gat.setspawn) to use this command");
                return true;
            }
            Player p = (Player) sender;
            Location loc = p.getLocation();
            this.plugin.getConfig().set("spawn.location", loc);
            // Without saveConfig the new spawn would stay only in memory and never reach the
            // config file.
            this.plugin.saveConfig();
            p.sendMessage("Set spawn location to your position!");
            return true;
        }
        sender.sendMessage("You have to be a player to use /setspawn command!");
        return true;
    }

}
