/*
 * Toggles invulnerability for the sending player or a named online target, for player senders with
 * op or gat.god. The current state is read straight from the player's own invulnerable flag, so
 * unlike flight there is no shared collection to keep in step.
 */
package me.elberia.gat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GodCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        if(commandSender instanceof Player) {
            Player p = (Player)commandSender;
            if(p.isOp() || p.hasPermission("gat.god")) {
                if(args.length == 0) {
                    // Each call flips the flag: an invulnerable player becomes vulnerable, and a
                    // vulnerable one becomes invulnerable.
                    if(p.isInvulnerable()) {
                        p.setInvulnerable(false);
                        p.sendMessage(ChatColor.GREEN + "You are no longer invulnerable");
                    }else {
                        p.setInvulnerable(true);
                        p.sendMessage(ChatColor.GREEN + "You are now invulnerable");
                    }
                }else if(args.length >= 1) {
                    // Only the first argument is read. Extra arguments are ignored, and an unknown
                    // or offline name stops the command.
                    Player target = Bukkit.getPlayer(args[0]);
                    if(target == null) {
                        p.sendMessage(ChatColor.RED + "This person doesn't exist or is offline!");
                        return true;
                    }
                    if(target.isInvulnerable()) {
                        target.setInvulnerable(false);
                        target.sendMessage(ChatColor.GREEN + "You are no longer invulnerable");
                        p.sendMessage(ChatColor.GREEN + target.getName() + " is no longer invulnerable");
                    } else {
                        target.setInvulnerable(true);
                        target.sendMessage(ChatColor.GREEN + "You are now invulnerable");
                        p.sendMessage(ChatColor.GREEN + target.getName() + " is now invulnerable");
                    }
                }
            }else {
                p.sendMessage(ChatColor.RED + "You have to be OP or have permission (gat.god) to use this command.");
                return true;
            }
        }else {
            commandSender.sendMessage(ChatColor.RED + "You have to be player to use this command.");
        }
        return true;
    }
}
