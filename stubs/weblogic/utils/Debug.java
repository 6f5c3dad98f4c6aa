package weblogic.utils;

/**
 * Stand-in for the application server's debug output.
 */
public class Debug {

    public static void say(String line) {
        System.out.println(line);
    }
}
