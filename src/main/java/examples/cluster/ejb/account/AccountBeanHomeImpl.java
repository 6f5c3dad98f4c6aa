/*
 * Home object for the account bean: create, find and remove pass their own MethodDescriptor to the
 * EntityEJBHome superclass and cast any result to Account. The eo descriptors are public because
 * AccountBeanEOImpl casts its home to this class and reads them before each business call. A
 * static initializer resolves the bean's ejbCreate and ejbPostCreate methods by reflection once,
 * at class load. Class objects are fetched lazily through classForName and cached in static
 * fields.
 */
package examples.cluster.ejb.account;

import javax.ejb.Handle;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.utils.PlatformConstants;

/**
 * Implementation of the EJBHome object interface
 */

public final class AccountBeanHomeImpl
  extends weblogic.ejb20.internal.EntityEJBHome 
  implements AccountHome, PlatformConstants
{

  //Descriptors
  public MethodDescriptor md_eo_balance;                                //Descriptor for balance()
  /**
   * The suffix _d marks the double parameter; AccountBeanEOImpl passes this descriptor to
   * preInvoke.
   */
  public MethodDescriptor md_eo_deposit_d;                                //Descriptor for deposit(double)
  public MethodDescriptor md_eo_withdraw_d;                                //Descriptor for withdraw(double)
  public MethodDescriptor md_ejbCreate_Sd;                        //Descriptor for ejbCreate(String, double)
  public MethodDescriptor md_ejbFindByPrimaryKey_AccountPK;                        //Descriptor for ejbFindByPrimaryKey(AccountPK)

  //Method for create
  private static java.lang.reflect.Method mth_ejbCreate_Sd;
  /**
   * Together with md_ejbCreate_Sd, these are handed to the superclass by every create call.
   */
  private static java.lang.reflect.Method mth_postejbCreate_Sd;

  /**
   * md_eo_remove is used by AccountBeanEOImpl.remove; the other two are used by the remove
   * overloads below.
   */
  public MethodDescriptor md_eo_remove;						//Descriptor for remove()
  public MethodDescriptor md_ejbRemove_Handle;					//Descriptor for remove(Handle)
  public MethodDescriptor md_ejbRemove_O;					//Descriptor for remove(Object)

  /**
   * Each field stays null until its first lookup; the ternaries store the result so later uses
   * skip Class.forName.
   */
  static Class stringClass, accountBeanEOImplClass, accountPKClass, accountBeanClass;

  static {
    try  {
    // Double.TYPE is the primitive double, so this matches ejbCreate(String, double); getMethod
    // only finds public methods.
    mth_ejbCreate_Sd = (accountBeanClass != null ? accountBeanClass : (accountBeanClass = classForName("examples.cluster.ejb.account.AccountBean"))).getMethod ("ejbCreate", new Class[]
{ (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), Double.TYPE }
);
    mth_postejbCreate_Sd = (accountBeanClass != null ? accountBeanClass : (accountBeanClass = classForName("examples.cluster.ejb.account.AccountBean"))).getMethod ("ejbPostCreate", new Class[]
{ (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), Double.TYPE }
);
    }  catch (Exception ex)  {
        // catch (Exception) does not catch a NoClassDefFoundError from classForName, so that error
        // propagates on its own.
        throw new weblogic.utils.AssertionError ("Unable to find expected methods." +
                                               "  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }

  // constructors
  public AccountBeanHomeImpl ()  {
    // Hands the superclass the bean class, the bean-object class and the primary key class.
    super ((accountBeanClass != null ? accountBeanClass : (accountBeanClass = classForName("examples.cluster.ejb.account.AccountBean"))), (accountBeanEOImplClass != null ? accountBeanEOImplClass : (accountBeanEOImplClass = classForName("examples.cluster.ejb.account.AccountBeanEOImpl"))), (accountPKClass != null ? accountPKClass : (accountPKClass = classForName("examples.cluster.ejb.account.AccountPK"))));
  }

  // interface methods
 
  /**
   * Create a new bean and return a client stub
   */
  public examples.cluster.ejb.account.Account create (String accountId, double balance)
    throws javax.ejb.CreateException, java.rmi.RemoteException
  {
    try  {
      // The balance is boxed as a Double to fit the Object array, in the same order as the
      // (String, double) parameters.
      return (examples.cluster.ejb.account.Account)super.create (md_ejbCreate_Sd, mth_ejbCreate_Sd,
mth_postejbCreate_Sd, new Object[] { accountId, new Double(balance)
 } );
    }  catch (Exception ex)  {
      if (ex instanceof java.rmi.RemoteException)  {
        throw (java.rmi.RemoteException)ex;
      }
      if (ex instanceof javax.ejb.CreateException)  {
        throw (javax.ejb.CreateException)ex;
      }
      // Other exceptions keep only their toString text; for example, IllegalStateException("x")
      // becomes "Error while creating bean: java.lang.IllegalStateException: x".
      throw new javax.ejb.CreateException ("Error while creating bean: " + ex.toString());
    }
  }


  /**
   * Find an ejb by primary key
   */
  public examples.cluster.ejb.account.Account findByPrimaryKey (AccountPK pk)
    throws javax.ejb.FinderException, java.rmi.RemoteException
  {
    try  {
      return (examples.cluster.ejb.account.Account)super.findByPrimaryKey (md_ejbFindByPrimaryKey_AccountPK, pk );
    }  catch (Exception ex)  {
      if (ex instanceof java.rmi.RemoteException)  {
        throw (java.rmi.RemoteException)ex;
      }
      // A FinderException, such as one for a missing key, is rethrown unchanged; anything else is
      // wrapped at 556.
      if (ex instanceof javax.ejb.FinderException)  {
        throw (javax.ejb.FinderException)ex;
      }
      throw new javax.ejb.FinderException ("Error while finding bean: " + ex.toString());
    }
  }

  public void remove (java.lang.Object pk)
    throws java.rmi.RemoteException, javax.ejb.RemoveException 
  {
    // Removes by primary key object; the handle overload below differs only in the descriptor it
    // passes.
    super.remove (md_ejbRemove_O, pk);
  }
  public void remove (Handle h)
    throws java.rmi.RemoteException, javax.ejb.RemoveException 
  {
    super.remove (md_ejbRemove_Handle, h);
  }

  /**
   * Turns the checked ClassNotFoundException into an Error, so lookups can sit inside field
   * expressions and the constructor without try blocks.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
