package weblogic.rmi.internal;

import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Stand-in for the application server's base of skeletons: dispatches one call by its index to
 * the exported object.
 */
public abstract class Skeleton {

    public abstract OutboundResponse invoke(ServerReference target, int methodID,
                                            InboundRequest request, OutboundResponse response)
        throws Throwable;

    protected String methodInfo(int methodID) {
        return getClass().getName() + " #" + methodID;
    }
}
