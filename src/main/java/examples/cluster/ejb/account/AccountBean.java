/*
 * Entity bean whose public fields accountId and balance hold the account state, with persistence
 * left to the container. The business methods check the amount, change the balance in memory and
 * return it wrapped in an AccountResult together with the server name captured when the context is
 * set. The lifecycle callbacks only log the instance identity and primary key, except ejbStore,
 * which also blocks the thread for SLEEP ms.
 */
package examples.cluster.ejb.account;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

import weblogic.management.Admin;

public class AccountBean implements EntityBean {
    
    static final boolean VERBOSE = true;
    
    /** Delay in ms applied in ejbStore */
    static final int SLEEP = 3000;

    /**
     * Assigned in setEntityContext and cleared in unsetEntityContext; id() checks for null because
     * it also logs outside that window.
     */
    private EntityContext ctx;

    /**
     * Resolved once in setEntityContext; it is an empty string, never null, when the name cannot
     * be read.
     */
    private transient String serverName;

    public String accountId;
    
    public double balance;
    
    /**
     * Return the balance
     */
    public AccountResult balance() {
        System.out.println("AccountBean.balance ("+id()+")");
        return(new AccountResult(serverName, this.balance));
    }
    
    /**
     * Increase the balance and return the resultant balance
     */
    public AccountResult deposit(double bal) {
        System.out.println("AccountBean.deposit ($"+bal+" into '"+accountId+"', "+id()+")");
        // Zero passes, while negatives, NaN and infinities are rejected; deposit throws an
        // unchecked IllegalArgumentException, unlike withdraw.
        if (!isValidAmount(bal)) {
            throw(new IllegalArgumentException("Invalid deposit amount $"+bal+" for account "+accountId));
        }
        this.balance += bal;
        return(new AccountResult(serverName, this.balance));
    }

    public void ejbActivate() {
       System.out.println("AccountBean.ejbActivate ("+id()+")");
    }
    public AccountPK ejbCreate(String accountId, double initialBalance)
        throws CreateException {
        
        System.out.println("AccountBean.ejbCreate( id = "+System.identityHashCode(this)+", PK = "+accountId+", "
                           +"initial balance = $ '"+initialBalance+")");
        this.accountId = accountId;
        this.balance = initialBalance;
        // Under container-managed persistence ejbCreate returns null and the container derives the
        // key from the fields set above.
        return(null); // CMP
    }
    /** notification of load completion **/
    public void ejbLoad() {
        System.out.println("AccountBean.ejbLoad ("+id()+")");
    }
    public void ejbPassivate() {
        System.out.println("AccountBean.ejbPassivate ("+id()+")");
    }
    public void ejbPostCreate(String accountId, double initialBalance) {
        System.out.println("AccountBean.ejbPostCreate ("+id()+")");
    }
    /** should never be invoked for a CMP without a client removal
     */
    public void ejbRemove() throws RemoveException {
        System.out.println("AccountBean.ejbRemove ("+id()+")");
    }
    /** notification before store; sleeps to simulate a slow persist **/
    public void ejbStore() {
        System.out.println("AccountBean.ejbStore ("+id()+"): failover test point");
        // An interrupt ends the wait early and is ignored, so the store carries on.
        try { Thread.sleep(SLEEP); } catch (InterruptedException ign) {}
    }
    /**
     * Any failure or a null name yields an empty string, so callers never have to handle null.
     */
    private String getServerName() {
        try {
            String name = Admin.getServerName();
            if (name == null) { return(""); }
            return(name);
        } catch (Exception ign) {}
        return("");
    }

    private String id() {
        // Produces text such as "12345, PK = A1", or "nullctx" before a context is set, or "null"
        // while the context has no key yet.
        return(System.identityHashCode(this) + ", PK = "+((this.ctx == null)?"nullctx":((this.ctx.getPrimaryKey() == null)?"null":this.ctx.getPrimaryKey().toString())));
    }

    private static boolean isValidAmount(double amount) {
        // For example, -5.0 and NaN give false, while 0.0 and 20.0 give true.
        return(!Double.isNaN(amount) && !Double.isInfinite(amount) && amount >= 0);
    }

    public void setEntityContext(EntityContext ctx) {
        System.out.println("AccountBean.setEntityContext ("+id()+")");
        this.ctx = ctx;
        this.serverName = getServerName();
    }
    public void unsetEntityContext() {
        System.out.println("AccountBean.unsetEntityContext ("+id()+")");
        this.ctx = null;
    }
    
    /**
     * Decrease the balance and return the resultant balance
     */
    public AccountResult withdraw(double bal) throws AccountException {
        System.out.println("AccountBean.withdraw ($"+bal+" from '"+accountId+"', "+id()+")");
        if (!isValidAmount(bal)) {
            throw(new AccountException("Invalid withdrawal amount $"+bal+" for account "+accountId));
        }
        // With a balance of 100, withdrawing 150 throws and leaves the balance unchanged, while
        // withdrawing exactly 100 is allowed and leaves 0.
        if (bal > this.balance) { 
            throw(new AccountException("Request to withdraw $"+bal+" more than balance "+this.balance+" in account "+accountId));
        }
        this.balance -= bal;
        return(new AccountResult(serverName, this.balance));
    }
    
}
