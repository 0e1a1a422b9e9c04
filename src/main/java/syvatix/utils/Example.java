package syvatix.utils;

public class Example {

    /**
     * Runs the command in args and prints its exit code and gathered standard output.
     */
    public static void main(String args[]) throws Exception {
        Process process = new ProcessBuilder(args).start();
        StringBuilder output = new StringBuilder();
        Thread gatherer = new Thread(new StreamGobbler(process.getInputStream(), output));
        gatherer.start();
        // Draining stderr keeps a full pipe from blocking the process.
        new Thread(new StreamGobbler(process.getErrorStream(), System.err)).start();
        int code = process.waitFor();
        // Without this join, output could be printed before the gatherer has read all of it.
        gatherer.join();
        System.out.println("exit code " + code + output);
    }
}
