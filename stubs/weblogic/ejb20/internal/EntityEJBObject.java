package weblogic.ejb20.internal;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.EntityBean;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.EntityEJBObjectIntf;
import weblogic.ejb20.interfaces.InvocationWrapper;

/**
 * Stand-in for the application server's server-side entity object: for each call it loads a
 * bean for its key from the database, and stores it afterwards.
 */
public abstract class EntityEJBObject implements EntityEJBObjectIntf {

    EntityEJBHome home;
    private Object primaryKey;

    /**
     * A new bean, activated and loaded for this object's key. A failure, such as a row that is
     * gone, reaches the caller as a RemoteException.
     */
    protected InvocationWrapper preInvoke(MethodDescriptor md) throws RemoteException {
        try {
            EntityBean bean = home.newBean(new EntityEJBHome.Context(primaryKey));
            bean.ejbActivate();
            bean.ejbLoad();
            return new InvocationWrapper(bean);
        } catch (Exception e) {
            throw new RemoteException("Cannot load the bean", e);
        }
    }

    /**
     * Stores and releases the bean when its method ended normally (th is null). A checked
     * exception of the bean is thrown again as it is, an unchecked one as a RemoteException; then
     * nothing is stored.
     */
    protected void postInvoke(InvocationWrapper wrapper, Throwable th) throws Exception {
        if (th instanceof Exception && !(th instanceof RuntimeException)) throw (Exception) th;
        if (th != null) throw new RemoteException("The bean failed", th);
        EntityBean bean = wrapper.getBean();
        bean.ejbStore();
        bean.ejbPassivate();
        bean.unsetEntityContext();
    }

    protected void remove(MethodDescriptor md) throws RemoteException, RemoveException {
        preInvoke(md).getBean().ejbRemove();
    }

    public EJBHome getEJBHome() {
        return home;
    }

    public Object getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(Object pk) {
        primaryKey = pk;
    }

    public Handle getHandle() {
        return new HandleImpl(this);
    }

    /**
     * One home serves each bean here, so equal keys are the same object.
     */
    public boolean isIdentical(EJBObject other) throws RemoteException {
        return primaryKey.equals(other.getPrimaryKey());
    }

    static final class HandleImpl implements Handle {
        private final EJBObject object;

        HandleImpl(EJBObject object) {
            this.object = object;
        }

        public EJBObject getEJBObject() {
            return object;
        }
    }
}
