/*
 * Teleports the calling player to the location saved by SetSpawnCommand under spawn.location,
 * refusing non-players and telling the player when nothing is saved yet.
 */
package me.elberia.gat;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpawnCommand implements CommandExecutor {

    private Gat plugin = Gat.getInstance();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;

            // When allowcommands.spawn is true any player may use the command; when it is false or
            // absent, getBoolean gives false and only OP or gat.spawn holders pass.
            if (!this.plugin.getConfig().getBoolean("allowcommands.spawn") && !p.isOp() && !p.hasPermission("gat.spawn")) {
                p.sendMessage(ChatColor.RED + "You have to be OP or have permission (gat.spawn) to use this command");
                return true;
            }

            // getLocation returns null when the key is missing or does not hold a location, which
            // is the not-set case handled below.
            Location loc = this.plugin.getConfig().getLocation("spawn.location");
            if (loc == null) {
                p.sendMessage(ChatColor.RED + "Spawn is not set yet, use /setspawn first!");
                return true;
            }
            p.teleport(loc);
            p.sendMessage("Teleported to spawn!");
            return true;
        }
        sender.sendMessage("You have to be a player to use /spawn command!");

        return true;
    }
}
