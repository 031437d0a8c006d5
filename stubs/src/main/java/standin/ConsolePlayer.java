// Stand-in for a Minecraft server: not Bukkit API. An online player of the console server.
package standin;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

class ConsolePlayer implements Player {
    private final ConsoleServer server;
    private final String name;
    Location location;
    GameMode gameMode = GameMode.SURVIVAL;
    double health = 20;
    int foodLevel = 20;
    boolean allowFlight;
    boolean invulnerable;
    final Set<Player> hidden = new LinkedHashSet<>();
    final Items inventory;
    final Items enderChest;

    ConsolePlayer(ConsoleServer server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.location = location;
        this.inventory = new Items(name + "'s inventory");
        this.enderChest = new Items(name + "'s ender chest");
    }

    @Override
    public void sendMessage(String message) {
        server.print("[" + name + "] " + message);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isOp() {
        return server.isOp(name);
    }

    @Override
    public boolean hasPermission(String node) {
        return isOp() || server.hasGranted(name, node);
    }

    @Override
    public void kickPlayer(String message) {
        server.print("[" + name + "] kicked: " + message.replace("\n", " / "));
        server.leave(this);
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public boolean teleport(Location location) {
        if (location == null) {
            throw new IllegalArgumentException("location");
        }
        this.location = location;
        return true;
    }

    @Override
    public void setGameMode(GameMode mode) {
        this.gameMode = mode;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        this.allowFlight = flight;
    }

    @Override
    public boolean isInvulnerable() {
        return invulnerable;
    }

    @Override
    public void setInvulnerable(boolean flag) {
        this.invulnerable = flag;
    }

    @Override
    public void setFoodLevel(int value) {
        this.foodLevel = value;
    }

    @Override
    public void setHealth(double health) {
        this.health = health;
    }

    @Override
    public void hidePlayer(Player player) {
        if (player != this) {
            hidden.add(player);
        }
    }

    @Override
    public void showPlayer(Player player) {
        hidden.remove(player);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public Inventory getEnderChest() {
        return enderChest;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        sendMessage("opens " + inventory);
        return new InventoryView() {
        };
    }

    @Override
    public String toString() {
        return name + " at " + location + ", " + gameMode + ", health " + health + ", food " + foodLevel
                + ", flight " + allowFlight + ", invulnerable " + invulnerable + ", op " + isOp()
                + ", cannot see " + hidden.stream().map(Player::getName).collect(Collectors.toList());
    }

    /** An inventory or ender chest: item counts by material name. */
    static final class Items implements PlayerInventory {
        private final String title;
        final Map<String, Integer> counts = new LinkedHashMap<>();

        Items(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return title + ": " + (counts.isEmpty() ? "empty" : counts.entrySet().stream()
                    .map(item -> item.getKey() + " x" + item.getValue()).collect(Collectors.joining(", ")));
        }
    }
}
