/*
 * Checks how a StreamGobbler copies lines from an input stream into a PrintStream, into a
 * StringBuilder, or into nothing when the sink is null. A further case expects a failing read to
 * end run without an exception and still close the stream. Another test swaps System.out for a
 * byte buffer around syvatix.utils.Test.main and requires that nothing was written.
 */
package syvatix.utils;

import static org.junit.Assert.*;

import java.io.*;
import org.junit.Test;

public class StreamGobblerTest {

    @Test
    public void programPrintsNothing() {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        try {
            syvatix.utils.Test.main(new String[0]);
        } finally {
            // Restoring in finally keeps later tests printing to the real console even if main
            // throws.
            System.setOut(old);
        }
        assertEquals(0, out.size());
    }

    @Test
    public void sendsEachLineToItsSink() {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        new StreamGobbler(input(), new PrintStream(printed)).run();
        assertEquals("a\nb\n", printed.toString());
        StringBuilder gathered = new StringBuilder();
        new StreamGobbler(input(), gathered).run();
        // A StringBuilder sink gets a newline before each line, so "a\nb\n" gathers as "\na\nb",
        // which is why Example's "exit code N" is followed by the output on new lines.
        assertEquals("\na\nb", gathered.toString());
        ByteArrayInputStream dropped = input();
        new StreamGobbler(dropped, null).run();
        // A read of -1 shows that a null sink still drains the stream to its end.
        assertEquals(-1, dropped.read());
    }

    @Test
    public void failedReadEndsQuietlyAndCloses() {
        boolean[] closed = {false};
        InputStream failing = new InputStream() {
            // Throwing on the first read sends run straight to its failure path.
            public int read() throws IOException { throw new IOException(); }
            public void close() { closed[0] = true; }
        };
        new StreamGobbler(failing, null).run();
        assertTrue(closed[0]);
    }

    /**
     * A fresh stream is needed for each gobbler, since run consumes it.
     */
    private static ByteArrayInputStream input() {
        return new ByteArrayInputStream("a\nb\n".getBytes());
    }
}
