/*
 * Handles /heal. A console sender is refused, and so is a player who is neither op nor holds
 * gat.heal. Otherwise the sender is set to 20 health, or, given an argument, the online player
 * that the first argument names; each is told. Arguments after the first are ignored.
 */
package me.elberia.gat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sets health to 20, full, for the sender or for a named online player.
 */
public class HealCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        if(!(commandSender instanceof Player)) {
            commandSender.sendMessage(ChatColor.RED + "You have to be player to use this command");
            return true;
        }
        Player p = (Player)commandSender;
        if(!p.isOp() && !p.hasPermission("gat.heal")) {
            p.sendMessage(ChatColor.RED + "You have to be OP or have permission (gat.heal) to use this command.");
            return true;
        }
        if(args.length == 0) {
            p.setHealth(20);
            p.sendMessage(ChatColor.GREEN + "You have been healed");
        }else {
            // Null for a name that matches no online player, which is reported without healing
            // anyone.
            Player target = Bukkit.getPlayer(args[0]);
            if(target == null) {
                p.sendMessage(ChatColor.RED + "This person doesn't exist or is offline");
                return true;
            }
            target.setHealth(20);
            target.sendMessage(ChatColor.GREEN + "You have been healed");
            p.sendMessage(ChatColor.GREEN + target.getName() + " has been healed");
        }
        // Every path returns true, so the server never answers with the command's usage text.
        return true;
    }
}
