/*
 * Feeds console lines to the org.bukkit Server, which hosts the compiled plugin, and compares all
 * it prints with expected text. The tests cover enabling and disabling, the heal command for an
 * op, a non-op, an op with an argument and the console, and signs that heal or do nothing when
 * clicked.
 */
package main;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import org.bukkit.Server;
import org.junit.Test;

/** Runs the stand-in server on the built plugin, as the README starts it, and reads its console. */
public class EjectTest {
    private static final String ENABLED = "[SimpleHeal] SimpleHeal enabled!\n[SimpleHeal] Version 1.5\n";
    private static final String DISABLED = "[SimpleHeal] SimpleHeal disabled!\n";

    /**
     * Swaps standard input for the given lines plus a final stop so Server.main returns, and
     * captures standard output; finally restores both streams even when the server throws.
     */
    private static String console(String... lines) throws Exception {
        PrintStream out = System.out;
        InputStream in = System.in;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        // UTF-8 on both ends keeps the § colour sign intact from the plugin's messages to the
        // returned text.
        System.setIn(new ByteArrayInputStream((String.join("\n", lines) + "\nstop\n").getBytes("UTF-8")));
        System.setOut(new PrintStream(console, true, "UTF-8"));
        try {
            Server.main(new String[] {"target/classes"});
        } finally {
            System.setOut(out);
            System.setIn(in);
        }
        return console.toString("UTF-8");
    }

    @Test
    public void enablesAndDisables() throws Exception {
        // With no lines, only stop reaches the server, so just the enable and disable messages
        // appear.
        assertEquals(ENABLED + DISABLED, console());
    }

    @Test
    public void healCommandHealsAnOp() throws Exception {
        String cave = "sound AMBIENCE_CAVE at 0.0, 64.0, 0.0 volume 100.0 pitch 10000.0\n";
        // The op's health and food both become 20, and the cave sound line is expected exactly 73
        // times.
        assertEquals(ENABLED + "Steve joined with health 5.0 and food 3 as op\nSteve health 20.0\nSteve food 20\n"
                + "Steve receives: §6[Simpleheal] §aYou were healed!\n" + cave.repeat(73) + DISABLED,
                console("join Steve 5 3 op", "command Steve heal"));
    }

    @Test
    public void healCommandRefusesPlayersWithoutPermissionArgumentsAndTheConsole() throws Exception {
        String refused = " receives: §6[SimpleHeal] §4Insufficient Permissions!\n";
        // Each refusal goes through a different path; the console's reply goes through
        // System.out::println, so it has no receives prefix.
        assertEquals(ENABLED + "Alex joined with health 5.0 and food 3\nSteve joined with health 5.0 and food 3 as op\n"
                + "Alex" + refused + "Steve" + refused + "[SimpleHeal] This command only works for players!\n" + DISABLED,
                console("join Alex 5 3", "join Steve 5 3 op", "command Alex heal", "command Steve heal now", "command console heal"));
    }

    @Test
    public void signHealsWhoeverRightClicksIt() throws Exception {
        // A first line of [simpleheal] in lowercase still heals.
        assertEquals(ENABLED + "Alex joined with health 5.0 and food 3\nAlex health 20.0\nAlex food 20\n"
                + "Alex receives: §6[Simpleheal] §aYou were healed!\nsound DRINK at 0.0, 64.0, 0.0 volume 1.0 pitch 0.0\n" + DISABLED,
                console("join Alex 5 3", "click Alex RIGHT_CLICK_BLOCK sign [simpleheal]"));
    }

    @Test
    public void leftClicksOtherSignsAndOtherBlocksChangeNothing() throws Exception {
        assertEquals(ENABLED + "Alex joined with health 5.0 and food 3\n" + DISABLED, console("join Alex 5 3",
                "click Alex LEFT_CLICK_BLOCK sign [SimpleHeal]", "click Alex RIGHT_CLICK_BLOCK sign Shop", "click Alex RIGHT_CLICK_BLOCK stone"));
    }
}
