package weblogic.rmi.internal;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import weblogic.rmi.extensions.server.RemoteReference;

/**
 * Stand-in for the application server's base of client stubs: holds the reference that calls go
 * through, and writes and reads it when the stub is serialized.
 */
public abstract class AbstractStub {

    protected RemoteReference ror;

    public AbstractStub(RemoteReference ror) {
        this.ror = ror;
    }

    public AbstractStub() {
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeObject(ror);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        ror = (RemoteReference) in.readObject();
    }
}
