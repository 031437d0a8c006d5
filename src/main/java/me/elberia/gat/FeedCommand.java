/*
 * Fills the hunger bar for the sending player or for a named online player. Only players may use
 * it, and they need op or gat.feed.
 */
package me.elberia.gat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FeedCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        if(!(commandSender instanceof Player)) {
            commandSender.sendMessage(ChatColor.RED + "You have to be player to use this command");
            return true;
        }
        // Senders without permission get no message; the command simply ends.
        if(!commandSender.isOp() && !commandSender.hasPermission("gat.feed")) {
            return true;
        }
        Player p = (Player)commandSender;
        if(args.length == 0) {
            // 20 is the top of the food bar. Only the food level is set here.
            p.setFoodLevel(20);
            p.sendMessage(ChatColor.GREEN + "You are not hungry anymore");
        }else if(args.length >= 1) {
            Player target = Bukkit.getPlayer(args[0]);
            if(target == null) {
                p.sendMessage(ChatColor.RED + "This person doesn't exist or is offline");
                return true;
            }
            target.setFoodLevel(20);
            target.sendMessage(ChatColor.GREEN + "You are not hungry anymore");
            p.sendMessage(ChatColor.GREEN + target.getName() + " is not hungry anymore");
        }
        return true;
    }
}
