package me.elberia.gat;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import standin.ConsoleServer;

/**
 * Starts Gat in the server stand-in as a server does, from the plugin.yml in target/classes, and
 * drives it with console lines.
 */
abstract class ConsoleTest {

    @TempDir
    Path folder;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private ConsoleServer server;

    @BeforeEach
    void start() throws Exception {
        server = new ConsoleServer(folder.toFile(), new PrintStream(out, true, UTF_8));
        server.loadPlugin(new File("target/classes").toURI().toURL());
    }

    /** Stops the server and starts it again with this config.yml, or with the saved one if null. */
    void restart(String config) throws Exception {
        server.line("stop");
        if(config != null) {
            Files.writeString(folder.resolve("plugins/Gat/config.yml"), config);
        }
        start();
    }

    /** Runs the lines and returns what they printed, a line each. */
    List<String> run(String... lines) {
        out.reset();
        for(String line : lines) {
            server.line(line);
        }
        return out.toString(UTF_8).lines().toList();
    }

    List<String> ticks(int count) {
        out.reset();
        for(int i = 0; i < count; i++) {
            server.tick();
        }
        return out.toString(UTF_8).lines().toList();
    }

    static void assertPrinted(List<String> printed, String... expected) {
        assertTrue(printed.containsAll(List.of(expected)), () -> "printed " + printed);
    }

    /** Asserts that the printed info line of that player holds each part. */
    static void assertInfo(List<String> printed, String name, String... parts) {
        String info = printed.stream().filter(line -> line.startsWith(name + " at ")).findFirst().orElse("no info");
        for(String part : parts) {
            assertTrue(info.contains(part), () -> info);
        }
    }

    static void assertNotPrinted(List<String> printed, String... unexpected) {
        for(String line : unexpected) {
            assertFalse(printed.contains(line), () -> "printed " + printed);
        }
    }
}
