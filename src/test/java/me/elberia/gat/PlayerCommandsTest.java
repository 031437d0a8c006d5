/*
 * Checks the player commands through console lines: each test begins with Alice as op and Bob
 * unprivileged, then reads state back from a player's printed info line, such as food, health,
 * flight, game mode, invulnerability and which players that player cannot see. Successes cover the
 * sender and a named target; refusals cover unknown names, missing permission and non-player
 * senders.
 */
package me.elberia.gat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** /feed, /heal, /fly, /gamemode, /god, /vanish, /inventory and /enderchest, on the sender and on another player. */
class PlayerCommandsTest extends ConsoleTest {

    @BeforeEach
    void players() {
        run("join Alice", "op Alice", "join Bob");
    }

    @Test
    void feed() {
        var printed = run("starve Alice 5", "starve Bob 8", "Alice: /feed", "Alice: /feed Bob", "info Alice", "info Bob");
        assertPrinted(printed, "[Alice] You are not hungry anymore", "[Bob] You are not hungry anymore", "[Alice] Bob is not hungry anymore");
        assertInfo(printed, "Alice", "food 20");
        assertInfo(printed, "Bob", "food 20");
        // Bob's unprivileged /feed changes nothing: Alice keeps 15 food, the 20 minus the 5
        // starved.
        assertInfo(run("starve Alice 5", "Bob: /feed Alice", "info Alice"), "Alice", "food 15");
        assertPrinted(run("feed Bob"), "You have to be player to use this command");
        // A sender printed as [@] that is neither player nor console gets the same refusal, and
        // nothing else is printed.
        assertEquals(List.of("[@] You have to be player to use this command"), run("block feed Bob"));
    }

    @Test
    void healAfterDamage() {
        // Damage of 5 and 12 leaves 15 and 8 health; both come back to 20.0.
        var printed = run("damage Alice 5", "damage Bob 12", "Alice: /heal", "Alice: /heal Bob", "info Alice", "info Bob");
        assertPrinted(printed, "[Alice] You have been healed", "[Bob] You have been healed", "[Alice] Bob has been healed");
        assertInfo(printed, "Alice", "health 20.0");
        assertInfo(printed, "Bob", "health 20.0");
    }

    @Test
    void inventoryAndEnderChest() {
        // The opened view lists the target's items, here the 5 diamonds just given.
        assertPrinted(run("give Bob diamond 5", "Alice: /inventory Bob"), "[Alice] opens Bob's inventory: DIAMOND x5");
        assertPrinted(run("Alice: /enderchest"), "[Alice] opens Alice's ender chest: empty");
        // The lowercase prefix bo selects Bob.
        assertPrinted(run("Alice: /enderchest bo"), "[Alice] opens Bob's ender chest: empty");
        // The gat.inventory permission alone, without op, lets Bob open his own inventory.
        assertPrinted(run("perm Bob gat.inventory", "Bob: /inventory"), "[Bob] opens Bob's inventory: DIAMOND x5");
    }

    @Test
    void healInventoryAndEnderChestRefusals() {
        assertPrinted(run("Alice: /heal Zed"), "[Alice] This person doesn't exist or is offline");
        assertPrinted(run("Alice: /inventory Zed"), "[Alice] This person doesn't exist or is offline");
        assertPrinted(run("Bob: /heal"), "[Bob] You have to be OP or have permission (gat.heal) to use this command.");
        // The permission named follows the command, so /enderchest asks for gat.enderchest rather
        // than gat.inventory.
        assertPrinted(run("Bob: /enderchest"), "[Bob] You have to be OP or have permission (gat.enderchest) to use this command.");
        assertPrinted(run("inventory Bob"), "You have to be player to use this command");
    }

