/*
 * Toggles the sender (no arguments) or one named online player in and out of the shared
 * Gat.jailedPlayers collection and tells the affected players. Non-players are refused, and
 * players must be OP or hold gat.mute. The code here changes only membership; it does not itself
 * restrict a jailed player.
 */
package me.elberia.gat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class JailCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
        // Refusing non-players here is what lets the no-argument branch cast the sender to Player.
        if(!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "You have to be player to use this command!");
            return true;
        } else {
            Player player = (Player) sender;
            if (!player.isOp() && !player.hasPermission("gat.mute")) {
                player.sendMessage(ChatColor.RED + "You have to be OP or have permission (gat.mute) to use this command.");
                return true;
            }
        }

        if(args.length == 0) {

            Player player = (Player) sender;
            if(Gat.jailedPlayers.contains(player)) {
                Gat.jailedPlayers.remove(player);
                sender.sendMessage(ChatColor.GREEN + "You are not jailed anymore!");
                return true;
            }

            // Reached only when the sender was not already in the collection, so a second /jail
            // with no arguments undoes the first.
            Gat.jailedPlayers.add(player);
            sender.sendMessage(ChatColor.RED + "You are jailed!");

        } else if(args.length == 1) {

            Player player = Bukkit.getPlayer(args[0]);
            if(player == null) {
                sender.sendMessage(ChatColor.RED + "This person doesn't exist or is offline");
                return true;
            }

            if(Gat.jailedPlayers.contains(player)) {
                Gat.jailedPlayers.remove(player);
                player.sendMessage(ChatColor.GREEN + "You are not jailed anymore!");
                sender.sendMessage(ChatColor.GREEN + player.getName() + " is not jailed anymore!");
                return true;
            }

            Gat.jailedPlayers.add(player);
            player.sendMessage(ChatColor.RED + "You are jailed!");
            sender.sendMessage(ChatColor.RED + player.getName() + " is now jailed!");

        }

        // Two or more arguments skip both branches and change nothing; returning true keeps Bukkit
        // from printing the command's usage text.
        return true;
    }
}
