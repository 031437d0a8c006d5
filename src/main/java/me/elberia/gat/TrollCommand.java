/*
 * Makes every online player see, twice, a chat-style line that appears to come from a chosen
 * player, formatted as "<name> text" and sent directly rather than through the chat system. The
 * whole command is off unless enablecommands.troll is true in the config. Console must name one
 * online player. A player sender needs OP or gat.troll, and either names one online target or,
 * with any other argument count, is shown as the speaker. Each recipient gets the line at once and
 * again from a task scheduled 40 ticks later on the main thread.
 */
package me.elberia.gat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TrollCommand implements CommandExecutor {

    private Gat plugin = Gat.getInstance();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {

        // getBoolean gives false for a missing key, so the command stays disabled until the config
        // sets it.
        if(!this.plugin.getConfig().getBoolean("enablecommands.troll")) {
            sender.sendMessage(ChatColor.RED + "Contact a server administrator to enable /troll in config.yml!");
            return true;
        }

        if(!(sender instanceof Player)) {

            // Console has no name to put in the line, so anything other than exactly one argument
            // is refused.
            if(args.length != 1) {
                sender.sendMessage(ChatColor.RED + "You can not troll yourself because you are Console!");
                return true;
            }

            Player player = Bukkit.getPlayer(args[0]);
            if(player == null) {
                sender.sendMessage(ChatColor.RED + "This person doesn't exist or is offline!");
                return true;
            }

            for(Player recipient : Bukkit.getOnlinePlayers()) {

                recipient.sendMessage("<" + player.getName() + "> I like pineapple on pizza and its very yummy i hate people who don't eat pizza with pineapple");
                // Forty ticks is two seconds at the normal 20 ticks per second; the task captures
                // recipient and player from this iteration, so the repeat goes to the same person
                // with the same speaker.
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                    public void run() {
                        recipient.sendMessage("<" + player.getName() + "> I like pineapple on pizza and its very yummy i hate people who don't eat pizza with pineapple");
                    }
                }, 40L);

            }

        } else {

            Player player = (Player) sender;
            if(!player.isOp() && !player.hasPermission("gat.troll")) {
                player.sendMessage(ChatColor.RED + "You have to be OP or have permission (gat.troll) to use this command!");
                return true;
            }

            // Zero, two or more arguments all land here, with the sender as the named speaker.
            if(args.length != 1) {

                for(Player recipient : Bukkit.getOnlinePlayers()) {

                    recipient.sendMessage("<" + player.getName() + "> I like pineapple on pizza and its very yummy i hate people who don't eat pizza with pineapple");
                    Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                        public void run() {
                            recipient.sendMessage("<" + player.getName() + "> I like pineapple on pizza and its very yummy i hate people who don't eat pizza with pineapple");
                        }
                    }, 40L);

                }

            } else {

                Player target = Bukkit.getPlayer(args[0]);
                if(target == null) {
                    player.sendMessage(ChatColor.RED + "This person doesn't exist or is offline!");
                    return true;
                }

                for(Player recipient : Bukkit.getOnlinePlayers()) {

                    recipient.sendMessage("<" + target.getName() + "> I like pineapple on pizza and its very yummy i hate people who don't eat pizza with pineapple");
                    Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                        public void run() {
                            recipient.sendMessage("<" + target.getName() + "> I like pineapple on pizza and its very yummy i hate people who don't eat pizza with pineapple");
                        }
                    }, 40L);

                }

            }

        }

        return true;
    }
}
