/*
 * Hides a player from everyone online and broadcasts a fake "left the game" line, or reverses both
 * with a fake "joined the game" line. Which of the two happens depends on whether the player is
 * already in the shared Gat.vanishedPlayers collection. With no arguments the sender is toggled;
 * with one or more, only the first names the target and the rest are ignored. The sender must be
 * OP or hold gat.vanish, but the target needs neither. This command only changes visibility for
 * players who are online when it runs.
 */
package me.elberia.gat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VanishCmd implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {

        // Console, command blocks and any other sender that is not a player are ignored without
        // any reply.
        if(!(commandSender instanceof Player)) return true;

        Player player = (Player) commandSender;
        if(!player.isOp() && !player.hasPermission("gat.vanish")) {
            player.sendMessage(ChatColor.RED + "You must be OP or have permission (gat.vanish) to use this command");
            return true;
        }

        if(args.length == 0) {

            if(Gat.vanishedPlayers.contains(player)) {

                // The loop includes the vanished player as a viewer, so they also see the fake
                // join line.
                for(Player viewer : Bukkit.getOnlinePlayers()) {
                    viewer.showPlayer(player);
                    viewer.sendMessage(ChatColor.DARK_GREEN + "[" + ChatColor.GREEN + "+" + ChatColor.DARK_GREEN + "] " + player.getName() + ChatColor.WHITE + " joined the game");
                    // The branch was chosen by the contains check above, so changing membership
                    // here does not switch branches partway through the loop.
                    Gat.vanishedPlayers.remove(player);
                }

                player.sendMessage(ChatColor.GREEN + "You are not invisible anymore!");

            } else {
                for(Player viewer : Bukkit.getOnlinePlayers()) {
                    viewer.hidePlayer(player);
                    viewer.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.RED + "-" + ChatColor.DARK_RED + "] " + player.getName() + ChatColor.WHITE + " left the game");
                    Gat.vanishedPlayers.add(player);
                }
                player.sendMessage(ChatColor.GREEN + "You are now invisible!");
            }

        } else if(args.length >= 1) {
            // Offline or unknown names give null, and the command stops before any broadcast.
            Player targetPlayer = Bukkit.getPlayer(args[0]);
            if(targetPlayer == null) {
                player.sendMessage(ChatColor.RED + "This person doesn't exist or is offline");
                return true;
            }

            if(Gat.vanishedPlayers.contains(targetPlayer)) {

                for(Player viewer : Bukkit.getOnlinePlayers()) {
                    viewer.showPlayer(targetPlayer);
                    viewer.sendMessage(ChatColor.DARK_GREEN + "[" + ChatColor.GREEN + "+" + ChatColor.DARK_GREEN + "] " + targetPlayer.getName() + ChatColor.WHITE + " joined the game");
                    Gat.vanishedPlayers.remove(targetPlayer);
                }

                player.sendMessage(ChatColor.GREEN + targetPlayer.getName() + " is not invisible anymore!");
                // Both sender and target are told; if the target is the sender, that player gets
                // two messages.
                targetPlayer.sendMessage(ChatColor.GREEN + "You are not invisible anymore!");

            } else {
                for(Player viewer : Bukkit.getOnlinePlayers()) {
                    viewer.hidePlayer(targetPlayer);
                    viewer.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.RED + "-" + ChatColor.DARK_RED + "] " + targetPlayer.getName() + ChatColor.WHITE + " left the game");
                    Gat.vanishedPlayers.add(targetPlayer);
                }
                player.sendMessage(ChatColor.GREEN + targetPlayer.getName() + " is now invisible!");
                targetPlayer.sendMessage(ChatColor.GREEN + "You are now invisible!");
            }

        }
        return true;
    }
}
