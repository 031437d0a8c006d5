/*
 * Sets the game mode of the sending player, or of a named online target, to survival, creative,
 * adventure or spectator. Only player senders with op or gat.gamemode are served, and any other
 * sender falls through with no reply. The mode can be given as a number from 0 to 3 or by name, in
 * any letter case.
 */
package me.elberia.gat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GamemodeCmd implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] strings) {
        if(sender instanceof Player) {
            Player p = (Player)sender;
            if(p.isOp() || p.hasPermission("gat.gamemode")) {
                // One argument changes the sender's own mode. Two arguments take the mode first
                // and the target name second, as in "/gamemode 1 Steve". Zero or more than two
                // arguments match neither branch, and the command ends silently.
                if(strings.length == 1) {
                    if(!(sender instanceof Player)) {
                        sender.sendMessage(ChatColor.RED + "You have to be player to use this command!");
                        return true;
                    }
                    // Numbers map in order: 0 survival, 1 creative, 2 adventure, 3 spectator. Any
                    // other value matches nothing in this chain.
                    if(strings[0].equalsIgnoreCase("0")) {
                        p.setGameMode(GameMode.SURVIVAL);
                        p.sendMessage(ChatColor.GREEN + "Your gamemode is survival!");
                    }else if(strings[0].equalsIgnoreCase("1")) {
                        p.setGameMode(GameMode.CREATIVE);
                        p.sendMessage(ChatColor.GREEN + "Your gamemode is creative!");
                    }else if(strings[0].equalsIgnoreCase("2")) {
                        p.setGameMode(GameMode.ADVENTURE);
                        p.sendMessage(ChatColor.GREEN + "Your gamemode is adventure!");
                    }else if(strings[0].equalsIgnoreCase("3")) {
                        p.setGameMode(GameMode.SPECTATOR);
                        p.sendMessage(ChatColor.GREEN + "Your gamemode is spectator!");
                    }

                    // The name chain is separate from the number chain, but no input can match
                    // both, so at most one mode change and one message occur. An unrecognised mode
                    // such as "5" or "hardcore" changes nothing and sends no reply.
                    if(strings[0].equalsIgnoreCase("survival")) {
                        p.setGameMode(GameMode.SURVIVAL);
                        p.sendMessage(ChatColor.GREEN + "Your gamemode is survival!");
                    }else if(strings[0].equalsIgnoreCase("creative")) {
                        p.setGameMode(GameMode.CREATIVE);
                        p.sendMessage(ChatColor.GREEN + "Your gamemode is creative!");
                    }else if(strings[0].equalsIgnoreCase("adventure")) {
                        p.setGameMode(GameMode.ADVENTURE);
                        p.sendMessage(ChatColor.GREEN + "Your gamemode is adventure!");
                    }else if(strings[0].equalsIgnoreCase("spectator")) {
                        p.setGameMode(GameMode.SPECTATOR);
                        p.sendMessage(ChatColor.GREEN + "Your gamemode is spectator!");
                    }

                }else if(strings.length == 2) {
                    // The target comes from the second argument, and the first argument is still
                    // read as the mode.
                    Player target = Bukkit.getPlayer(strings[1]);
                    if(target == null) {
                        p.sendMessage(ChatColor.RED + "This person doesn't exist or is offline");
                        return true;
                    }
                    // The sender is told about the change before setGameMode runs on the target.
                    if(strings[0].equalsIgnoreCase("0")) {
                        p.sendMessage(ChatColor.GREEN + "Now gamemode of the target (" + target.getName() + ") is survival");
                        target.setGameMode(GameMode.SURVIVAL);
                        target.sendMessage(ChatColor.GREEN + "Your gamemode is survival!");
                    }else if(strings[0].equalsIgnoreCase("1")) {
                        p.sendMessage(ChatColor.GREEN + "Now gamemode of the target (" + target.getName() + ") is creative");
                        target.setGameMode(GameMode.CREATIVE);
                        target.sendMessage(ChatColor.GREEN + "Your gamemode is creative!");
                    }else if(strings[0].equalsIgnoreCase("2")) {
                        p.sendMessage(ChatColor.GREEN + "Now gamemode of the target (" + target.getName() + ") is adventure");
                        target.setGameMode(GameMode.ADVENTURE);
                        target.sendMessage(ChatColor.GREEN + "Your gamemode is adventure!");
                    }else if(strings[0].equalsIgnoreCase("3")) {
                        p.sendMessage(ChatColor.GREEN + "Now gamemode of the target (" + target.getName() + ") is spectator");
                        target.setGameMode(GameMode.SPECTATOR);
                        target.sendMessage(ChatColor.GREEN + "Your gamemode is spectator!");
                    }

                    // This uses the same name matching as the single-argument case, but applies it
                    // to the target.
                    if(strings[0].equalsIgnoreCase("survival")) {
                        p.sendMessage(ChatColor.GREEN + "Now gamemode of the target (" + target.getName() + ") is survival");
                        target.setGameMode(GameMode.SURVIVAL);
                        target.sendMessage(ChatColor.GREEN + "Your gamemode is survival!");
                    }else if(strings[0].equalsIgnoreCase("creative")) {
                        p.sendMessage(ChatColor.GREEN + "Now gamemode of the target (" + target.getName() + ") is creative");
                        target.setGameMode(GameMode.CREATIVE);
                        target.sendMessage(ChatColor.GREEN + "Your gamemode is creative!");
                    }else if(strings[0].equalsIgnoreCase("adventure")) {
                        p.sendMessage(ChatColor.GREEN + "Now gamemode of the target (" + target.getName() + ") is adventure");
                        target.setGameMode(GameMode.ADVENTURE);
                        target.sendMessage(ChatColor.GREEN + "Your gamemode is adventure!");
                    }else if(strings[0].equalsIgnoreCase("spectator")) {
                        p.sendMessage(ChatColor.GREEN + "Now gamemode of the target (" + target.getName() + ") is spectator");
                        target.setGameMode(GameMode.SPECTATOR);
                        target.sendMessage(ChatColor.GREEN + "Your gamemode is spectator!");
                    }
                }
            }else {
                p.sendMessage(ChatColor.RED + "You have to be OP or have permission (gat.gamemode) to use this command.");
                return true;
            }
        }
        return true;
    }
}
