/*
 * Toggles permission to fly for the sending player or a named online target, for player senders
 * with op or gat.fly. The current state comes from membership in the shared Gat.flyingPlayers
 * collection rather than from the player object, so the collection and setAllowFlight are always
 * changed together.
 */
package me.elberia.gat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCommand implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        if(commandSender instanceof Player) {
            Player p = (Player)commandSender;
            if(p.isOp() || p.hasPermission("gat.fly")) {
                if(args.length == 0) {
                    // A player who was given flight some other way is not in the collection, so
                    // their first toggle grants flight again instead of removing it.
                    if(Gat.flyingPlayers.contains(p)) {
                        p.sendMessage(ChatColor.GREEN + "Now you can't fly!");
                        p.setAllowFlight(false);
                        // Removing the player right after setAllowFlight(false) keeps the
                        // collection in step, so the next call turns flight back on.
                        Gat.flyingPlayers.remove(p);
                    }else {
                        p.sendMessage(ChatColor.GREEN + "Now you can fly!");
                        p.setAllowFlight(true);
                        Gat.flyingPlayers.add(p);
                    }
                }else if(args.length >= 1) {
                    // Only the first argument is read as the target name; extra arguments are
                    // ignored.
                    Player target = Bukkit.getPlayer(args[0]);
                    if(target == null) {
                        p.sendMessage(ChatColor.RED + "This person doesn't exist or is offline!");
                        return true;
                    }
                    if(Gat.flyingPlayers.contains(target)) {
                        target.sendMessage(ChatColor.GREEN + "Now you can't fly!");
                        target.setAllowFlight(false);
                        Gat.flyingPlayers.remove(target);
                        p.sendMessage(ChatColor.GREEN + target.getName() + " now can't fly!");
                    }else {
                        target.sendMessage(ChatColor.GREEN + "Now you can fly!");
                        target.setAllowFlight(true);
                        Gat.flyingPlayers.add(target);
                        p.sendMessage(ChatColor.GREEN + target.getName() + " now can fly!");
                    }
                }
            }else {
                p.sendMessage(ChatColor.RED + "You have to be OP or have permission (gat.fly) to use this command.");
                return true;
            }
        }else {
            commandSender.sendMessage(ChatColor.RED + "You have to be a player to use this command!");
        }
        return true;
    }
}
