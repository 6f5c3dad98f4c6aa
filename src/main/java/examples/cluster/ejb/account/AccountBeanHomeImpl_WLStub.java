/*
 * Implements the account home interfaces on the client by forwarding each call through the remote
 * reference ror inherited from AbstractStub, naming the operation with a reflected Method and a
 * fixed index. Each method packs its arguments into an Object array, calls ror.invoke, casts the
 * returned Object to its declared type and sorts any Throwable into what its signature allows. The
 * reflected Methods and the methods array are static and shared by all stub instances;
 * ensureInitialized fills them once, under a lock, before any constructor finishes or
 * wl_getMethods returns. The index passed with each call must match the case number in the
 * server-side skeleton.
 */
package examples.cluster.ejb.account;

import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.HomeHandle;
import javax.naming.Name;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.extensions.server.RemoteReference;

/** 
 * Client-side stub for the account home.
 */
public class AccountBeanHomeImpl_WLStub  extends weblogic.rmi.internal.AbstractStub implements AccountHome, RemoteHome, java.rmi.Remote, java.io.Externalizable, weblogic.rmi.extensions.server.Stub
{
    private static final boolean verbose_methods = false;

    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    protected final int get_weblogic_template_version() { return WEBLOGIC_TEMPLATE_VERSION;}

    /**
     * Reflected Methods, one per remote operation; each is null until ensureInitialized resolves
     * it.
     */
    private static java.lang.reflect.Method methodUsesBeanManagedTx;

    private static java.lang.reflect.Method methodCreate;

    private static java.lang.reflect.Method methodFindByPrimaryKey;

    private static java.lang.reflect.Method methodGetEJBMetaData;

    private static java.lang.reflect.Method methodAllocateEJBObjectWithKey;

    private static java.lang.reflect.Method methodAllocateEJBObject;

    private static java.lang.reflect.Method methodGetHomeHandle;

    private static java.lang.reflect.Method methodGetDeployedJNDIName;

    private static java.lang.reflect.Method methodRemoveByKey;

    private static java.lang.reflect.Method methodRemoveByHandle;

    private static java.lang.reflect.Method methodUndeploy;

    /**
     * At class initialisation every method field is still null, so this array starts as eleven
     * nulls; ensureInitialized writes each slot directly, and slot i lines up with the index
     * passed to ror.invoke and with case i in the skeleton.
     */
    private static java.lang.reflect.Method[] methods =
    {
        methodUsesBeanManagedTx, methodCreate, methodFindByPrimaryKey, methodGetEJBMetaData, methodAllocateEJBObjectWithKey, methodAllocateEJBObject, methodGetHomeHandle, methodGetDeployedJNDIName, methodRemoveByKey, methodRemoveByHandle, methodUndeploy
    };

    /**
     * Monitor for the one-time reflection setup; initialized is volatile so the unlocked fast-path
     * check sees the write made inside the lock.
     */
    private static volatile Object lock = new Object();
    private static volatile boolean initialized = false;

    /**
     * Hands the remote reference to the base class, then makes sure the reflected Methods exist
     * before the stub can be called.
     */
    public AccountBeanHomeImpl_WLStub(final RemoteReference remoteRef) throws java.rmi.RemoteException
    { 
        super(remoteRef);
        ensureInitialized();
    }

    /**
     * java.io.Externalizable needs a public no-argument constructor; this one still runs
     * ensureInitialized so a deserialised stub has its Methods resolved.
     */
    public AccountBeanHomeImpl_WLStub()
    { 
        ensureInitialized();
    }

