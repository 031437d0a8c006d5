// Stand-in for a Minecraft server (Bukkit API): what Gat and the stand-in use, with the real signatures.
package org.bukkit;

import java.util.Collection;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    Collection<? extends Player> getOnlinePlayers();

    Player getPlayer(String name);

    ConsoleCommandSender getConsoleSender();

    BanList getBanList(BanList.Type type);

    BukkitScheduler getScheduler();

    PluginManager getPluginManager();
}
