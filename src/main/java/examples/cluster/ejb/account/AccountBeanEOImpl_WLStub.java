/*
 * Forwards each call on one account to the inherited remote reference ror. With it go the Method
 * looked up once in the static block, the arguments boxed into an Object array and a fixed index
 * from 0 to 8. Results come back as Object and are cast to the declared return type. Failures pass
 * through declared(), but withdraw and remove first catch their own declared checked exception and
 * rethrow it unchanged.
 */
package examples.cluster.ejb.account;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.ejb20.interfaces.EntityEJBObjectIntf;
import weblogic.rmi.extensions.server.RemoteReference;

/**
 * Client-side stub for one account: the calls that AccountBeanEOImpl_WLSkel serves, each sent
 * with the index of the skeleton's case.
 */
public class AccountBeanEOImpl_WLStub extends weblogic.rmi.internal.AbstractStub implements Account, EntityEJBObjectIntf, java.rmi.Remote, java.io.Externalizable, weblogic.rmi.extensions.server.Stub
{
    /**
     * Each Method is resolved from the interface that declares it, whether EJBObject, Account or
     * EntityEJBObjectIntf, not from this class. All instances share these fields.
     */
    private static final Method methodIsIdentical;
    private static final Method methodBalance;
    private static final Method methodDeposit;
    private static final Method methodWithdraw;
    private static final Method methodGetPrimaryKey;
    private static final Method methodGetEJBHome;
    private static final Method methodGetHandle;
    private static final Method methodRemove;
    private static final Method methodSetPrimaryKey;

    static {
        // A method missing from an interface is thrown as an Error from class initialization. The
        // stub class then fails to load at all, rather than failing one call at a time.
        try {
            methodIsIdentical = EJBObject.class.getMethod("isIdentical", new Class[] { EJBObject.class });
            methodBalance = Account.class.getMethod("balance", new Class[] {});
            methodDeposit = Account.class.getMethod("deposit", new Class[] { double.class });
            methodWithdraw = Account.class.getMethod("withdraw", new Class[] { double.class });
            methodGetPrimaryKey = EJBObject.class.getMethod("getPrimaryKey", new Class[] {});
            methodGetEJBHome = EJBObject.class.getMethod("getEJBHome", new Class[] {});
            methodGetHandle = EJBObject.class.getMethod("getHandle", new Class[] {});
            methodRemove = EJBObject.class.getMethod("remove", new Class[] {});
            methodSetPrimaryKey = EntityEJBObjectIntf.class.getMethod("setPrimaryKey", new Class[] { Object.class });
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(e.toString());
        }
    }

    public AccountBeanEOImpl_WLStub(final RemoteReference remoteRef)
    {
        super(remoteRef);
    }

    /**
     * A public no-argument constructor is required by Java serialization for an Externalizable
     * class.
     */
    public AccountBeanEOImpl_WLStub()
    {
    }

    public boolean isIdentical(final EJBObject arg0) throws RemoteException
    {
        try {
            // The reference answers a boxed Boolean, which is unboxed here. A null answer would
            // throw NullPointerException inside the try, and declared passes that on unchanged as
            // a RuntimeException.
            return ((Boolean) super.ror.invoke(this, methodIsIdentical, new Object[] {arg0}, 0)).booleanValue();
        } catch (Throwable t) {
            throw declared(t);
        }
    }

    public AccountResult balance() throws RemoteException
    {
        try {
            return (AccountResult) super.ror.invoke(this, methodBalance, new Object[] {}, 1);
        } catch (Throwable t) {
            throw declared(t);
        }
    }

    public AccountResult deposit(final double arg0) throws RemoteException
    {
        try {
            // The double is boxed so that it fits the Object array. For example, deposit(50) sends
            // { Double 50.0 } with index 2.
            return (AccountResult) super.ror.invoke(this, methodDeposit, new Object[] {new Double(arg0)}, 2);
        } catch (Throwable t) {
            throw declared(t);
        }
    }

    public AccountResult withdraw(final double arg0) throws AccountException, RemoteException
    {
        try {
            return (AccountResult) super.ror.invoke(this, methodWithdraw, new Object[] {new Double(arg0)}, 3);
        } catch (AccountException e) {
            throw e;
        } catch (Throwable t) {
            throw declared(t);
        }
    }

    public Object getPrimaryKey() throws RemoteException
    {
        try {
            return super.ror.invoke(this, methodGetPrimaryKey, new Object[] {}, 4);
        } catch (Throwable t) {
            throw declared(t);
        }
    }

    public EJBHome getEJBHome() throws RemoteException
    {
        try {
            return (EJBHome) super.ror.invoke(this, methodGetEJBHome, new Object[] {}, 5);
        } catch (Throwable t) {
            throw declared(t);
        }
    }

    public Handle getHandle() throws RemoteException
    {
        try {
            return (Handle) super.ror.invoke(this, methodGetHandle, new Object[] {}, 6);
        } catch (Throwable t) {
            throw declared(t);
        }
    }

    public void remove() throws RemoteException, javax.ejb.RemoveException
    {
        try {
            super.ror.invoke(this, methodRemove, new Object[] {}, 7);
        } catch (javax.ejb.RemoveException e) {
            throw e;
        } catch (Throwable t) {
            throw declared(t);
        }
    }

    public void setPrimaryKey(final Object arg0) throws RemoteException
    {
        try {
            super.ror.invoke(this, methodSetPrimaryKey, new Object[] {arg0}, 8);
        } catch (Throwable t) {
            throw declared(t);
        }
    }

    /**
     * Errors, RuntimeExceptions and RemoteExceptions reach the caller unchanged. Any other checked
     * exception is one the method does not declare, and is wrapped as an UnexpectedException.
     */
    private static RemoteException declared(Throwable t)
    {
        // For Errors and RuntimeExceptions, the throw happens inside this method, so the caller's
        // throw declared(t) only ever throws a RemoteException. A SQLException, for example, comes
        // back as an UnexpectedException with it as the cause.
        if (t instanceof Error)
            throw (Error)t;
        if (t instanceof RuntimeException)
            throw (RuntimeException)t;
        if (t instanceof RemoteException)
            return (RemoteException)t;
        return new java.rmi.UnexpectedException("Undeclared checked exception",(Exception)t);
    }
}
