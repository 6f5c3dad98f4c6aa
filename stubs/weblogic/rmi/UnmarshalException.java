package weblogic.rmi;

/**
 * Stand-in for the application server's unmarshalling failure.
 */
public class UnmarshalException extends java.rmi.UnmarshalException {

    public UnmarshalException(String msg) {
        super(msg);
    }
}
