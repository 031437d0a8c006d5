/*
 * Prints a fixed, colored list of the plugin's commands, grouped as normal, admin and server
 * commands. A player who fails the check below gets a denial instead. Console and other non-player
 * senders always get the list.
 */
package me.elberia.gat;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HelpCmd implements CommandExecutor {

    /**
     * The plugin instance is fetched once, when the executor is created. getConfig() is still
     * called on each command, so a reloaded allowcommands.help value takes effect without
     * recreating the executor.
     */
    private Gat plugin = Gat.getInstance();

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if(commandSender instanceof Player) {
            Player p = (Player)commandSender;
            // When allowcommands.help is true, any player sees the list. Otherwise op or gat.help
            // is needed.
            if(plugin.getConfig().getBoolean("allowcommands.help") || p.isOp() || p.hasPermission("gat.help")) {
                // Header and footer lines frame the list. The same text is repeated in the console
                // branch below, so any command added or renamed here must be changed in both
                // places.
                commandSender.sendMessage(ChatColor.GOLD + "----HELP----");
                commandSender.sendMessage(ChatColor.AQUA + "------Normal Commands------");
                commandSender.sendMessage(ChatColor.DARK_GREEN + "/help - This list");
                commandSender.sendMessage(ChatColor.DARK_GREEN + "/spawn - Teleports to spawn");

                commandSender.sendMessage(ChatColor.AQUA + "------Admin Commands------");
                commandSender.sendMessage(ChatColor.DARK_GREEN + "/vanish - Be invisible");
                commandSender.sendMessage(ChatColor.DARK_GREEN + "/heal - Heals you");
                commandSender.sendMessage(ChatColor.DARK_GREEN + "/feed - Feeds you");
                commandSender.sendMessage(ChatColor.DARK_GREEN + "/god - Be invincible");
                commandSender.sendMessage(ChatColor.DARK_GREEN + "/chat - Control chat");
                commandSender.sendMessage(ChatColor.DARK_GREEN + "/gamemode - Control gamemode");
                commandSender.sendMessage(ChatColor.DARK_GREEN + "/fly - You can fly");
                commandSender.sendMessage(ChatColor.DARK_GREEN + "/jail - Lock people movement");
                commandSender.sendMessage(ChatColor.DARK_GREEN + "/mute - Disable player's chat");
                commandSender.sendMessage(ChatColor.DARK_GREEN + "/kick - Kick player from the server");
                commandSender.sendMessage(ChatColor.DARK_GREEN + "/setspawn - Sets the spawn");
                // The entry says troll must be enabled in config.yml, but the list shows it either
                // way.
                commandSender.sendMessage(ChatColor.DARK_GREEN + "/troll - (must enable in config.yml) Trolls player");
                commandSender.sendMessage(ChatColor.DARK_GREEN + "/inventory - Shows player inventory");
                commandSender.sendMessage(ChatColor.DARK_GREEN + "/enderchest - Shows player's ender chest");
                // Ban is listed among the admin commands, and BanCommand itself requires op or
                // gat.ban from players.
                commandSender.sendMessage(ChatColor.DARK_GREEN + "/ban - Bans player");

                commandSender.sendMessage(ChatColor.DARK_GREEN + "------Server Commands------");
                commandSender.sendMessage(ChatColor.DARK_GREEN + "/stop - Shutdown the server");

                commandSender.sendMessage(ChatColor.GOLD + "----HELP----");
            }else {
                // The denial returns early. Every path returns true, so the server never shows the
                // command's usage text.
                p.sendMessage(ChatColor.RED + "(ik its help command but its so if you want only admin) You have to be OP or have permission (gat.help) to use this command!");
                return true;
            }
        }else {
            // Non-player senders skip both the config flag and the permission checks.
            commandSender.sendMessage(ChatColor.GOLD + "----HELP----");
            commandSender.sendMessage(ChatColor.AQUA + "------Normal Commands------");
            commandSender.sendMessage(ChatColor.DARK_GREEN + "/help - This list");
            commandSender.sendMessage(ChatColor.DARK_GREEN + "/spawn - Teleports to spawn");

            commandSender.sendMessage(ChatColor.AQUA + "------Admin Commands------");
            commandSender.sendMessage(ChatColor.DARK_GREEN + "/vanish - Be invisible");
            commandSender.sendMessage(ChatColor.DARK_GREEN + "/heal - Heals you");
            commandSender.sendMessage(ChatColor.DARK_GREEN + "/feed - Feeds you");
            commandSender.sendMessage(ChatColor.DARK_GREEN + "/god - Be invincible");
            commandSender.sendMessage(ChatColor.DARK_GREEN + "/chat - Control chat");
            commandSender.sendMessage(ChatColor.DARK_GREEN + "/gamemode - Control gamemode");
            commandSender.sendMessage(ChatColor.DARK_GREEN + "/fly - You can fly");
            commandSender.sendMessage(ChatColor.DARK_GREEN + "/jail - Lock people movement");
            commandSender.sendMessage(ChatColor.DARK_GREEN + "/mute - Disable player's chat");
            commandSender.sendMessage(ChatColor.DARK_GREEN + "/kick - Kick player from the server");
            commandSender.sendMessage(ChatColor.DARK_GREEN + "/setspawn - Sets the spawn");
            commandSender.sendMessage(ChatColor.DARK_GREEN + "/troll - (must enable in config.yml) Trolls player");
            commandSender.sendMessage(ChatColor.DARK_GREEN + "/inventory - Shows player inventory");
            commandSender.sendMessage(ChatColor.DARK_GREEN + "/enderchest - Shows player's ender chest");
            commandSender.sendMessage(ChatColor.DARK_GREEN + "/ban - Bans player");

            commandSender.sendMessage(ChatColor.DARK_GREEN + "------Server Commands------");
            commandSender.sendMessage(ChatColor.DARK_GREEN + "/stop - Shutdown the server");

            commandSender.sendMessage(ChatColor.GOLD + "----HELP----");
        }
        return true;
    }
}
