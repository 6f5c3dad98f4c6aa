package weblogic.ejb20.interfaces;

/**
 * Stand-in for the application server's interface of entity objects.
 */
public interface EntityEJBObjectIntf extends javax.ejb.EJBObject {

    void setPrimaryKey(Object pk) throws java.rmi.RemoteException;
}
