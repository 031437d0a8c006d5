/*
 * Toggles the sender (no arguments) or one named online player in the shared Gat.mutedPlayers
 * collection, after refusing non-players and players who are neither OP nor holders of gat.mute.
 * Each toggle checks contains first and then removes or adds, so running the command twice
 * restores the earlier state.
 */
package me.elberia.gat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MuteCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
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

            // The cast holds because non-player senders already returned above.
            Player player = (Player) sender;
            if(Gat.mutedPlayers.contains(player)) {
                Gat.mutedPlayers.remove(player);
                sender.sendMessage(ChatColor.GREEN + "You are not muted anymore!");
                return true;
            }

            Gat.mutedPlayers.add(player);
            sender.sendMessage(ChatColor.RED + "You are now muted!");

        } else if(args.length == 1) {

            // Resolves online players only; null covers both offline and unknown names.
            Player player = Bukkit.getPlayer(args[0]);
            if(player == null) {
                sender.sendMessage(ChatColor.RED + "This person doesn't exist or is offline");
                return true;
            }

            if(Gat.mutedPlayers.contains(player)) {
                Gat.mutedPlayers.remove(player);
                player.sendMessage(ChatColor.GREEN + "You are not muted anymore!");
                sender.sendMessage(ChatColor.GREEN + player.getName() + " is not muted anymore!");
                return true;
            }

            // Both the target and the sender are told; if the target is the sender, both messages
            // reach the same player.
            Gat.mutedPlayers.add(player);
            player.sendMessage(ChatColor.RED + "You are now muted!");
            sender.sendMessage(ChatColor.RED + player.getName() + " is now muted!");

        }

        // Two or more arguments skip both branches and change nothing.
        return true;
    }
}
