package weblogic.ejb20.internal;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.naming.CompositeName;
import javax.naming.Name;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.ejb20.persistence.spi.CMPBean;
import weblogic.ejb20.persistence.spi.PersistenceManager;
import weblogic.rmi.internal.ServerReference;

/**
 * Stand-in for the application server's home of entity beans: creates, finds and removes beans
 * of the persistent class given at deployment, and hands out their server-side objects.
 */
public abstract class EntityEJBHome implements RemoteHome {

    private final Class eoClass;
    private final Class pkClass;
    private Class persistentClass;
    private PersistenceManager pm;
    private Name jndiName;

    public EntityEJBHome(Class beanClass, Class eoClass, Class pkClass) {
        this.eoClass = eoClass;
        this.pkClass = pkClass;
    }

    /**
     * Puts the home in service under jndiName, its beans instances of persistentClass stored
     * through pm, and gives each public MethodDescriptor field of the home its descriptor.
     */
    public void deploy(Class persistentClass, PersistenceManager pm, String jndiName)
        throws Exception {
        this.persistentClass = persistentClass;
        this.pm = pm;
        this.jndiName = new CompositeName(jndiName);
        Field[] fields = getClass().getFields();
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getType() == MethodDescriptor.class) {
                fields[i].set(this, new MethodDescriptor());
            }
        }
    }

    /**
     * A new instance of the persistent class, with its context and persistence manager set.
     */
    EntityBean newBean(Context context) throws Exception {
        EntityBean bean = (EntityBean) persistentClass.getDeclaredConstructor().newInstance();
        bean.setEntityContext((EntityContext) Proxy.newProxyInstance(
            EntityContext.class.getClassLoader(), new Class[] { EntityContext.class }, context));
        ((CMPBean) bean).__WL_setup(null, pm);
        return bean;
    }

    /**
     * Calls method on bean; what the method throws reaches the caller as itself.
     */
    private static Object invoke(Method method, Object bean, Object[] args) throws Exception {
        try {
            return method.invoke(bean, args);
        } catch (InvocationTargetException e) {
            if (e.getTargetException() instanceof Error) throw (Error) e.getTargetException();
            throw (Exception) e.getTargetException();
        }
    }

    protected EJBObject create(MethodDescriptor md, Method ejbCreate, Method ejbPostCreate,
                               Object[] args) throws Exception {
        Context context = new Context(null);
        EntityBean bean = newBean(context);
        context.primaryKey = invoke(ejbCreate, bean, args);
        invoke(ejbPostCreate, bean, args);
        return allocateEJBObject(context.primaryKey);
    }

    protected EJBObject findByPrimaryKey(MethodDescriptor md, Object pk) throws Exception {
        Method finder = persistentClass.getMethod("ejbFindByPrimaryKey", new Class[] { pkClass });
        CMPBean found = (CMPBean) invoke(finder, newBean(new Context(null)), new Object[] { pk });
        return allocateEJBObject(found.__WL_getPrimaryKey());
    }

    protected void remove(MethodDescriptor md, Object pk) throws RemoteException, RemoveException {
        allocateEJBObject(pk).remove();
    }

    protected void remove(MethodDescriptor md, Handle handle)
        throws RemoteException, RemoveException {
        remove(md, handle.getEJBObject().getPrimaryKey());
    }

    public EJBObject allocateEJBObject(Object pk) throws RemoteException {
        EJBObject eo = allocateEJBObject();
        ((EntityEJBObject) eo).setPrimaryKey(pk);
        return eo;
    }

    public EJBObject allocateEJBObject() throws RemoteException {
        try {
            EntityEJBObject eo = (EntityEJBObject) eoClass.getDeclaredConstructor().newInstance();
            eo.home = this;
            return eo;
        } catch (ReflectiveOperationException e) {
            throw new RemoteException("Cannot allocate " + eoClass.getName(), e);
        }
    }

    public EJBMetaData getEJBMetaData() {
        return new MetaData(this, interfaceOf(getClass(), EJBHome.class),
                            interfaceOf(eoClass, EJBObject.class), pkClass);
    }

    /**
     * The interface of c that extends base: the home or remote interface of the bean.
     */
    private static Class interfaceOf(Class c, Class base) {
        Class[] interfaces = c.getInterfaces();
        for (int i = 0; i < interfaces.length; i++) {
            if (base.isAssignableFrom(interfaces[i])) return interfaces[i];
        }
        return base;
    }

    public HomeHandle getHomeHandle() {
        return new HomeHandleImpl(this);
    }

    /**
     * Entity beans never manage their own transactions.
     */
    public boolean usesBeanManagedTx() {
        return false;
    }

    public Name getDeployedJNDIName() {
        return jndiName;
    }

    public void undeploy() {
        ServerReference.unexport(this);
    }

    /**
     * The context of one bean instance: answers its primary key, null until the bean is created.
     */
    static final class Context implements InvocationHandler {
        Object primaryKey;

        Context(Object primaryKey) {
            this.primaryKey = primaryKey;
        }

        /**
         * This stub answers only getPrimaryKey and throws UnsupportedOperationException for every
         * other EntityContext call. A container's entity context also serves getEJBObject,
         * getEJBHome, getCallerPrincipal, setRollbackOnly and the other EJBContext methods.
         */
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getName().equals("getPrimaryKey")) return primaryKey;
            throw new UnsupportedOperationException(method.getName() + " is not supported here");
        }
    }

    static final class MetaData implements EJBMetaData, java.io.Serializable {
        private final EJBHome home;
        private final Class homeInterface;
        private final Class remoteInterface;
        private final Class primaryKeyClass;

        MetaData(EJBHome home, Class homeInterface, Class remoteInterface, Class primaryKeyClass) {
            this.home = home;
            this.homeInterface = homeInterface;
            this.remoteInterface = remoteInterface;
            this.primaryKeyClass = primaryKeyClass;
        }

        public EJBHome getEJBHome() { return home; }
        public Class getHomeInterfaceClass() { return homeInterface; }
        public Class getRemoteInterfaceClass() { return remoteInterface; }
        public Class getPrimaryKeyClass() { return primaryKeyClass; }
        public boolean isSession() { return false; }
        public boolean isStatelessSession() { return false; }
    }

    static final class HomeHandleImpl implements HomeHandle {
        private final EJBHome home;

        HomeHandleImpl(EJBHome home) {
            this.home = home;
        }

        public EJBHome getEJBHome() {
            return home;
        }
    }
}
