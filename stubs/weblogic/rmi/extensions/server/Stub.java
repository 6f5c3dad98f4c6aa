package weblogic.rmi.extensions.server;

/**
 * Stand-in for the application server's marker of client stubs.
 */
public interface Stub {
}
