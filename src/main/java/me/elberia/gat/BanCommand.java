/*
 * Handles a ban command by adding an entry to the server's name ban list and then kicking the
 * online player with a colored, multi-line reason. Player senders need op or gat.ban, while the
 * console needs no permission. The argument count picks the case: with none the sender bans itself
 * (the console is refused), with one a fixed reason is used, and with two the second word becomes
 * the reason. Every path returns true, so the server never prints the command's usage text.
 */
package me.elberia.gat;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BanCommand implements CommandExecutor {

    private Gat plugin = Gat.getInstance();

    /**
     * Arguments arrive split on spaces, so a multi-word reason becomes extra entries. "/ban Steve
     * griefing" bans Steve with reason "griefing", but "/ban Steve for griefing" has three
     * arguments, matches no branch and does nothing.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player)sender;
            if(sender.isOp() || sender.hasPermission("gat.ban")) {
                if(args.length == 0) {
                    // With no arguments a permitted player bans their own name. The two null
                    // arguments give the entry no expiry date and no recorded source, so it lasts
                    // until someone removes it.
                    Bukkit.getBanList(BanList.Type.NAME).addBan(p.getName(), "Congratulations! You just banned yourself. If you want to continue playing please contact Server Administrator to unban you.", null, null);
                    p.kickPlayer(ChatColor.DARK_RED + "GAT" + ChatColor.DARK_GREEN + "\nYou got banned for\nCongratulations! You just banned yourself. If you want to continue playing please contact Server Administrator to unban you.\nBy " + p.getName());
                }else if(args.length == 1) {
                    // Only online players are resolved. A name with no online match yields null,
                    // and the command stops before anything is banned.
                    Player target = Bukkit.getPlayer(args[0]);
                    if(target == null) {
                        sender.sendMessage(ChatColor.RED + "This person doesn't exist or is offline");
                        return true;
                    }
                    p.sendMessage(ChatColor.DARK_GREEN + "You banned " + target.getName());
                    // The ban entry is written before the kick, so the kicked player is already
                    // barred when they try to reconnect.
                    Bukkit.getBanList(BanList.Type.NAME).addBan(target.getName(), "Default reason", null, null);
                    target.kickPlayer(ChatColor.DARK_RED + "GAT" + ChatColor.DARK_GREEN + "\nYou got banned for\nDefault reason\nBy " + p.getName());
                }else if(args.length == 2) {
                    Player target = Bukkit.getPlayer(args[0]);
                    if(target == null) {
                        sender.sendMessage(ChatColor.RED + "This person doesn't exist or is offline");
                        return true;
                    }
                    p.sendMessage(ChatColor.DARK_GREEN + "You banned " + target.getName());
                    Bukkit.getBanList(BanList.Type.NAME).addBan(target.getName(), args[1], null, null);
                    target.kickPlayer(ChatColor.DARK_RED + "GAT" + ChatColor.DARK_GREEN + "\nYou got banned for\n" + args[1] + "\nBy " + p.getName());
                }
            }else {
                sender.sendMessage(ChatColor.RED + "You have to be op or have permission (gat.ban) to use this command!");
                return true;
            }
        }else{
            // The console path mirrors the player one but skips the permission check and signs the
            // kick message as Console.
            if(args.length == 0) {
                sender.sendMessage(ChatColor.RED + "You are Console. You can't ban yourself!");
            }else if(args.length == 1) {
                Player target = Bukkit.getPlayer(args[0]);
                if(target == null) {
                    sender.sendMessage(ChatColor.RED + "This person doesn't exist or is offline");
                    return true;
                }
                sender.sendMessage(ChatColor.DARK_GREEN + "You banned " + target.getName());
                Bukkit.getBanList(BanList.Type.NAME).addBan(target.getName(), "Default reason", null, null);
                target.kickPlayer(ChatColor.DARK_RED + "GAT" + ChatColor.DARK_GREEN + "\nYou got banned for\nDefault reason\nBy Console");
            }else if(args.length == 2) {
                Player target = Bukkit.getPlayer(args[0]);
                if(target == null) {
                    sender.sendMessage(ChatColor.RED + "This person doesn't exist or is offline");
                    return true;
                }
                sender.sendMessage(ChatColor.DARK_GREEN + "You banned " + target.getName());
                Bukkit.getBanList(BanList.Type.NAME).addBan(target.getName(), args[1], null, null);
                target.kickPlayer(ChatColor.DARK_RED + "GAT" + ChatColor.DARK_GREEN + "\nYou got banned for\n" + args[1] + "\nBy Console");
            }
        }
        return true;
    }
}
