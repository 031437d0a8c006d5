// Stand-in for a Minecraft server: not Bukkit API. A console server that loads the jars in plugins/,
// runs one typed line a step on its main thread and prints what players and the console receive.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.bukkit.BanEntry;
import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginLoading;
import org.bukkit.scheduler.BukkitScheduler;

public class ConsoleServer implements Server, ConsoleCommandSender, BanList, PluginManager, BukkitScheduler {
    private static final long TICK_NANOS = 50_000_000L;

    private final World world = () -> "world";
    private final File folder;
    private final PrintStream out;
    private final Map<String, ConsolePlayer> online = new LinkedHashMap<>();
    private final Map<String, BanEntry> bans = new HashMap<>();
    private final Set<String> operators = new HashSet<>();
    private final Map<String, Set<String>> granted = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    /** A command block: op rights, but neither the console nor a player. */
    private final CommandSender commandBlock = new CommandSender() {
        public void sendMessage(String message) {
            print("[@] " + message);
        }

        public String getName() {
            return "@";
        }

        public boolean isOp() {
            return true;
        }

        public boolean hasPermission(String name) {
            return true;
        }
    };
    private int lastTaskId;

    private record Handler(Listener listener, Method method) {
    }

    private record Task(long due, Runnable run) {
    }

    /** A server whose working directory is folder; it becomes the one that Bukkit hands on to. */
    public ConsoleServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        ConsoleServer server = new ConsoleServer(new File("."), System.out);
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.loadPlugin(jar.toURI().toURL());
        }
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add);
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        long nextTick = System.nanoTime();
        while (true) {
            String line = lines.poll(Math.max(0, nextTick - System.nanoTime()), TimeUnit.NANOSECONDS);
            if (line != null && !server.line(line)) {
                return;
            }
            while (System.nanoTime() >= nextTick) {
                server.tick();
                nextTick += TICK_NANOS;
            }
        }
    }

    /** Loads and enables the plugin in a jar or class folder, as a server does at start. */
    public void loadPlugin(URL location) throws Exception {
        JavaPlugin plugin = PluginLoading.load(this, location, new File(folder, "plugins"), commands);
        plugins.add(plugin);
        print("Enabling " + plugin.getName());
        plugin.onEnable();
    }

    /** Runs one console line; false once the server has stopped. */
    public boolean line(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            int colon = line.indexOf(": ");
            if (colon > 0 && !line.substring(0, colon).contains(" ")) {
                ConsolePlayer player = online(line.substring(0, colon));
                String text = line.substring(colon + 2);
                if (player != null && text.startsWith("/")) {
                    dispatch(player, text.substring(1));
                } else if (player != null && !call(new AsyncPlayerChatEvent(player)).isCancelled()) {
                    broadcast("<" + player.getName() + "> " + text);
                }
                return true;
            }
            switch (words[0]) {
                case "" -> {
                }
                case "stop" -> {
                    for (JavaPlugin plugin : plugins) {
                        print("Disabling " + plugin.getName());
                        plugin.onDisable();
                    }
                    return false;
                }
                case "join" -> join(words[1]);
                case "op" -> {
                    operators.add(words[1].toLowerCase());
                    print("Made " + words[1] + " a server operator");
                }
                case "deop" -> {
                    operators.remove(words[1].toLowerCase());
                    print("Made " + words[1] + " no longer a server operator");
                }
                case "perm" -> {
                    granted.computeIfAbsent(words[1].toLowerCase(), name -> new HashSet<>()).add(words[2]);
                    print("Gave " + words[1] + " " + words[2]);
                }
                case "block" -> dispatch(commandBlock, line.trim().substring("block".length()).trim());
                case "quit", "move", "break", "damage", "starve", "give", "info" -> playerLine(words);
                default -> dispatch(this, line.trim());
            }
        } catch (ArrayIndexOutOfBoundsException | IllegalArgumentException e) {
            print("Cannot read line: " + line + " (" + e.getMessage() + ")");
        }
        return true;
    }

    private void playerLine(String[] words) {
        ConsolePlayer player = online(words[1]);
        if (player == null) {
            return;
        }
        switch (words[0]) {
            case "quit" -> leave(player);
            case "move" -> {
                if (!call(new PlayerMoveEvent(player)).isCancelled()) {
                    player.location = new Location(world, Double.parseDouble(words[2]),
                            Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0, 0);
                }
            }
            case "break" -> {
                Material material = Material.valueOf(words[2].toUpperCase());
                call(new BlockBreakEvent(() -> material, player));
            }
            case "damage" -> {
                if (!player.invulnerable) {
                    player.health = Math.max(0, player.health - Double.parseDouble(words[2]));
                }
            }
            case "starve" -> player.foodLevel = Math.max(0, player.foodLevel - Integer.parseInt(words[2]));
            case "give" -> player.inventory.counts.merge(words[2].toUpperCase(), Integer.parseInt(words[3]), Integer::sum);
            default -> print(player.toString());
        }
    }

    private void join(String name) {
        BanEntry ban = bans.get(name.toLowerCase());
        if (ban != null) {
            print(name + " cannot join: You are banned from this server. Reason: " + ban.getReason());
        } else if (online.containsKey(name.toLowerCase())) {
            print(name + " is online already");
        } else {
            ConsolePlayer player = new ConsolePlayer(this, name, new Location(world, 0, 64, 0, 0, 0));
            online.put(name.toLowerCase(), player);
            broadcast(call(new PlayerJoinEvent(player, name + " joined the game")).getJoinMessage());
        }
    }

    /** The player leaves, by quitting or by a kick. */
    void leave(ConsolePlayer player) {
        online.remove(player.getName().toLowerCase());
        broadcast(call(new PlayerQuitEvent(player, player.getName() + " left the game")).getQuitMessage());
    }

    private ConsolePlayer online(String name) {
        ConsolePlayer player = online.get(name.toLowerCase());
        if (player == null) {
            print("No player " + name + " online");
        }
        return player;
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split("\\s+");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        String[] args = new String[words.length - 1];
        System.arraycopy(words, 1, args, 0, args.length);
        try {
            command.execute(sender, words[0], args);
        } catch (RuntimeException e) {
            System.err.println("Unhandled exception executing command '" + commandLine + "': " + e);
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
        }
    }

    private void broadcast(String message) {
        if (message != null) {
            sendMessage(message);
            for (Player player : getOnlinePlayers()) {
                player.sendMessage(message);
            }
        }
    }

    void print(String line) {
        out.println(ChatColor.stripColor(line));
    }

    /** Hands the event to every registered handler of its type. */
    private <T extends Event> T call(T event) {
        for (Handler handler : handlers) {
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    System.err.println("Could not pass " + event.getClass().getSimpleName() + ": " + e.getCause());
                }
            }
        }
        return event;
    }

    /** One server tick: runs the delayed tasks that are due. */
    public void tick() {
        currentTick++;
        List<Task> due = tasks.stream().filter(task -> task.due() <= currentTick).toList();
        tasks.removeAll(due);
        due.forEach(task -> task.run().run());
    }

    boolean isOp(String name) {
        return operators.contains(name.toLowerCase());
    }

    boolean hasGranted(String name, String node) {
        return granted.getOrDefault(name.toLowerCase(), Set.of()).contains(node);
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return List.copyOf(online.values());
    }

    /** An online player: the exact name ignoring case, else the first whose name starts with it. */
    @Override
    public Player getPlayer(String name) {
        String lower = name.toLowerCase();
        return online.containsKey(lower) ? online.get(lower) : online.values().stream()
                .filter(player -> player.getName().toLowerCase().startsWith(lower)).findFirst().orElse(null);
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    @Override
    public BanList getBanList(BanList.Type type) {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BanEntry addBan(String target, String reason, Date expires, String source) {
        BanEntry entry = () -> reason;
        bans.put(target.toLowerCase(), entry);
        return entry;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Handler(listener, method));
            }
        }
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.add(new Task(currentTick + delay, task));
        return ++lastTaskId;
    }

    @Override
    public void sendMessage(String message) {
        print(message);
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean isOp() {
        return true;
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }
}
