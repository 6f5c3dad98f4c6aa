package weblogic.management;

/**
 * Stand-in for the application server's administration class: answers this server's name.
 */
public class Admin {

    /**
     * The system property weblogic.Name, or null when it is unset.
     */
    public static String getServerName() {
        return System.getProperty("weblogic.Name");
    }
}
