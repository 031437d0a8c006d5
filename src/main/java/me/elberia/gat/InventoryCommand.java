package me.elberia.gat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Serves /inventory and /enderchest: opens the inventory or the ender chest of the sender or of a
 * named online player, for the sender to see.
 */
public class InventoryCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        if(!(commandSender instanceof Player)) {
            commandSender.sendMessage(ChatColor.RED + "You have to be player to use this command");
            return true;
        }
        Player p = (Player)commandSender;
        // The permission follows the command: gat.inventory or gat.enderchest.
        String permission = "gat." + command.getName();
        if(!p.isOp() && !p.hasPermission(permission)) {
            p.sendMessage(ChatColor.RED + "You have to be OP or have permission (" + permission + ") to use this command.");
            return true;
        }
        Player target = p;
        if(args.length >= 1) {
            target = Bukkit.getPlayer(args[0]);
            if(target == null) {
                p.sendMessage(ChatColor.RED + "This person doesn't exist or is offline");
                return true;
            }
        }
        p.openInventory(command.getName().equals("enderchest") ? target.getEnderChest() : target.getInventory());
        return true;
    }
}
