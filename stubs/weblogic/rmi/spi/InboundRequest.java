package weblogic.rmi.spi;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Stand-in for the application server's incoming message: reads what was written to an
 * OutboundResponse.
 */
public class InboundRequest {

    private final MsgInput in;

    public InboundRequest(OutboundResponse written) throws IOException {
        in = new MsgInput(new ByteArrayInputStream(written.toByteArray()));
    }

    public MsgInput getMsgInput() {
        return in;
    }
}
