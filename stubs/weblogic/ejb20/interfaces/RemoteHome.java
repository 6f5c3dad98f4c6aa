package weblogic.ejb20.interfaces;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.naming.Name;

/**
 * Stand-in for the application server's interface of remote homes.
 */
public interface RemoteHome extends javax.ejb.EJBHome {

    boolean usesBeanManagedTx() throws RemoteException;

    EJBObject allocateEJBObject(Object pk) throws RemoteException;

    EJBObject allocateEJBObject() throws RemoteException;

    Name getDeployedJNDIName() throws RemoteException;

    void undeploy() throws RemoteException;
}
