package weblogic.rmi.internal;

import java.lang.reflect.Method;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.ExportException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Stand-in for the application server's server reference, in one process: an exported object
 * with its skeleton (the class named like the object's with _WLSkel). It is also the reference
 * that the object's client stubs (named with _WLStub) call through; serialized, it stands for the
 * same exported object.
 */
public class ServerReference implements RemoteReference, java.io.Serializable {

    private static final List<ServerReference> exported = new ArrayList<ServerReference>();
    private static final Map<Object, ServerReference> references =
        new IdentityHashMap<Object, ServerReference>();

    private final int id;
    private transient Object implementation;
    private transient Skeleton skeleton;

    private ServerReference(int id, Object implementation) throws Exception {
        this.id = id;
        this.implementation = implementation;
        this.skeleton = (Skeleton) Class.forName(implementation.getClass().getName() + "_WLSkel")
            .getDeclaredConstructor().newInstance();
    }

    /**
     * Exports the object, once, and answers a client stub of it.
     */
    public static synchronized Object export(Object implementation) throws RemoteException {
        try {
            ServerReference ref = references.get(implementation);
            if (ref == null) {
                ref = new ServerReference(exported.size(), implementation);
                exported.add(ref);
                references.put(implementation, ref);
            }
            return Class.forName(implementation.getClass().getName() + "_WLStub")
                .getConstructor(new Class[] { RemoteReference.class }).newInstance(new Object[] { ref });
        } catch (Exception e) {
            throw new ExportException("Cannot export " + implementation.getClass().getName(), e);
        }
    }

    /**
     * Takes the object out of service: later calls through its stubs fail.
     */
    public static synchronized void unexport(Object implementation) {
        ServerReference ref = references.remove(implementation);
        if (ref != null) ref.implementation = null;
    }

    private Object readResolve() {
        synchronized (ServerReference.class) {
            return exported.get(id);
        }
    }

    public Object getImplementation() {
        return implementation;
    }

    /**
     * Writes the arguments by the method's parameter types, has the skeleton dispatch the call by
     * its index and reads the result back by the return type. What the skeleton throws reaches
     * the stub as it is.
     */
    public Object invoke(Stub stub, Method method, Object[] args, int index) throws Throwable {
        if (implementation == null) {
            throw new NoSuchObjectException("Object no longer exported: " + method);
        }
        OutboundResponse call = new OutboundResponse();
        MsgOutput out = call.getMsgOutput();
        Class[] types = method.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            if (types[i] == double.class) {
                out.writeDouble(((Double) args[i]).doubleValue());
            } else {
                out.writeObject(args[i], types[i]);
            }
        }
        OutboundResponse result = skeleton.invoke(this, index, new InboundRequest(call), new OutboundResponse());
        Class type = method.getReturnType();
        if (type == void.class) return null;
        MsgInput in = new InboundRequest(result).getMsgInput();
        if (type == boolean.class) return Boolean.valueOf(in.readBoolean());
        return in.readObject(type);
    }
}
