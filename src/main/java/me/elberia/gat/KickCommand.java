/*
 * Kicks a player off the server with a multi-line reason built from color codes and newline
 * breaks, naming the kicker at the end. Player senders need OP or gat.kick, while console skips
 * that check. With one argument the default reason is used, and with two the second argument
 * becomes the reason. Because arguments are split on spaces, a reason can only be one word, and
 * three or more arguments reach the final return without kicking anyone.
 */
package me.elberia.gat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KickCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
        if(sender instanceof Player) {
            if(!sender.isOp() && !sender.hasPermission("gat.kick")) {
                sender.sendMessage(ChatColor.RED + "You have to be op or have permission (gat.kick) to use this command!");
                return true;
            }
            // With no arguments a player sender kicks themselves, with their own name shown as the
            // kicker.
            if(args.length == 0) {
                ((Player) sender).kickPlayer(ChatColor.DARK_RED + "GAT" + ChatColor.DARK_GREEN + "\nYou got kicked for\nDefault reason\nBy " + sender.getName());
                return true;
            } else if(args.length == 1) {
                Player onlinePlayer = Bukkit.getPlayer(args[0]);
                if(onlinePlayer == null) {
                    sender.sendMessage(ChatColor.RED + "This person doesn't exist or is offline");
                    return true;
                }
                // The confirmation goes out before kickPlayer, so the sender sees it even when the
                // target is the sender.
                sender.sendMessage(ChatColor.DARK_GREEN + "You kicked " + onlinePlayer.getName());
                onlinePlayer.kickPlayer(ChatColor.DARK_RED + "GAT" + ChatColor.DARK_GREEN + "\nYou got kicked for\nDefault reason\nBy " + sender.getName());
                return true;
            } else if(args.length == 2) {
                Player onlinePlayer = Bukkit.getPlayer(args[0]);
                if(onlinePlayer == null) {
                    sender.sendMessage(ChatColor.RED + "This person doesn't exist or is offline");
                    return true;
                }
                sender.sendMessage(ChatColor.DARK_GREEN + "You kicked " + onlinePlayer.getName());
                // For example, "/kick Steve griefing" gives a screen reading GAT, "You got kicked
                // for", "griefing", then "By" plus the sender's name, each on its own line.
                onlinePlayer.kickPlayer(ChatColor.DARK_RED + "GAT" + ChatColor.DARK_GREEN + "\nYou got kicked for\n" + args[1] + "\nBy " + sender.getName());
                return true;
            }
        } else {
            // Console has no player to kick, so the no-argument case only replies.
            if(args.length == 0) {
                sender.sendMessage(ChatColor.RED + "You are Console. You can't kick yourself!");
                return true;
            } else if(args.length == 1) {
                Player onlinePlayer = Bukkit.getPlayer(args[0]);
                if(onlinePlayer == null) {
                    sender.sendMessage(ChatColor.RED + "This person doesn't exist or is offline");
                    return true;
                }
                sender.sendMessage(ChatColor.DARK_GREEN + "You kicked " + onlinePlayer.getName());
                onlinePlayer.kickPlayer(ChatColor.DARK_RED + "GAT" + ChatColor.DARK_GREEN + "\nYou got kicked for\nDefault reason\nBy Console");
                return true;
            } else if(args.length == 2) {
                Player onlinePlayer = Bukkit.getPlayer(args[0]);
                if(onlinePlayer == null) {
                    sender.sendMessage(ChatColor.RED + "This person doesn't exist or is offline");
                    return true;
                }
                sender.sendMessage(ChatColor.DARK_GREEN + "You kicked " + onlinePlayer.getName());
                onlinePlayer.kickPlayer(ChatColor.DARK_RED + "GAT" + ChatColor.DARK_GREEN + "\nYou got kicked for\n" + args[1] + "\nBy Console");
                return true;
            }
        }
        // Reached with three or more arguments; true suppresses the usage message.
        return true;
    }

}