    public boolean usesBeanManagedTx() throws java.rmi.RemoteException
    {
        // wl_t carries a checked exception the signature does not declare out of the catch block
        // so it can be wrapped below.
        Throwable wl_t;
        try {
            final Object[] wl_args = {};
            
            // Index 0 selects case 0 in the skeleton; the result is cast to Boolean and unboxed,
            // so a null result would throw NullPointerException here and pass through as a
            // RuntimeException.
            Object wl_result = super.ror.invoke(this, methodUsesBeanManagedTx, wl_args, 0);
            return ((Boolean) wl_result).booleanValue();
        } catch (Throwable t) {
            // Errors and runtime exceptions pass through unchanged, then declared checked types;
            // whatever is left is a checked exception this method does not declare.
            if (t instanceof Error)
                throw (Error)t;
            if (t instanceof RuntimeException)
                throw (RuntimeException)t;
            if (t instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)t;
            wl_t = t;
        }
        // Reached only after the catch block stored a Throwable in wl_t; wrapping it in
        // java.rmi.UnexpectedException keeps callers to the declared exception types.
        throw new java.rmi.UnexpectedException("Undeclared checked exception",(Exception)wl_t);
    }
    public Account create(final java.lang.String arg0, final double arg1) throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        Throwable wl_t;
        try {
            // convert arguments in

            final Object[] wl_args = {arg0, new Double(arg1)};

            Object wl_result = super.ror.invoke(this, methodCreate, wl_args, 1);

            return (examples.cluster.ejb.account.Account) wl_result;
        } catch (Throwable t) {
            if (t instanceof Error)
                throw (Error)t;
            if (t instanceof RuntimeException)
                throw (RuntimeException)t;
            // create declares CreateException, so it reaches the caller as itself instead of being
            // wrapped as unexpected.
            if (t instanceof javax.ejb.CreateException)
                throw (javax.ejb.CreateException)t;
            if (t instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)t;
            wl_t = t;
        }
        throw new java.rmi.UnexpectedException("Undeclared checked exception",(Exception)wl_t);
    }
    public Account findByPrimaryKey(final examples.cluster.ejb.account.AccountPK arg0) throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        Throwable wl_t;
        try {
            // convert arguments in

            final Object[] wl_args = {arg0};

            // Index 2 pairs with the skeleton's AccountPK read; a FinderException from the server
            // reaches the caller unwrapped.
            Object wl_result = super.ror.invoke(this, methodFindByPrimaryKey, wl_args, 2);

            return (examples.cluster.ejb.account.Account) wl_result;
        } catch (Throwable t) {
            if (t instanceof Error)
                throw (Error)t;
            if (t instanceof RuntimeException)
                throw (RuntimeException)t;
            if (t instanceof javax.ejb.FinderException)
                throw (javax.ejb.FinderException)t;
            if (t instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)t;
            wl_t = t;
        }
        throw new java.rmi.UnexpectedException("Undeclared checked exception",(Exception)wl_t);
    }
    public EJBMetaData getEJBMetaData() throws java.rmi.RemoteException
    {
        Throwable wl_t;
        try {
            final Object[] wl_args = {};
            
            // The Method for getEJBMetaData is resolved from javax.ejb.EJBHome, but the server
            // dispatches on index 3 alone.
            Object wl_result = super.ror.invoke(this, methodGetEJBMetaData, wl_args, 3);
            return (javax.ejb.EJBMetaData) wl_result;
        } catch (Throwable t) {
            if (t instanceof Error)
                throw (Error)t;
            if (t instanceof RuntimeException)
                throw (RuntimeException)t;
            if (t instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)t;
            wl_t = t;
        }
        throw new java.rmi.UnexpectedException("Undeclared checked exception",(Exception)wl_t);
    }
    public EJBObject allocateEJBObject(final java.lang.Object arg0) throws java.rmi.RemoteException
    {
        Throwable wl_t;
        try {
            // convert arguments in

            final Object[] wl_args = {arg0};

            // Index 4 marks this keyed overload; the no-argument allocateEJBObject uses 5.
            Object wl_result = super.ror.invoke(this, methodAllocateEJBObjectWithKey, wl_args, 4);

            return (javax.ejb.EJBObject) wl_result;
        } catch (Throwable t) {
            if (t instanceof Error)
                throw (Error)t;
            if (t instanceof RuntimeException)
                throw (RuntimeException)t;
            if (t instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)t;
            wl_t = t;
        }
        throw new java.rmi.UnexpectedException("Undeclared checked exception",(Exception)wl_t);
    }
    public EJBObject allocateEJBObject() throws java.rmi.RemoteException
    {
        Throwable wl_t;
        try {
            final Object[] wl_args = {};
            
            Object wl_result = super.ror.invoke(this, methodAllocateEJBObject, wl_args, 5);
            return (javax.ejb.EJBObject) wl_result;
        } catch (Throwable t) {
            if (t instanceof Error)
                throw (Error)t;
            if (t instanceof RuntimeException)
                throw (RuntimeException)t;
            if (t instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)t;
            wl_t = t;
        }
        throw new java.rmi.UnexpectedException("Undeclared checked exception",(Exception)wl_t);
    }
    public HomeHandle getHomeHandle() throws java.rmi.RemoteException
    {
        Throwable wl_t;
        try {
            final Object[] wl_args = {};
            
            Object wl_result = super.ror.invoke(this, methodGetHomeHandle, wl_args, 6);
            return (javax.ejb.HomeHandle) wl_result;
        } catch (Throwable t) {
            if (t instanceof Error)
                throw (Error)t;
            if (t instanceof RuntimeException)
                throw (RuntimeException)t;
            if (t instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)t;
            wl_t = t;
        }
        throw new java.rmi.UnexpectedException("Undeclared checked exception",(Exception)wl_t);
    }
    public Name getDeployedJNDIName() throws java.rmi.RemoteException
    {
        Throwable wl_t;
        try {
            final Object[] wl_args = {};
            
            Object wl_result = super.ror.invoke(this, methodGetDeployedJNDIName, wl_args, 7);
            return (javax.naming.Name) wl_result;
        } catch (Throwable t) {
            if (t instanceof Error)
                throw (Error)t;
            if (t instanceof RuntimeException)
                throw (RuntimeException)t;
            if (t instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)t;
            wl_t = t;
        }
        throw new java.rmi.UnexpectedException("Undeclared checked exception",(Exception)wl_t);
    }
    public void remove(final java.lang.Object arg0) throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        Throwable wl_t;
        try {
            // convert arguments in

            final Object[] wl_args = {arg0};

            // Void operations discard whatever invoke returns and return immediately.
            super.ror.invoke(this, methodRemoveByKey, wl_args, 8);
            return;
        } catch (Throwable t) {
            if (t instanceof Error)
                throw (Error)t;
            if (t instanceof RuntimeException)
                throw (RuntimeException)t;
            if (t instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)t;
            // RemoveException is the extra checked type both remove overloads pass through; any
            // other checked exception is wrapped.
            if (t instanceof javax.ejb.RemoveException)
                throw (javax.ejb.RemoveException)t;
            wl_t = t;
        }
        throw new java.rmi.UnexpectedException("Undeclared checked exception",(Exception)wl_t);
    }
    public void remove(final javax.ejb.Handle arg0) throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        Throwable wl_t;
        try {
            // convert arguments in

            final Object[] wl_args = {arg0};

            super.ror.invoke(this, methodRemoveByHandle, wl_args, 9);
            return;
        } catch (Throwable t) {
            if (t instanceof Error)
                throw (Error)t;
            if (t instanceof RuntimeException)
                throw (RuntimeException)t;
            if (t instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)t;
            if (t instanceof javax.ejb.RemoveException)
                throw (javax.ejb.RemoveException)t;
            wl_t = t;
        }
        throw new java.rmi.UnexpectedException("Undeclared checked exception",(Exception)wl_t);
    }
    public void undeploy() throws java.rmi.RemoteException
    {
        Throwable wl_t;
        try {
            final Object[] wl_args = {};
            
            // undeploy uses 10, the last slot in methods and the last case the skeleton accepts.
            super.ror.invoke(this, methodUndeploy, wl_args, 10);
            return;
        } catch (Throwable t) {
            if (t instanceof Error)
                throw (Error)t;
            if (t instanceof RuntimeException)
                throw (RuntimeException)t;
            if (t instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)t;
            wl_t = t;
        }
        throw new java.rmi.UnexpectedException("Undeclared checked exception",(Exception)wl_t);
    }

    /**
     * Class caches for the reflective lookups, each loaded on first need and reused; they are
     * written only inside the locked block of ensureInitialized.
     */
    static java.lang.Class classRemoteHome;

    static java.lang.Class classAccountHome;

    static java.lang.Class classString;

    static java.lang.Class classAccountPK;

    static java.lang.Class classEJBHome;

    static java.lang.Class classObject;

    static java.lang.Class classHandle;

    /**
     * Calls ensureInitialized first so callers never see the array with null slots; the shared
     * static array itself is returned, not a copy.
     */
    public java.lang.reflect.Method[] wl_getMethods() {
      ensureInitialized();
      return methods;
    }

    private static void ensureInitialized()
    {
        // Fast path once setup has completed, reading the volatile flag without taking the lock.
        if (initialized)
            return;
        try {
            synchronized(lock) {
                // Second check inside the lock stops a thread that waited for the lock from
                // resolving every Method again.
                if (initialized)
                    return;
                // The flag is set inside the lock after every lookup, so no caller returns before
                // the Methods are resolved, and a failed lookup is tried again by the next caller.

            methodUsesBeanManagedTx = (classRemoteHome != null ? classRemoteHome :
                (classRemoteHome = loadClass("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("usesBeanManagedTx", new java.lang.Class[] {});
            // Writing the slot is needed because the array was built from the fields while they
            // were null; assigning the field alone would leave the slot empty.
            methods[0] = methodUsesBeanManagedTx;

            // create is looked up with String and the primitive double.class so it matches
            // create(String, double) exactly; a different parameter list makes getMethod throw
            // NoSuchMethodException.
            methodCreate = (classAccountHome != null ? classAccountHome :
                (classAccountHome = loadClass("examples.cluster.ejb.account.AccountHome"))).getMethod("create", new java.lang.Class[] {
                    classString != null ? classString :
                    (classString = loadClass("java.lang.String")),
                    double.class
});
            methods[1] = methodCreate;

            methodFindByPrimaryKey = (classAccountHome != null ? classAccountHome :
                (classAccountHome = loadClass("examples.cluster.ejb.account.AccountHome"))).getMethod("findByPrimaryKey", new java.lang.Class[] {
                    classAccountPK != null ? classAccountPK :
                    (classAccountPK = loadClass("examples.cluster.ejb.account.AccountPK"))
});
            methods[2] = methodFindByPrimaryKey;

            // getEJBMetaData, getHomeHandle and both remove overloads are looked up on
            // javax.ejb.EJBHome; the other operations come from RemoteHome or AccountHome.
            methodGetEJBMetaData = (classEJBHome != null ? classEJBHome :
                (classEJBHome = loadClass("javax.ejb.EJBHome"))).getMethod("getEJBMetaData", new java.lang.Class[] {});
            methods[3] = methodGetEJBMetaData;

            methodAllocateEJBObjectWithKey = (classRemoteHome != null ? classRemoteHome :
                (classRemoteHome = loadClass("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("allocateEJBObject", new java.lang.Class[] {
                    classObject != null ? classObject :
                    (classObject = loadClass("java.lang.Object"))
});
            methods[4] = methodAllocateEJBObjectWithKey;

            methodAllocateEJBObject = (classRemoteHome != null ? classRemoteHome :
                (classRemoteHome = loadClass("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("allocateEJBObject", new java.lang.Class[] {});
            methods[5] = methodAllocateEJBObject;

            methodGetHomeHandle = (classEJBHome != null ? classEJBHome :
                (classEJBHome = loadClass("javax.ejb.EJBHome"))).getMethod("getHomeHandle", new java.lang.Class[] {});
            methods[6] = methodGetHomeHandle;

            methodGetDeployedJNDIName = (classRemoteHome != null ? classRemoteHome :
                (classRemoteHome = loadClass("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("getDeployedJNDIName", new java.lang.Class[] {});
            methods[7] = methodGetDeployedJNDIName;

            // The two remove overloads share a name and are told apart by parameter type, Object
            // here and Handle in the next lookup.
            methodRemoveByKey = (classEJBHome != null ? classEJBHome :
                (classEJBHome = loadClass("javax.ejb.EJBHome"))).getMethod("remove", new java.lang.Class[] {
                    classObject != null ? classObject :
                    (classObject = loadClass("java.lang.Object"))
});
            methods[8] = methodRemoveByKey;

            methodRemoveByHandle = (classEJBHome != null ? classEJBHome :
                (classEJBHome = loadClass("javax.ejb.EJBHome"))).getMethod("remove", new java.lang.Class[] {
                    classHandle != null ? classHandle :
                    (classHandle = loadClass("javax.ejb.Handle"))
});
            methods[9] = methodRemoveByHandle;

            methodUndeploy = (classRemoteHome != null ? classRemoteHome :
                (classRemoteHome = loadClass("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("undeploy", new java.lang.Class[] {});
            methods[10] = methodUndeploy;
            initialized = true;
            }
        } catch (NoSuchMethodException e) {
            // A missing method is rethrown as the unchecked NoSuchMethodError so the constructors
            // and wl_getMethods need not declare it.
            throw new NoSuchMethodError(e.toString());
        }
    }
    /**
     * Same conversion as the skeleton's loadClass; the resulting NoClassDefFoundError is not
     * caught in ensureInitialized and leaves through the constructor or wl_getMethods.
     */
    static java.lang.Class loadClass(String name) {
        try { return Class.forName(name); }
        catch(ClassNotFoundException cnfe) { throw new java.lang.NoClassDefFoundError(cnfe.getMessage()); }
    }
}
