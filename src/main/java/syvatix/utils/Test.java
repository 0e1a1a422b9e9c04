/*
 * Holds an entry point whose main method does nothing when run.
 */
package syvatix.utils;

public class Test {

    public static void main(String args[]) {
    }
    
}
