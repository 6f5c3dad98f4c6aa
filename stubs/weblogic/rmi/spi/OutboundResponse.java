package weblogic.rmi.spi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Stand-in for the application server's outgoing message: what is written to it is read back
 * through an InboundRequest.
 */
public class OutboundResponse {

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final MsgOutput out;

    public OutboundResponse() throws IOException {
        out = new MsgOutput(bytes);
    }

    public MsgOutput getMsgOutput() {
        return out;
    }

    byte[] toByteArray() throws IOException {
        out.flush();
        return bytes.toByteArray();
    }
}
