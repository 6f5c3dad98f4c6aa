package weblogic.rmi.extensions.server;

/**
 * Stand-in for the application server's remote reference: carries one call of a client stub to
 * the object it stands for.
 */
public interface RemoteReference {

    /**
     * Calls method, with its index in the stub, on the remote object and answers the result.
     */
    Object invoke(Stub stub, java.lang.reflect.Method method, Object[] args, int index)
        throws Throwable;
}
