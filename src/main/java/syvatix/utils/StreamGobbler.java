/*
 * Drains an input stream line by line on whatever thread runs it, printing each line to a
 * PrintStream or appending it to a StringBuilder; a read error ends the loop silently before the
 * reader is closed.
 */
package syvatix.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;

class StreamGobbler implements Runnable {

    private InputStream inputStream;
    private PrintStream outputStream;
    private StringBuilder sBuilder;

    /**
     * Only one sink is kept: a PrintStream takes priority, and any other type leaves both sinks
     * null, so lines are read and dropped.
     */
    public StreamGobbler(InputStream is, Object os) {
        this.inputStream = is;

        if(os instanceof PrintStream)
            this.outputStream = (PrintStream) os;
        else if(os instanceof StringBuilder)
            this.sBuilder = (StringBuilder) os;
    }

    @Override
    public void run() {
        BufferedReader reader = null;
        String line;

        try {
            reader = new BufferedReader(new InputStreamReader(this.inputStream));

            while((line = reader.readLine()) != null) {
                // readLine strips terminators: println restores them; builder lines get a leading newline.
                if(this.outputStream != null)
                    this.outputStream.println(line);
                else if(this.sBuilder != null)
                    this.sBuilder.append("\n" + line);
            }

        } catch (IOException ioe) {
        } finally {
            // Closing the reader also closes the wrapped input stream.
            try {reader.close();} catch (IOException ioe) {}
        }
    }
}