    @Test
    void flyToggles() {
        var printed = run("Alice: /fly", "Alice: /fly Bob", "info Alice", "info Bob");
        assertPrinted(printed, "[Alice] Now you can fly!", "[Bob] Now you can fly!", "[Alice] Bob now can fly!");
        assertInfo(printed, "Alice", "flight true");
        assertInfo(printed, "Bob", "flight true");
        // A second /fly by Alice turns her flight back off.
        assertInfo(run("Alice: /fly", "info Alice"), "Alice", "flight false");
        assertPrinted(run("Alice: /fly Zed"), "[Alice] This person doesn't exist or is offline!");
        assertPrinted(run("Bob: /fly"), "[Bob] You have to be OP or have permission (gat.fly) to use this command.");
        assertPrinted(run("fly Bob"), "You have to be a player to use this command!");
    }

    @Test
    void gamemodeByNumberOrName() {
        // A mode is accepted as its number, 1 for creative, or as a name in any case, and the
        // target name bob is matched without regard to case too.
        var printed = run("Alice: /gamemode 1", "Alice: /gamemode Spectator bob", "info Alice", "info Bob");
        assertPrinted(printed, "[Alice] Your gamemode is creative!", "[Bob] Your gamemode is spectator!",
                "[Alice] Now gamemode of the target (Bob) is spectator");
        assertInfo(printed, "Alice", "CREATIVE");
        assertInfo(printed, "Bob", "SPECTATOR");
        assertPrinted(run("Alice: /gamemode 2 Zed"), "[Alice] This person doesn't exist or is offline");
        assertPrinted(run("Bob: /gamemode 0"), "[Bob] You have to be OP or have permission (gat.gamemode) to use this command.");
    }

    @Test
    void godStopsDamage() {
        var printed = run("Alice: /god Bob", "damage Bob 5", "info Bob");
        assertPrinted(printed, "[Bob] You are now invulnerable", "[Alice] Bob is now invulnerable");
        // While invulnerable, 5 damage leaves Bob at the full 20.0.
        assertInfo(printed, "Bob", "health 20.0", "invulnerable true");
        printed = run("Alice: /god Bob", "damage Bob 5", "info Bob");
        assertPrinted(printed, "[Alice] Bob is no longer invulnerable");
        // After the second toggle, the same 5 damage takes him from 20 to 15.
        assertInfo(printed, "Bob", "health 15.0", "invulnerable false");
        assertPrinted(run("Alice: /god"), "[Alice] You are now invulnerable");
        assertPrinted(run("Bob: /god"), "[Bob] You have to be OP or have permission (gat.god) to use this command.");
        assertPrinted(run("god"), "You have to be player to use this command.");
    }

    @Test
    void vanishHidesFromEveryoneAndLaterJoins() {
        // Carol joins after Alice vanishes, so this covers hiding from players who join later,
        // while Bob sees a quit line.
        var printed = run("Alice: /vanish", "join Carol", "info Bob", "info Carol");
        assertPrinted(printed, "[Bob] [-] Alice left the game", "[Alice] You are now invisible!");
        // No bare /vanish line appears, which would be the default usage printed when the executor
        // returns false.
        assertNotPrinted(printed, "[Alice] /vanish");
        assertInfo(printed, "Bob", "cannot see [Alice]");
        assertInfo(printed, "Carol", "cannot see [Alice]");
        // Reappearing sends a join line and empties Carol's hidden list.
        printed = run("Alice: /vanish", "info Carol");
        assertPrinted(printed, "[Carol] [+] Alice joined the game", "[Alice] You are not invisible anymore!");
        assertInfo(printed, "Carol", "cannot see []");
        printed = run("Alice: /vanish Bob", "info Carol");
        assertPrinted(printed, "[Alice] Bob is now invisible!", "[Bob] You are now invisible!");
        assertInfo(printed, "Carol", "cannot see [Bob]");
        assertPrinted(run("Bob: /vanish"), "[Bob] You must be OP or have permission (gat.vanish) to use this command");
        // Unlike /feed, a [@] sender gets no reply at all from /vanish.
        assertEquals(List.of(), run("block vanish Bob"));
    }
}
