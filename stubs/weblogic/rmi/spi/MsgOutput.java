package weblogic.rmi.spi;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.ServerReference;

/**
 * Stand-in for the application server's message output, on java.io's object streams. A
 * server-side remote object is written as its client stub, so a client never holds one.
 */
public class MsgOutput extends ObjectOutputStream {

    public MsgOutput(OutputStream out) throws IOException {
        super(out);
        enableReplaceObject(true);
    }

    public void writeObject(Object obj, Class type) throws IOException {
        writeObject(obj);
    }

    protected Object replaceObject(Object obj) throws IOException {
        if (obj instanceof java.rmi.Remote && !(obj instanceof Stub)) {
            return ServerReference.export(obj);
        }
        return obj;
    }
}
