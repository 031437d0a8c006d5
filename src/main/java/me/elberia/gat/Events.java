/*
 * Listens for server events and applies the player state that Gat keeps in static fields. Breaking
 * diamond ore, deepslate diamond ore or ancient debris reports the miner to the console and to
 * online ops or holders of gat.getminingnotifications. Chat is cancelled for muted players, and
 * for non-ops while Gat.isChatEnabled is false. Join and quit messages are restyled, vanished
 * players are hidden from newcomers, and moves by jailed players are cancelled.
 */
package me.elberia.gat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Events implements Listener {

    /**
     * Each ore type has its own handler. All three receive every block break and return at once
     * unless the block is their material.
     */
    @EventHandler
    public void onDiamondOreBreak(BlockBreakEvent e) {
        Block b = e.getBlock();
        if(b.getType() != Material.DIAMOND_ORE) return;
        Player p = e.getPlayer();
        Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "Player " + p.getName() + " just mined diamond ore");
        for(Player ps : Bukkit.getOnlinePlayers()) {
            // Only ops and holders of the notification permission get the message; everyone else
            // is skipped.
            if(!ps.isOp() && !ps.hasPermission("gat.getminingnotifications")) continue;
            ps.sendMessage(ChatColor.AQUA + "Player " + p.getName() + " just mined diamond ore");
        }
    }

    @EventHandler
    public void onDeepslateDiamondOreBreak(BlockBreakEvent e) {
        Block b = e.getBlock();
        if(b.getType() != Material.DEEPSLATE_DIAMOND_ORE) return;
        Player p = e.getPlayer();
        Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "Player " + p.getName() + " just mined diamond ore");
        for(Player ps : Bukkit.getOnlinePlayers()) {
            if(!ps.isOp() && !ps.hasPermission("gat.getminingnotifications")) continue;
            ps.sendMessage(ChatColor.AQUA + "Player " + p.getName() + " just mined diamond ore");
        }
    }

    @EventHandler
    public void onAncientDebrisBreak(BlockBreakEvent e) {
        Block b = e.getBlock();
        if(b.getType() != Material.ANCIENT_DEBRIS) return;
        Player p = e.getPlayer();
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "Player " + p.getName() + " just mined ancient debris");
        for(Player ps : Bukkit.getOnlinePlayers()) {
            if(!ps.isOp() && !ps.hasPermission("gat.getminingnotifications")) continue;
            ps.sendMessage(ChatColor.DARK_GRAY + "Player " + p.getName() + " just mined ancient debris");
        }
    }

    /**
     * AsyncPlayerChatEvent can fire off the main server thread. Ops return early and keep chatting
     * while chat is off, and other players have the message cancelled and get a notice.
     */
    @EventHandler
    public void onAsyncPlayerChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        if(p.isOp()) {
            return;
        }
        if(Gat.isChatEnabled) {
            return;
        }
        e.setCancelled(true);
        p.sendMessage(ChatColor.RED + "Chat is now disabled!");
    }

    /**
     * Each joining player is made to hide every member of Gat.vanishedPlayers, so players who
     * vanished earlier stay unseen by people who arrive later.
     */
    @EventHandler
    public void vanishSync(PlayerJoinEvent e) {
        Player p  = e.getPlayer();
        for(Player vPlayer : Gat.vanishedPlayers) {
            p.hidePlayer(vPlayer);
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        for(Player ps : Bukkit.getOnlinePlayers()) {
            e.setJoinMessage(ChatColor.DARK_GREEN + "[" + ChatColor.GREEN + "+" + ChatColor.DARK_GREEN + "] " + p.getName() + ChatColor.WHITE +" joined the game");
        }
    }

    @EventHandler
    public void onLeave(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        e.setQuitMessage(ChatColor.DARK_RED + "[" + ChatColor.RED + "-" + ChatColor.DARK_RED + "] " + p.getName() + ChatColor.WHITE +" left the game");
    }

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        // Cancelling the move event keeps a jailed player at their previous position. Membership
        // is tested with the Player object itself.
        if(Gat.jailedPlayers.contains(p)) {
            e.setCancelled(true);
        }
    }

    /**
     * Muting applies to ops as well, because unlike the chat switch above this handler has no op
     * check.
     */
    @EventHandler
    public void onMuteMessage(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        if(Gat.mutedPlayers.contains(p)) {
            p.sendMessage(ChatColor.RED + "You are now muted!");
            e.setCancelled(true);
        }
    }



}
