/*
 * Checked exception with an optional message; withdraw declares it.
 */
package examples.cluster.ejb.account;

public class AccountException extends java.lang.Exception {

    public AccountException() {
        super();
    }

    public AccountException(java.lang.String msg) {
        super(msg);
    }
}
