package weblogic.rmi.spi;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/**
 * Stand-in for the application server's message input, on java.io's object streams.
 */
public class MsgInput extends ObjectInputStream {

    public MsgInput(InputStream in) throws IOException {
        super(in);
    }

    public Object readObject(Class type) throws IOException, ClassNotFoundException {
        return readObject();
    }
}
