/*
 * Checks commands and listeners that depend on config.yml or on server events, restarting the
 * server where a setting or a saved value has to survive. Output is read as in the other tests: a
 * line a player receives carries that player's name in brackets.
 */
package me.elberia.gat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/** /help, /setspawn with /spawn, /troll, and the mining, join and quit events. */
class ServerFeaturesTest extends ConsoleTest {

    @Test
    void helpForConsoleOpAndRefusedPlayer() throws Exception {
        assertPrinted(run("help"), "----HELP----", "/ban - Bans player", "/stop - Shutdown the server");
        // With allowcommands.help set to false, /help still works for the op Alice but refuses
        // Bob.
        restart("allowcommands:\n  help: false\n");
        var printed = run("join Alice", "op Alice", "Alice: /help");
        assertPrinted(printed, "[Alice] /ban - Bans player");
        assertNotPrinted(printed, "[Alice] /help");
        assertPrinted(run("join Bob", "Bob: /help"),
                "[Bob] (ik its help command but its so if you want only admin) You have to be OP or have permission (gat.help) to use this command!");
    }

    @Test
    void spawnIsKeptAcrossRestarts() throws Exception {
        assertPrinted(run("join Alice", "Alice: /spawn"), "[Alice] Spawn is not set yet, use /setspawn first!");
        // Spawn is saved from Alice's position at 10 70 -5.
        assertPrinted(run("op Alice", "move Alice 10 70 -5", "Alice: /setspawn"), "[Alice] Set spawn location to your position!");
        assertInfo(run("move Alice 1 64 1", "Alice: /spawn", "info Alice"), "Alice", "world 10.0 70.0 -5.0");
        // Restarting with null keeps the saved config.yml, so the spawn is read back from the
        // file.
        restart(null);
        var printed = run("join Bob", "Bob: /spawn", "info Bob");
        assertPrinted(printed, "[Bob] Teleported to spawn!");
        assertInfo(printed, "Bob", "world 10.0 70.0 -5.0");
        assertPrinted(run("Bob: /setspawn"), "[Bob] You have to be OP or have permission (gat.setspawn) to use this command");
        assertPrinted(run("spawn"), "You have to be a player to use /spawn command!");
    }

    @Test
    void trollOnlyWhenEnabled() throws Exception {
        assertPrinted(run("join Alice", "op Alice", "join Bob", "Alice: /troll Bob"),
                "[Alice] Contact a server administrator to enable /troll in config.yml!");
        // With enablecommands.troll set to true, /troll sends the fake chat line below, as if Bob
        // said it, to everyone.
        restart("enablecommands:\n  troll: true\n");
        String line = "<Bob> I like pineapple on pizza and its very yummy i hate people who don't eat pizza with pineapple";
        assertPrinted(run("join Alice", "op Alice", "join Bob", "troll Bob"), "[Alice] " + line, "[Bob] " + line);
        // The line repeats on a timer: 39 ticks pass silently and the 40th tick sends it again to
        // both players.
        assertEquals(List.of(), ticks(39));
        assertEquals(List.of("[Alice] " + line, "[Bob] " + line), ticks(1));
        assertPrinted(run("Alice: /troll Zed"), "[Alice] This person doesn't exist or is offline!");
        assertPrinted(run("troll"), "You can not troll yourself because you are Console!");
        assertPrinted(run("Bob: /troll"), "[Bob] You have to be OP or have permission (gat.troll) to use this command!");
    }

    @Test
    void miningAlertsReachConsoleAndOpsOnly() {
        run("join Alice", "op Alice", "join Bob", "join Carol", "perm Carol gat.getminingnotifications");
        // Exact order: console first, then Alice as op and Carol by permission; Bob, who mined,
        // gets nothing.
        assertEquals(List.of("Player Bob just mined diamond ore", "[Alice] Player Bob just mined diamond ore",
                "[Carol] Player Bob just mined diamond ore"), run("break Bob diamond_ore"));
        // Deepslate diamond ore is reported with the same diamond ore wording.
        assertPrinted(run("break Bob DEEPSLATE_DIAMOND_ORE"), "[Alice] Player Bob just mined diamond ore");
        assertEquals(List.of("Player Bob just mined ancient debris", "[Alice] Player Bob just mined ancient debris",
                "[Carol] Player Bob just mined ancient debris"), run("break Bob ANCIENT_DEBRIS"));
    }

    @Test
    void joinAndQuitLines() {
        // A joining player also gets his own join line.
        assertEquals(List.of("[+] Alice joined the game", "[Alice] [+] Alice joined the game"), run("join Alice"));
        assertPrinted(run("join Bob", "quit Bob"), "[-] Bob left the game", "[Alice] [-] Bob left the game");
    }
}
