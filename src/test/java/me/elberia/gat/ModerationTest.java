/*
 * Checks moderation through console lines and their printed output: a line a player receives
 * starts with that player's name in brackets, and a line without brackets went to the console.
 * Each test begins with Alice as op and Bob unprivileged, so successes come from Alice or the
 * console and refusals from Bob or a new plain player.
 */
package me.elberia.gat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** /ban, /kick, /chat, /mute and /jail, with the chat and move listeners. */
class ModerationTest extends ConsoleTest {

    @BeforeEach
    void players() {
        run("join Alice", "op Alice", "join Bob");
    }

    @Test
    void banKicksThePlayerWhoCannotJoinAgain() {
        // Banning must also kick Bob, with a message holding the reason and who banned him, and
        // Alice then sees him leave.
        assertPrinted(run("Alice: /ban Bob griefing"), "[Alice] You banned Bob",
                "[Bob] kicked: GAT / You got banned for / griefing / By Alice", "[Alice] [-] Bob left the game");
        assertPrinted(run("join Bob"), "Bob cannot join: You are banned from this server. Reason: griefing");
    }

    @Test
    void banFromConsoleWithoutReasonAndItsRefusals() {
        run("join Carol");
        assertPrinted(run("Carol: /ban Bob"), "[Carol] You have to be op or have permission (gat.ban) to use this command!");
        // With gat.ban granted, Carol passes the permission check, so the unknown-name reply shows
        // the name is checked after permission.
        assertPrinted(run("perm Carol gat.ban", "Carol: /ban Zed"), "[Carol] This person doesn't exist or is offline");
        assertPrinted(run("ban"), "You are Console. You can't ban yourself!");
        // Console may ban: the lowercase prefix bo resolves to Bob, and with no reason given the
        // reason becomes Default reason and the source Console.
        assertPrinted(run("ban bo"), "You banned Bob", "[Bob] kicked: GAT / You got banned for / Default reason / By Console");
        assertPrinted(run("join Bob"), "Bob cannot join: You are banned from this server. Reason: Default reason");
    }

    @Test
    void kick() {
        assertPrinted(run("Alice: /kick Bob spam"), "[Alice] You kicked Bob",
                "[Bob] kicked: GAT / You got kicked for / spam / By Alice", "[-] Bob left the game");
        assertPrinted(run("join Bob", "Bob: /kick Alice"), "[Bob] You have to be op or have permission (gat.kick) to use this command!");
        assertPrinted(run("kick Zed"), "This person doesn't exist or is offline");
        assertPrinted(run("kick Bob"), "[Bob] kicked: GAT / You got kicked for / Default reason / By Console");
        // Unlike a ban, a kick lets Bob join again.
        assertPrinted(run("join Bob"), "[+] Bob joined the game");
    }

    @Test
    void chatOffBlocksPlayersButNotOps() {
        assertPrinted(run("chat off"), "[Bob] Chat has been disabled!");
        // The whole output is this one line: Bob's message reaches nobody, and only he hears why.
        assertEquals(List.of("[Bob] Chat is now disabled!"), run("Bob: hello"));
        assertPrinted(run("Alice: still here"), "[Bob] <Alice> still here");
        assertPrinted(run("Bob: /chat on"), "[Bob] You have to be OP or have permission (gat.chat) to use this command!");
        // Uppercase ON is accepted, so the argument is matched without regard to case.
        var printed = run("chat ON", "Bob: hello");
        assertPrinted(printed, "[Alice] Chat has been enabled!", "[Alice] <Bob> hello");
        // A line of bare /chat would be the default usage, printed when an executor returns false.
        assertNotPrinted(printed, "/chat");
    }

    @Test
    void chatClearAndUsage() {
        var printed = run("Alice: /chat clear");
        // Clearing sends every player 100 messages of a single space before the notice.
        assertEquals(100, Collections.frequency(printed, "[Bob]  "));
        assertPrinted(printed, "[Bob] Chat has been cleared!", "[Alice] You cleared the chat.");
        assertPrinted(run("chat"), "Usage: /chat ON/OFF/CLEAR");
        assertPrinted(run("chat maybe"), "Usage: /chat ON/OFF/CLEAR");
    }

    @Test
    void muteSilencesEvenAnOp() {
        assertPrinted(run("Alice: /mute Bob"), "[Bob] You are now muted!", "[Alice] Bob is now muted!");
        // A muted player's chat is dropped, with only the notice sent to him.
        assertEquals(List.of("[Bob] You are now muted!"), run("Bob: hello"));
        run("Alice: /mute");
        // With no target Alice mutes herself, and being op does not let her speak.
        assertEquals(List.of("[Alice] You are now muted!"), run("Alice: hi"));
        // Each /mute toggles, so running it again unmutes Alice and then Bob, whose chat reaches
        // her again.
        assertPrinted(run("Alice: /mute", "Alice: /mute Bob", "Bob: hello"),
                "[Alice] You are not muted anymore!", "[Alice] Bob is not muted anymore!", "[Alice] <Bob> hello");
        assertPrinted(run("Bob: /mute Alice"), "[Bob] You have to be OP or have permission (gat.mute) to use this command.");
    }

    @Test
    void jailStopsMoving() {
        assertPrinted(run("Alice: /jail Bob"), "[Bob] You are jailed!", "[Alice] Bob is now jailed!");
        // Bob's attempted move to 5 64 5 is undone, so he stays at his start position 0 64 0.
        assertInfo(run("move Bob 5 64 5", "info Bob"), "Bob", "world 0.0 64.0 0.0");
        // A second /jail releases Bob, after which the same move goes through.
        var printed = run("Alice: /jail Bob", "move Bob 5 64 5", "info Bob");
        assertPrinted(printed, "[Alice] Bob is not jailed anymore!");
        assertInfo(printed, "Bob", "world 5.0 64.0 5.0");
        assertPrinted(run("Alice: /jail Zed"), "[Alice] This person doesn't exist or is offline");
        assertPrinted(run("jail Bob"), "You have to be player to use this command!");
        assertPrinted(run("Bob: /jail"), "[Bob] You have to be OP or have permission (gat.mute) to use this command.");
    }
}
