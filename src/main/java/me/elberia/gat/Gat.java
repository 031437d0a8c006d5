package me.elberia.gat;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class. It holds the state that the commands and Events share, sets each
 * command's executor and registers the listener.
 */
public class Gat extends JavaPlugin {

    private static Gat instance;

    // Read by the chat listener in Events. Chat starts enabled.
    public static boolean isChatEnabled = true;

    public static Set<Player> vanishedPlayers = new HashSet<>();
    public static Set<Player> flyingPlayers = new HashSet<>();
    public static Set<Player> jailedPlayers = new HashSet<>();
    public static Set<Player> mutedPlayers = new HashSet<>();

    public static Gat getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        // Set before any executor is built, since several fetch it when they are created.
        instance = this;
        saveDefaultConfig();

        getCommand("ban").setExecutor(new BanCommand());
        getCommand("chat").setExecutor(new ChatCmd());
        getCommand("feed").setExecutor(new FeedCommand());
        getCommand("fly").setExecutor(new FlyCommand());
        getCommand("gamemode").setExecutor(new GamemodeCmd());
        getCommand("god").setExecutor(new GodCommand());
        getCommand("heal").setExecutor(new HealCommand());
        getCommand("help").setExecutor(new HelpCmd());
        getCommand("inventory").setExecutor(new InventoryCommand());
        getCommand("enderchest").setExecutor(new InventoryCommand());
        getCommand("jail").setExecutor(new JailCommand());
        getCommand("kick").setExecutor(new KickCommand());
        getCommand("mute").setExecutor(new MuteCommand());
        getCommand("setspawn").setExecutor(new SetSpawnCommand());
        getCommand("spawn").setExecutor(new SpawnCommand());
        getCommand("troll").setExecutor(new TrollCommand());
        getCommand("vanish").setExecutor(new VanishCmd());

        getServer().getPluginManager().registerEvents(new Events(), this);
    }
}
