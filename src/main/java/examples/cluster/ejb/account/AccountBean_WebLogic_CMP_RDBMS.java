/*
 * Maps the account entity bean onto rows of the ejbAccounts table (columns bal and id) through
 * JDBC, extending AccountBean with the container callbacks. Every lifecycle and business method
 * saves the method-state code, sets its own, delegates to the superclass and restores the old code
 * in a finally block. ejbCreate inserts a row, ejbLoad, ejbStore and ejbRemove select, update and
 * delete by the key in the entity context, and ejbFindByPrimaryKey builds a filled instance.
 * Connections and binding helpers come from the persistence manager given to __WL_setup, and
 * setEntityContext must run before load, store or remove.
 */
package examples.cluster.ejb.account;

import java.sql.SQLException;

import weblogic.utils.Debug;

public class AccountBean_WebLogic_CMP_RDBMS extends examples.cluster.ejb.account.AccountBean implements weblogic.ejb20.persistence.spi.CMPBean {

	private static boolean __WL_updateable = true;
	private javax.ejb.EJBContext __WL_EJBContext;
	private int              __WL_method_state;
	private boolean   __WL_busy=false;
	private javax.ejb.EntityContext __WL_ctx;
	/**
	 * Its length, two, fixes how many "column = ?" pairs ejbStore writes; the flag values are not
	 * read by the shown code.
	 */
	private boolean[] isModified = new boolean[2];
	/**
	 * Null until __WL_setup runs, and every method that touches the database dereferences it.
	 */
	private weblogic.ejb20.cmp11.rdbms.PersistenceManagerImpl __WL_pm = null;    
    /**
     * Enabled by the mere presence of the property, whatever its value, and read once when the
     * class loads.
     */
    private static final boolean __WL_debug = (System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.debug") != null);
    private static final boolean __WL_verbose = (System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.verbose") != null);
    private static java.lang.String EOL = System.getProperty("line.separator");

	public void __WL_copyFrom(weblogic.ejb20.persistence.spi.CMPBean bean) {
	}
	/**
	 * Inserts balance and accountId as a new row and returns a fresh key built from accountId.
	 */
	private Object __WL_create()
		throws java.lang.Exception {
	if (__WL_verbose) System.out.println("AccountBean_WebLogic_CMP_RDBMS.__WL_create");
	java.sql.Connection conn = null;
	java.sql.PreparedStatement stmt = null;
	examples.cluster.ejb.account.AccountPK pk = null;
	try {
			// Built before any SQL call, so pk is never null in the catch below.
			pk = new examples.cluster.ejb.account.AccountPK();
		pk.accountId = accountId;
		conn = __WL_pm.getConnection();
		if (__WL_verbose) System.out.println("AccountBean_WebLogic_CMP_RDBMS.__WL_create() got connection " + conn);
		java.lang.String sql = "insert into ejbAccounts (bal, id) values (?, ?)";
		if (__WL_verbose) System.out.println("AccountBean_WebLogic_CMP_RDBMS.createMethodName() produced sqlString " + sql);
		stmt = conn.prepareStatement(sql);
		stmt.setDouble(1, this.balance);
		// setParamNull returns false when it did not bind the value itself, and the string is then
		// bound directly.
		if (!__WL_pm.setParamNull(stmt, 2, this.accountId, "accountId"))
			stmt.setString(2, this.accountId);
		// Any count other than exactly one row is treated as a failed create.
		if (stmt.executeUpdate() != 1) {
			throw new Exception
				("Bean with primary key: '" + pk + "' not created.");
		}
		
	} 
	catch (java.sql.SQLException sqe) {
		// An insert error may mean the key already exists, so a follow-up select tells the two
		// cases apart.
		if (__WL_verbose) System.out.println("AccountBean_WebLogic_CMP_RDBMS.__WL_create() checking for duplicate key " + conn);
		boolean exists = false;
		try {
			exists = __WL_exists(pk);
		} catch (Exception checkFailure) {
			// If the check itself fails, even with an EJBException, the original insert error is
			// reported instead.
			throw sqe;
		}
		if (exists) {
			throw new javax.ejb.DuplicateKeyException
				("Bean with primary key: '" + pk + "' already exists.");
		} else {
			/* Rethrow so that SQL exceptions that aren't related
				* to primary keys are not swallowed. */
			throw sqe;
		}

	} 
	finally {
		// Runs on every path, including after a DuplicateKeyException.
		__WL_pm.releaseResources(conn, stmt, null);
	}
	return pk;
	}
	
	/**
	 * Returns true if a row with the key's id exists; pk must be an AccountPK or the cast fails.
	 */
	private boolean __WL_exists(java.lang.Object pk)
		throws java.lang.Exception {

	    if (__WL_verbose)
		System.out.println("AccountBean_WebLogic_CMP_RDBMS.exists: " + pk);
	
    	java.sql.Connection c = null;
	    java.sql.PreparedStatement s = null;
	    java.sql.ResultSet r = null;
	
	    try {
		examples.cluster.ejb.account.AccountPK key = 
		    (examples.cluster.ejb.account.AccountPK) pk;

		c = __WL_pm.getConnection();
		String sql = "select * from ejbAccounts where id = ?";
		s = c.prepareStatement(sql);
		if (!__WL_pm.setParamNull(s, 1, key.accountId, "accountId"))
		    s.setString(1, key.accountId);
		r = s.executeQuery();
		if (r.next()) {
		    if (__WL_verbose)
		    System.out.println("exists returning true");
		    return true;
		} else {
		    if (__WL_verbose)
		    System.out.println("exists returning false");
		    return false;
		}
	    } catch (java.lang.RuntimeException re) {
      if (__WL_debug)
        System.out.println("throwing runtime exception");
		    throw re;
	    } catch (java.lang.Exception e) {
      if (__WL_debug)
        System.out.println("throwing ejbeception");
		    throw new javax.ejb.EJBException(e);
	    } finally {
		__WL_pm.releaseResources(c, s, r);
	    }
	}
	
	/**
	 * Always throws an AssertionError, as does the matching setter below.
	 */
	public javax.transaction.Transaction __WL_getBeanManagedTransaction() {
		throw new weblogic.utils.AssertionError("Entity beans can't have bean-managed transactions");
	}

	public javax.ejb.EJBContext __WL_getEJBContext() {
		return __WL_EJBContext;
	}
	public javax.ejb.EntityContext __WL_getEntityContext() {
		return null;
	}

	public int __WL_getMethodState()
	{
		return __WL_method_state;
	}

	/**
	 * Builds a new key from the current accountId on each call, so later field changes do not
	 * alter keys already returned.
	 */
	public java.lang.Object __WL_getPrimaryKey() {
		examples.cluster.ejb.account.AccountPK pk = new examples.cluster.ejb.account.AccountPK();
		pk.accountId = this.accountId;
		return pk;
	}
	public boolean __WL_isBusy() {
		return __WL_busy;
	}

	public void __WL_setBeanManagedTransaction(javax.transaction.Transaction t) {
		throw new weblogic.utils.AssertionError("Entity beans can't have bean-managed transactions");
	}

	public void __WL_setBusy(boolean b) {
		__WL_busy=b;
	}

	public void __WL_setEJBContext(javax.ejb.EJBContext ctx) {
		this.__WL_EJBContext = ctx;
	}

	public void __WL_setup(java.util.Map map, weblogic.ejb20.persistence.spi.PersistenceManager pm) {
		__WL_pm = (weblogic.ejb20.cmp11.rdbms.PersistenceManagerImpl)pm;
    
	}

	public void __WL_superEjbLoad() {
		// Same save-set-restore pattern as ejbLoad, but it only runs the superclass hook and reads
		// nothing from the database.
		int old_state = __WL_method_state;
		try {
			__WL_method_state = 16384;
			super.ejbLoad();
		} finally {
			__WL_method_state = old_state;
		}
	}

	public examples.cluster.ejb.account.AccountResult balance() {
		examples.cluster.ejb.account.AccountResult __WL_result = null;
		// The finally restores the caller's state even when the superclass throws, so nested calls
		// leave the state as they found it.
		int old_state = __WL_method_state;
		try {
			__WL_method_state = 128;
			__WL_result = super.balance();
		} finally {
			__WL_method_state = old_state;
		}
		return __WL_result;
	}

	public examples.cluster.ejb.account.AccountResult deposit(double amount) {
		examples.cluster.ejb.account.AccountResult __WL_result = null;
		int old_state = __WL_method_state;
		try {
			__WL_method_state = 128;
			__WL_result = super.deposit(amount);
		} finally {
			__WL_method_state = old_state;
		}
		return __WL_result;
	}

	public void ejbActivate() {
		int old_state = __WL_method_state;
		try {
			__WL_method_state = 32;
			super.ejbActivate();
		} finally {
			__WL_method_state = old_state;
		}
	}

	public examples.cluster.ejb.account.AccountPK ejbCreate(java.lang.String id, double balance) throws javax.ejb.CreateException {
		examples.cluster.ejb.account.AccountPK __WL_result = null;
		int old_state = __WL_method_state;
		try {
			__WL_method_state = 4;
			// The superclass runs first so the fields it sets are what __WL_create inserts.
			super.ejbCreate(id, balance);
			    try {
				__WL_result = (examples.cluster.ejb.account.AccountPK ) __WL_create();
			    } catch (javax.ejb.CreateException ce) {
				System.out.println("throwing create exception.");
				throw ce;
			    } catch (java.lang.RuntimeException re) {
		      if (__WL_debug)
		        System.out.println("throwing runtime exception");
				throw re;
			    } catch (java.lang.Exception e) {
		      if (__WL_debug)
		        System.out.println("throwing ejbeception");
				throw new javax.ejb.EJBException(e);
			    }
		} finally {
			__WL_method_state = old_state;
		}
		return __WL_result;
	}

	/**
	  * Loads the database row matching the primary key into a new bean instance.
	  * @param pk the primary key.
	  * @throws FinderException if a matching row can't be found.
	  * @return the loaded bean instance.
	  **/
	public java.lang.Object ejbFindByPrimaryKey(examples.cluster.ejb.account.AccountPK pk) throws javax.ejb.FinderException {
			if (__WL_verbose)
				Debug.say("AccountBean_WebLogic_CMP_RDBMS.findByPrimaryKey");   

			java.sql.Connection conn = null;
			java.sql.PreparedStatement stmt = null;
			java.sql.ResultSet rs = null;
			try  {
				conn = __WL_pm.getConnection();
			} catch (Exception ex) {
				// All three are still null here; the release just mirrors the other exits.
				__WL_pm.releaseResources(conn, stmt, rs);
				throw new javax.ejb.FinderException ("Couldn't get connection: " + 
						weblogic.ejb20.cmp11.rdbms.RDBMSUtils.throwable2StackTrace(ex));
			}

			java.lang.String statement = "SELECT bal, id FROM ejbAccounts "
        			+ " WHERE (? = id)";
			if (__WL_verbose)
			System.out.println("Finder produced statement string " + statement);
			try {
				examples.cluster.ejb.account.AccountBean  instance = null;

				stmt = conn.prepareStatement(statement);
				// A null id binds SQL NULL, and "NULL = id" is never true in SQL, so a null key
				// ends in ObjectNotFoundException.
				if (pk.accountId == null)
				stmt.setNull(1,java.sql.Types.VARCHAR );
				else
				stmt.setString(1,pk.accountId);
				rs = stmt.executeQuery();
				if (rs.next()) {
					// The result is a new object of this class, not this bean, and only its two
					// fields are filled.
					instance = new examples.cluster.ejb.account.AccountBean_WebLogic_CMP_RDBMS ();
					instance.balance = rs.getDouble(1);
					instance.accountId = rs.getString(2);
					if (rs.wasNull())  // Must be null or rs.getString(2) would not be null
                instance.accountId = null;
				} else {
					if (__WL_verbose)
						Debug.say("Throwing FinderException because bean wasn't found.");
					throw new javax.ejb.ObjectNotFoundException ("Bean not found in " +
							"'findByPrimaryKey'.");
				}
				return instance;
			} catch (javax.ejb.FinderException fe) {
				throw fe;
			} catch (SQLException sqle) {
				throw new javax.ejb.FinderException ("Problem in findByPrimaryKey " +
						"while preparing or executing statement: '" + stmt + "': " + 
						EOL +  weblogic.ejb20.cmp11.rdbms.RDBMSUtils.throwable2StackTrace(sqle));
			}  catch (Exception x) {
				throw new javax.ejb.FinderException ("Exception raised in " +
						"findByPrimaryKey " + EOL +
						weblogic.ejb20.cmp11.rdbms.RDBMSUtils.throwable2StackTrace(x));
			} finally {  // Finally is always called, even if there's a return
				__WL_pm.releaseResources(conn, stmt, rs);
			}
	}

	public void ejbLoad() {
		int old_state = __WL_method_state;
		try {
			__WL_method_state = 16384;
			// The superclass ejbLoad runs before the row is read, so it sees the field values from
			// before this load.
			super.ejbLoad();
	    try {
		if (__WL_verbose)
			Debug.say("AccountBean_WebLogic_CMP_RDBMS.ejbLoad" + __WL_ctx.getPrimaryKey());
	
		java.sql.Connection conn = null;
		java.sql.PreparedStatement stmt = null;
		java.sql.ResultSet rs = null;
		try {                                  
			// Needs setEntityContext to have stored __WL_ctx first.
			examples.cluster.ejb.account.AccountPK pk = (examples.cluster.ejb.account.AccountPK)__WL_ctx.getPrimaryKey();
			conn = __WL_pm.getConnection();
			String sql = "select bal, id from  ejbAccounts where id = ?";
			stmt = conn.prepareStatement(sql);
			if (!__WL_pm.setParamNull(stmt, 1, pk.accountId, "accountId"))
					stmt.setString(1, pk.accountId);
			rs = stmt.executeQuery();
			if (rs.next()) {
					balance = rs.getDouble(1);
					accountId = rs.getString(2);
					if (rs.wasNull())  // Must be null or rs.getString(2) would not be null
					accountId = null;
			}
			else
			{
				if (__WL_verbose) Debug.say("AccountBean_WebLogic_CMP_RDBMS.ejbLoad could not "
				+ " find primary key " + pk );
				// NoSuchEntityException is a runtime exception, so the handler below rethrows it
				// unwrapped.
				throw new javax.ejb.NoSuchEntityException
				("Bean with primary key: '" + pk + "' not found.");
				}
		} finally { 
			__WL_pm.releaseResources(conn, stmt, rs);   
		}
	    }  catch (java.lang.RuntimeException re) {
      if (__WL_debug)
        System.out.println("throwing runtime exception");
		throw re;
		    } catch (java.lang.Exception e) {
      if (__WL_debug)
        System.out.println("throwing ejbeception");
				throw new javax.ejb.EJBException(e);
		    }
		} finally {
			__WL_method_state = old_state;
		}
	}

	public void ejbPassivate() {
		int old_state = __WL_method_state;
		try {
			__WL_method_state = 64;
			super.ejbPassivate();
		} finally {
			__WL_method_state = old_state;
		}
	}

	public void ejbPostCreate(java.lang.String id, double balance) {
		int old_state = __WL_method_state;
		try {
			__WL_method_state = 8;
			super.ejbPostCreate(id, balance);
		} finally {
			__WL_method_state = old_state;
		}
	}

	/**
	 * Removes the row corresponding to the primary key from the database.
	 */
	public void ejbRemove() throws javax.ejb.RemoveException {
		int old_state = __WL_method_state;
		try {
			__WL_method_state = 16;
	    if (__WL_verbose) System.out.println("AccountBean_WebLogic_CMP_RDBMS.ejbRemove " + __WL_ctx.getPrimaryKey());
			// The superclass hook runs before the delete, so the row is still in place when it
			// runs.
			super.ejbRemove();
			java.sql.Connection conn = null;
			java.sql.PreparedStatement stmt = null;
			try {
				examples.cluster.ejb.account.AccountPK pk = (examples.cluster.ejb.account.AccountPK)__WL_ctx.getPrimaryKey();
				conn = __WL_pm.getConnection();

				String sql = "delete from ejbAccounts where id = ?";

				stmt = conn.prepareStatement(sql);
				if (!__WL_pm.setParamNull(stmt, 1, pk.accountId, "accountId"))
					stmt.setString(1, pk.accountId);
				// Zero deleted rows means the key matched nothing.
				if (stmt.executeUpdate() == 0) {
					throw new javax.ejb.NoSuchEntityException("Bean with primary key: '" 
					+ pk + "' not found.");
				}
			} 
	    	catch (java.lang.RuntimeException re) {
				if (__WL_debug)
					System.out.println("throwing runtime exception");
				throw re;
	    	} 
	    	catch (java.lang.Exception e) {
				if (__WL_debug)
					System.out.println("throwing ejbeception");
				throw new javax.ejb.EJBException(e);
	    	} 
	    	finally { 
				__WL_pm.releaseResources(conn, stmt, null); 
	    	}
		} finally {
			__WL_method_state = old_state;
		}
	}

	public void ejbStore() {
		int old_state = __WL_method_state;
		try {
				__WL_method_state = 32768;
                if (__WL_verbose) System.out.println("AccountBean_WebLogic_CMP_RDBMS.ejbStore " + __WL_ctx.getPrimaryKey());
				super.ejbStore();
                // Static and never set false by the shown code, so the update always runs.
                if (__WL_updateable) {
            	if( __WL_verbose )  Debug.say("AccountBean_WebLogic_CMP_RDBMS.ejbStore: bean is updatable." );
	    		java.sql.Connection  conn  = null;
	    		java.sql.PreparedStatement ps    = null;
	    		try {
	        		examples.cluster.ejb.account.AccountPK key     = 
	            		(examples.cluster.ejb.account.AccountPK) __WL_ctx.getPrimaryKey();

	        			java.lang.StringBuffer sqlbuffer = new java.lang.StringBuffer();
						int i = 0;
                        int paramNum = 0;
	        			// With two flags the loop yields "update ejbAccounts set c0 = ?, c1 = ?
	        			// where id = ?", where c0 and c1 are getColumnName(0) and
	        			// getColumnName(1); every column is written whatever its flag.
	        			for (i = 0; i < isModified.length; i++) {
		    				if( i > 0 )
							sqlbuffer.append(", ");
		    				sqlbuffer.append(__WL_pm.getColumnName(i));
		    				sqlbuffer.append(" = ?");
						}
						java.lang.String sql = "update ejbAccounts set " + sqlbuffer.toString()
					    + " where id = ?";
						if( __WL_verbose ) Debug.say("sql: " + sql);

		    			conn   = __WL_pm.getConnection();
		    			ps  = conn.prepareStatement(sql);
		    			// Bind order balance, accountId, then key must match column 0, column 1
		    			// and the where clause.
		    			paramNum = 1;
		    			ps.setDouble(paramNum++, this.balance);
		    			// paramNum++ has already advanced, so paramNum - 1 names the slot just
		    			// tried: setParamNull gets 2, paramNum becomes 3, and setString fills 2.
		    			if (!__WL_pm.setParamNull(ps, paramNum++, this.accountId, "accountId"))
					    	ps.setString(paramNum - 1, this.accountId);

                        // The where clause uses the key from the context, not the field, so a
                        // changed accountId is written onto the row found by the original id.
                        if (!__WL_pm.setParamNull(ps, paramNum++, key.accountId, "accountId"))
					    	ps.setString(paramNum - 1, key.accountId);


						// Zero updated rows means the keyed row is gone.
						if (ps.executeUpdate() == 0)
					    	throw new javax.ejb.NoSuchEntityException("Bean with primary key: '" + key + "' not found.");
	    		} 
		    	catch (java.lang.RuntimeException re) {
					if (__WL_debug)
						System.out.println("throwing runtime exception");
					throw re;
		    	}
		    	catch (java.lang.Exception e) {
					if (__WL_debug)
						System.out.println("throwing ejbeception");
					throw new javax.ejb.EJBException(e);
		    	} 
		    	finally {
					// A failure while closing or releasing throws EJBException here, which
					// replaces any exception already leaving the try.
					try {
		    			if (ps != null) ps.close();
						__WL_pm.releaseConnection(conn);
					}
					catch (java.lang.Exception e) {
						if (__WL_debug)
            				e.printStackTrace();
						throw new javax.ejb.EJBException(e);
					}
		    	}
				}
		} finally {
			__WL_method_state = old_state;
		}
	}

	public void setEntityContext(javax.ejb.EntityContext ctx) {
		int old_state = __WL_method_state;
		try {
			__WL_method_state = 1;
			super.setEntityContext(ctx);
		// Stored after the superclass call; load, store and remove read the primary key through
		// it.
		__WL_ctx = ctx;
		} finally {
			__WL_method_state = old_state;
		}
	}

	public void unsetEntityContext() {
		int old_state = __WL_method_state;
		try {
			__WL_method_state = 2;
			super.unsetEntityContext();
		} finally {
			__WL_method_state = old_state;
		}
	}

	public examples.cluster.ejb.account.AccountResult withdraw(double amount) throws examples.cluster.ejb.account.AccountException {
		examples.cluster.ejb.account.AccountResult __WL_result = null;
		int old_state = __WL_method_state;
		try {
			__WL_method_state = 128;
			__WL_result = super.withdraw(amount);
		} finally {
			__WL_method_state = old_state;
		}
		return __WL_result;
	}
}
