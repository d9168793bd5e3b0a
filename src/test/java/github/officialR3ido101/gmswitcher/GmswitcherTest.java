/*
 * Each test checks the exact text the server prints. printed points System.out and System.err at
 * one buffer while an action runs. run sends command lines to the server inside that capture.
 * Setup starts the server, drops its start output and brings two players online. A change to a
 * player shows up as that player's own printed line, such as "Steve: game mode CREATIVE", followed
 * by the feedback the sender sees in brackets.
 */
package github.officialR3ido101.gmswitcher;

import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Runs the mod as the stand-in server loads it, from mods.toml, and types commands into it.
 * Alex has exactly the level the commands ask for, Steve one below it.
 */
class GmswitcherTest {
    /**
     * JUnit makes a new test instance for each test method by default, so every test gets its own
     * dispatcher and players.
     */
    private final MinecraftServer server = new MinecraftServer();

    @BeforeEach
    void start() throws Throwable {
        // start has to come before join and run, because commands exist only once
        // RegisterCommandsEvent has reached the mod; the log it prints here is thrown away.
        printed(server::start);
        server.join("Alex", 2);
        server.join("Steve", 1);
    }

    // What the action prints, the log included.
    private static String printed(Executable action) throws Throwable {
        // The old streams are kept so the finally block can restore them even if the action
        // throws; otherwise later output would keep going into a buffer nobody reads.
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream capture = new PrintStream(buffer, true);
        // Both streams share one buffer, so errors and log lines keep the order in which they were
        // printed.
        System.setOut(capture);
        System.setErr(capture);
        try {
            action.execute();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString();
    }

    private String run(String... lines) throws Throwable {
        // server.run catches command failures itself, so a failing line does not stop the lines
        // after it.
        return printed(() -> List.of(lines).forEach(server::run));
    }

    @Test
    void startingTheServerRegistersTheCommandsAndLogs() throws Throwable {
        MinecraftServer fresh = new MinecraftServer();
        // Before start the dispatcher has no children, so the unnamed root rejects the first word
        // as "Unknown command: gmc".
        assertTrue(printed(() -> fresh.run("gmc")).contains("Unknown command: gmc"));
        assertTrue(printed(fresh::start).contains("Hello from server starting!"));
        for (String command : List.of("fly", "gma", "gmc", "gms", "gmsp")) {
            // These run as the console, so some may print other errors, such as needing a player;
            // the check only rules out an unknown command.
            assertFalse(printed(() -> fresh.run(command)).contains("Unknown command"), command);
        }
    }

    @ParameterizedTest
    @CsvSource({
            "gmc, CREATIVE, You have set your gamemode to creative.",
            "gms, SURVIVAL, You have set your gamemode to survival",
            "gma, ADVENTURE, You have set your gamemode to adventure",
            "gmsp, SPECTATOR, You have set your gamemode to spectator"})
    void gameModeCommandsSetTheNamedPlayerOrTheSender(String command, String mode, String selfText) throws Throwable {
        // For gmc this expects "Steve: game mode CREATIVE" and then "[Alex] Gamemode set to
        // creative for: Steve"; run strips the leading slash first.
        assertEquals("Steve: game mode " + mode + "\n[Alex] Gamemode set to " + mode.toLowerCase() + " for: Steve\n",
                run("Alex: /" + command + " Steve"));
        assertEquals("Alex: game mode " + mode + "\n[Alex] " + selfText + "\n", run("Alex: " + command));
    }

    @Test
    void flyTogglesTheNamedPlayerOrTheSenderAndBack() throws Throwable {
        String steve = "[Alex] Flight toggled for: Steve\n";
        // The flag starts false, so the first fly makes it true and the second sets it back; both
        // calls print the same feedback.
        assertEquals("Steve: may fly true\n" + steve + "Steve: may fly false\n" + steve,
                run("Alex: fly Steve", "Alex: fly Steve"));
        String alex = "[Alex] Your flight mode has been toggled\n";
        assertEquals("Alex: may fly true\n" + alex + "Alex: may fly false\n" + alex, run("Alex: fly", "Alex: fly"));
    }

    // Each failure prints one error and nothing else, so no player changed.
    @ParameterizedTest
    @ValueSource(strings = {"fly", "gma", "gmc", "gms", "gmsp"})
    void failuresPrintOnlyAnError(String command) throws Throwable {
        // Steve's level is too low, so he is refused the same way with or without a target name,
        // before any player is looked up.
        assertEquals("[Steve] error: You have no permission to use this command.\n".repeat(2),
                run("Steve: " + command, "Steve: " + command + " Alex"));
        // The console passes the permission check, but with no name it is not a player, and
        // "Nobody" is not online.
        assertEquals("[Server] error: A player is required to run this command here\n"
                + "[Server] error: No player was found\n", run(command, command + " Nobody"));
    }
}
