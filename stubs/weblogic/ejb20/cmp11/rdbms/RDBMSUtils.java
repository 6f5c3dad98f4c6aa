package weblogic.ejb20.cmp11.rdbms;

import weblogic.utils.StackTraceUtils;

/**
 * Stand-in for the application server's relational persistence helpers.
 */
public class RDBMSUtils {

    public static String throwable2StackTrace(Throwable t) {
        return StackTraceUtils.throwable2StackTrace(t);
    }
}
