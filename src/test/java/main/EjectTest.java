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

    private static String console(String... lines) throws Exception {
        PrintStream out = System.out;
        InputStream in = System.in;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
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
        assertEquals(ENABLED + DISABLED, console());
    }
}
