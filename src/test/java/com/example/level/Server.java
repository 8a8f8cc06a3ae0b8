/*
 * Runs the game's Main with the given players and scripted input lines while System.out and
 * System.err both write to one UTF-8 buffer, then returns everything written. assertShows checks
 * that this capture contains each expected fragment.
 */
package com.example.level;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.server.Main;

/** Runs the stand-in server from stubs/ on typed lines and returns all it printed and logged. */
final class Server {
    static String run(Path gameDir, String players, String... lines) throws Exception {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream capture = new PrintStream(printed, true, StandardCharsets.UTF_8);
        System.setOut(capture);
        System.setErr(capture);
        try {
            // players is split on single spaces and the lines are joined with newlines, so Main
            // reads them as console input, one per line.
            Main.run(gameDir, players.split(" "), new BufferedReader(new StringReader(String.join("\n", lines))));
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    static String run(String players, String... lines) throws Exception {
        return run(Path.of("target"), players, lines);
    }

    static void assertShows(String out, String... parts) {
        for (String part : parts) assertTrue(out.contains(part), () -> "no \"" + part + "\" in:\n" + out);
    }
}
