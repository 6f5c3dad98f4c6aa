package weblogic.rmi.internal;

import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Stand-in for the application server's server adapter. The stand-in has no distributed
 * transactions, so there is no context to carry.
 */
public class BasicServerAdapter {

    public static void associateTxContext(InboundRequest request, OutboundResponse response) {
    }
}
