// Stand-in for a Minecraft server (Bukkit API): what Gat and the stand-in use, with the real signatures.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {
    void kickPlayer(String message);

    Location getLocation();

    boolean teleport(Location location);

    void setGameMode(GameMode mode);

    void setAllowFlight(boolean flight);

    boolean isInvulnerable();

    void setInvulnerable(boolean flag);

    void setFoodLevel(int value);

    void setHealth(double health);

    void hidePlayer(Player player);

    void showPlayer(Player player);

    PlayerInventory getInventory();

    Inventory getEnderChest();

    InventoryView openInventory(Inventory inventory);
}
