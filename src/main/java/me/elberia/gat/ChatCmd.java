/*
 * Sets the shared static chat flag in Gat on or off, or floods every online player's chat with
 * blank lines, for senders with op or gat.chat. The chat listener in Events reads the flag and
 * cancels messages from non-ops while it is false.
 */
package me.elberia.gat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatCmd implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if(commandSender.isOp() || commandSender.hasPermission("gat.chat")) {
            // Exactly one argument is accepted. The mode is lower-cased before matching, so "OFF",
            // "Off" and "off" all behave the same.
            if(strings.length != 1) {
                commandSender.sendMessage(ChatColor.RED + "Usage: /chat ON/OFF/CLEAR");
                return true;
            }
            switch(strings[0].toLowerCase()) {
                case "on":
                    Gat.isChatEnabled = true;
                    for(Player ps : Bukkit.getOnlinePlayers()) {
                        ps.sendMessage(ChatColor.DARK_GREEN + "Chat has been enabled!");
                    }
                    break;
                case "off":
                    Gat.isChatEnabled = false;
                    for(Player ps : Bukkit.getOnlinePlayers()) {
                        ps.sendMessage(ChatColor.RED + "Chat has been disabled!");
                    }
                    break;
                case "clear":
                    for(Player ps : Bukkit.getOnlinePlayers()) {
                        // One hundred blank lines scroll earlier messages out of each player's
                        // visible chat, and the notice is sent after them so it lands at the
                        // bottom.
                        for(int i = 0; i < 100; i++) {
                            ps.sendMessage(" ");
                        }
                        ps.sendMessage(ChatColor.DARK_GREEN + "Chat has been cleared!");
                    }
                    commandSender.sendMessage(ChatColor.DARK_GREEN + "You cleared the chat.");
                    break;
                default:
                    commandSender.sendMessage(ChatColor.RED + "Usage: /chat ON/OFF/CLEAR");
            }
        }else {
            commandSender.sendMessage("You have to be OP or have permission (gat.chat) to use this command!");
            return true;
        }
        return true;
    }
}
