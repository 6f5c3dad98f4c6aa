package weblogic.utils;

/**
 * Stand-in for the application server's stack trace helper.
 */
public class StackTraceUtils {

    public static String throwable2StackTrace(Throwable t) {
        java.io.StringWriter text = new java.io.StringWriter();
        t.printStackTrace(new java.io.PrintWriter(text));
        return text.toString();
    }
}
