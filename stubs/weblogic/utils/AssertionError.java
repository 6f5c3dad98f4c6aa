package weblogic.utils;

/**
 * Stand-in for the application server's assertion failure: an unchecked Error.
 */
public class AssertionError extends Error {

    public AssertionError(String msg) {
        super(msg);
    }
}
