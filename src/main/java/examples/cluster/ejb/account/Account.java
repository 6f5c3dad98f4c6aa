/*
 * Declares the remote client view of an account entity: read the balance, deposit, and withdraw,
 * each returning an AccountResult.
 */
package examples.cluster.ejb.account;

/**
 * Simple client interface of remote object
 */
public interface Account extends javax.ejb.EJBObject {
    AccountResult balance() throws java.rmi.RemoteException;
    AccountResult deposit(double bal) throws java.rmi.RemoteException;
    AccountResult withdraw(double bal) throws AccountException, java.rmi.RemoteException;
}
