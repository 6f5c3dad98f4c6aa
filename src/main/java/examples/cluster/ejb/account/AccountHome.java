/*
 * Remote home interface: creates an account from an id and starting balance, or finds one by its
 * key.
 */
package examples.cluster.ejb.account;

public interface AccountHome extends javax.ejb.EJBHome {
	public Account create(java.lang.String id, double balance ) throws javax.ejb.CreateException, java.rmi.RemoteException;
	public Account findByPrimaryKey(examples.cluster.ejb.account.AccountPK pk) throws javax.ejb.FinderException, java.rmi.RemoteException;
}
