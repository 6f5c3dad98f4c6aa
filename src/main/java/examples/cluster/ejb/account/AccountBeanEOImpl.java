package examples.cluster.ejb.account;

import weblogic.ejb20.interfaces.InvocationWrapper;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Server-side object for one account. Each business call checks out the bean in preInvoke and
 * always hands it back in postInvoke.
 */
public class AccountBeanEOImpl
  extends weblogic.ejb20.internal.EntityEJBObject 
  implements Account, PlatformConstants
{
  // constructors
  public AccountBeanEOImpl ()  {
  }

  // method implementations
  /**
   * Return the balance
   */
  public examples.cluster.ejb.account.AccountResult balance ()
    throws java.rmi.RemoteException
  {
    AccountBean bean = null;
    Throwable th = null;
    AccountResult rval = null;

    // register state with InstanceManagment and get state passed on to bean.
    InvocationWrapper wrapper = super.preInvoke (((AccountBeanHomeImpl)getEJBHome ()).md_eo_balance
);
    // preInvoke is outside the try, so a failure there propagates without postInvoke being called.
    bean = (AccountBean)wrapper.getBean();

    // Throwable is caught so that postInvoke always runs. The bean's exception is passed to
    // postInvoke, which decides what the caller sees.
    try  {
      rval = bean.balance ();
    }  catch (Throwable ex)  {
      th = ex;
    }

    // time to finish. release state from InstanceManagment
    try  {
      super.postInvoke (wrapper, th);
      // rval is returned only if postInvoke completes normally.
      return rval;
    }  catch (Exception serEx)  {
      // RemoteException passes through unchanged. Any other exception is wrapped in
      // UnexpectedException with its stack trace in the message.
      if (serEx instanceof java.rmi.RemoteException)  {
        throw (java.rmi.RemoteException)serEx;
      }
      String eStr = "Unexpected exception in examples.cluster.ejb.account.AccountBean.balance():" + EOL + StackTraceUtils.throwable2StackTrace (serEx);
      throw new java.rmi.UnexpectedException (eStr, serEx);
    }
  }

  /**
   * Increase the balance and return the resultant balance
   */
  public examples.cluster.ejb.account.AccountResult deposit (double bal)
    throws java.rmi.RemoteException
  {
    AccountBean bean = null;
    Throwable th = null;
    AccountResult rval = null;

    // register state with InstanceManagment and get state passed on to bean.
    InvocationWrapper wrapper = super.preInvoke (((AccountBeanHomeImpl)getEJBHome ()).md_eo_deposit_d
);
    bean = (AccountBean)wrapper.getBean();

    try  {
      rval = bean.deposit (bal);
    }  catch (Throwable ex)  {
      th = ex;
    }

    // time to finish. release state from InstanceManagment
    try  {
      super.postInvoke (wrapper, th);
      return rval;
    }  catch (Exception serEx)  {
      if (serEx instanceof java.rmi.RemoteException)  {
        throw (java.rmi.RemoteException)serEx;
      }
      String eStr = "Unexpected exception in examples.cluster.ejb.account.AccountBean.deposit():" + EOL + StackTraceUtils.throwable2StackTrace (serEx);
      throw new java.rmi.UnexpectedException (eStr, serEx);
    }
  }

  public void remove () throws javax.ejb.RemoveException, java.rmi.RemoteException
  {
    // Removal goes straight to the superclass with its descriptor, without the
    // preInvoke/postInvoke pairing used above.
    super.remove( ((AccountBeanHomeImpl)getEJBHome ()).md_eo_remove);
  }

  /**
   * Decrease the balance and return the resultant balance
   */
  public examples.cluster.ejb.account.AccountResult withdraw (double bal)
    throws examples.cluster.ejb.account.AccountException, java.rmi.RemoteException
  {
    AccountBean bean = null;
    Throwable th = null;
    AccountResult rval = null;

    // register state with InstanceManagment and get state passed on to bean.
    InvocationWrapper wrapper = super.preInvoke (((AccountBeanHomeImpl)getEJBHome ()).md_eo_withdraw_d
);
    bean = (AccountBean)wrapper.getBean();

    try  {
      rval = bean.withdraw (bal);
    }  catch (Throwable ex)  {
      th = ex;
    }

    // time to finish. release state from InstanceManagment
    try  {
      super.postInvoke (wrapper, th);
      return rval;
    }  catch (Exception serEx)  {
      if (serEx instanceof java.rmi.RemoteException)  {
        throw (java.rmi.RemoteException)serEx;
      }
      // AccountException is declared by withdraw, so it is rethrown as-is. In balance and deposit
      // it would be wrapped instead.
      if (serEx instanceof examples.cluster.ejb.account.AccountException)  {
        throw (examples.cluster.ejb.account.AccountException)serEx;
      }
      String eStr = "Unexpected exception in examples.cluster.ejb.account.AccountBean.withdraw():" + EOL + StackTraceUtils.throwable2StackTrace (serEx);
      throw new java.rmi.UnexpectedException (eStr, serEx);
    }
  }
}
