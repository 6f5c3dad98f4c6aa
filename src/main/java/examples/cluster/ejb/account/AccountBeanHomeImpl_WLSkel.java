/*
 * Receives a decoded call on the account home, picks the target operation from the numeric index
 * the client stub sent, reads its arguments from the request stream, calls the home implementation
 * held by the ServerReference and writes any return value into the response. Every case keeps the
 * same order: unmarshal the arguments, invoke the implementation, associate the transaction
 * context, then marshal the result. The Class objects used as declared types for typed reads and
 * writes are loaded on first use and kept in static fields shared by every invocation.
 */
package examples.cluster.ejb.account;

import java.io.DataOutput;
import java.io.IOException;

import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.naming.Name;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/** 
 * Server-side dispatcher for the account home.
 */
public final class AccountBeanHomeImpl_WLSkel extends Skeleton {
    private static final boolean verbose_methods = false;

    static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    /**
     * Returns the constant 4; the stub in this package reports the same value from its own copy of
     * the constant.
     */
    protected final int get_weblogic_template_version() { return WEBLOGIC_TEMPLATE_VERSION;}

    /**
     * Each method_index must agree with the index the stub passes to ror.invoke for the same
     * operation, from 0 for usesBeanManagedTx to 10 for undeploy; renumbering one side alone would
     * run the wrong operation. Exceptions thrown by the implementation are not caught here and
     * leave through the throws Throwable clause.
     */
    public OutboundResponse invoke(final ServerReference ref, final int method_index,
                         final InboundRequest request,
                         OutboundResponse response)
        throws Throwable
    { 
        switch(method_index) {
            case 0:
            {
                // RemoteHome.usesBeanManagedTx()
                final DataOutput out = response.getMsgOutput();
                // Takes no arguments, so the request input is never read; the stub casts the
                // result it receives to Boolean and unboxes it.
                boolean r = ((RemoteHome)ref.getImplementation()).usesBeanManagedTx();
                // Runs only after the implementation call has returned normally and before any
                // return value is written; if the call throws, this line is never reached.
                BasicServerAdapter.associateTxContext(request, response); 
                try {
                    out.writeBoolean(r);
                } catch (IOException ioe) {
                    // A write failure is reported as java.rmi.MarshalException with the
                    // IOException kept as its cause.
                    throw new java.rmi.MarshalException("error marshalling return", ioe);
                }
                break;
            }
            case 1:
            {
                // AccountHome.create(String, double)
                final MsgOutput out = response.getMsgOutput();
 
                final MsgInput in = request.getMsgInput();
                final java.lang.String arg0;
                final double arg1;
                // Arguments are read in the order the stub puts them in wl_args, the String first
                // and then the double; swapping the two reads would misread the stream.
                try {
                    // The String class is resolved on the first create call and cached in
                    // stringClass, so later calls skip loadClass.
                    arg0 = (java.lang.String) in.readObject(stringClass != null ? stringClass :
                    (stringClass = loadClass("java.lang.String")));
                    arg1 = in.readDouble();
                } catch (IOException ioe) {
                    // Both stream failures and unknown classes during argument reads become
                    // java.rmi.UnmarshalException, so the implementation is never called with a
                    // partial argument list.
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
                } catch (ClassNotFoundException cnfe) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
                }
                // The implementation is cast to AccountHome here rather than RemoteHome because
                // create and findByPrimaryKey are called through AccountHome.
                final Account r = ((AccountHome)ref.getImplementation()).create(arg0, arg1);
                BasicServerAdapter.associateTxContext(request, response); 
                try {
                    // The returned Account is written with the Account class as its declared type;
                    // the same cache serves findByPrimaryKey in case 2.
                    out.writeObject(r, accountClass != null ? accountClass :
                    (accountClass = loadClass("examples.cluster.ejb.account.Account")));
                } catch (IOException ioe) {
                    throw new java.rmi.MarshalException("error marshalling return", ioe);
                }
                break;
            }
            case 2:
            {
                // AccountHome.findByPrimaryKey(AccountPK)
                final MsgOutput out = response.getMsgOutput();
 
                final MsgInput in = request.getMsgInput();
                final examples.cluster.ejb.account.AccountPK arg0;
                try {
                    // The cast to AccountPK happens outside the catch clauses, so a stream object
                    // of another type fails with ClassCastException rather than
                    // UnmarshalException.
                    arg0 = (AccountPK) in.readObject(accountPKClass != null ? accountPKClass :
                    (accountPKClass = loadClass("examples.cluster.ejb.account.AccountPK")));
                } catch (IOException ioe) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
                } catch (ClassNotFoundException cnfe) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
                }
                final Account r = ((AccountHome)ref.getImplementation()).findByPrimaryKey(arg0);
                BasicServerAdapter.associateTxContext(request, response); 
                try {
                    out.writeObject(r, accountClass != null ? accountClass :
                    (accountClass = loadClass("examples.cluster.ejb.account.Account")));
                } catch (IOException ioe) {
                    throw new java.rmi.MarshalException("error marshalling return", ioe);
                }
                break;
            }
            case 3:
            {
                // RemoteHome.getEJBMetaData()
                final MsgOutput out = response.getMsgOutput();
                
                // No arguments, so the request input is not read.
                final EJBMetaData r = ((RemoteHome)ref.getImplementation()).getEJBMetaData();
                BasicServerAdapter.associateTxContext(request, response); 
                try {
                    out.writeObject(r, ejbMetaDataClass != null ? ejbMetaDataClass :
                    (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
                } catch (IOException ioe) {
                    throw new java.rmi.MarshalException("error marshalling return", ioe);
                }
                break;
            }
            case 4:
            {
                // RemoteHome.allocateEJBObject(Object)
                final MsgOutput out = response.getMsgOutput();
 
                final MsgInput in = request.getMsgInput();
                final java.lang.Object arg0;
                try {
                    // The key is read with Object as its declared type and passed on without any
                    // narrower cast.
                    arg0 = in.readObject(objectClass != null ? objectClass :
                    (objectClass = loadClass("java.lang.Object")));
                } catch (IOException ioe) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
                } catch (ClassNotFoundException cnfe) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
                }
                final EJBObject r = ((RemoteHome)ref.getImplementation()).allocateEJBObject(arg0);
                BasicServerAdapter.associateTxContext(request, response); 
                try {
                    out.writeObject(r, ejbObjectClass != null ? ejbObjectClass :
                    (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                } catch (IOException ioe) {
                    throw new java.rmi.MarshalException("error marshalling return", ioe);
                }
                break;
            }
            case 5:
            {
                // RemoteHome.allocateEJBObject()
                final MsgOutput out = response.getMsgOutput();
                
                // The stub tells the two allocateEJBObject overloads apart by index, 4 for the
                // keyed one and 5 for this one.
                final EJBObject r = ((RemoteHome)ref.getImplementation()).allocateEJBObject();
                BasicServerAdapter.associateTxContext(request, response); 
                try {
                    out.writeObject(r, ejbObjectClass != null ? ejbObjectClass :
                    (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
                } catch (IOException ioe) {
                    throw new java.rmi.MarshalException("error marshalling return", ioe);
                }
                break;
            }
            case 6:
            {
                // RemoteHome.getHomeHandle()
                final MsgOutput out = response.getMsgOutput();
                
                final HomeHandle r = ((RemoteHome)ref.getImplementation()).getHomeHandle();
                BasicServerAdapter.associateTxContext(request, response); 
                try {
                    out.writeObject(r, homeHandleClass != null ? homeHandleClass :
                    (homeHandleClass = loadClass("javax.ejb.HomeHandle")));
                } catch (IOException ioe) {
                    throw new java.rmi.MarshalException("error marshalling return", ioe);
                }
                break;
            }
            case 7:
            {
                // RemoteHome.getDeployedJNDIName()
                final MsgOutput out = response.getMsgOutput();
                
                final Name r = ((RemoteHome)ref.getImplementation()).getDeployedJNDIName();
                BasicServerAdapter.associateTxContext(request, response); 
                try {
                    out.writeObject(r, nameClass != null ? nameClass :
                    (nameClass = loadClass("javax.naming.Name")));
                } catch (IOException ioe) {
                    throw new java.rmi.MarshalException("error marshalling return", ioe);
                }
                break;
            }
            case 8:
            {
                // RemoteHome.remove(Object)
                final MsgInput in = request.getMsgInput();
                // Void operations write nothing to the response output; only the transaction
                // context is associated after the call.
                final java.lang.Object arg0;
                try {
                    arg0 = in.readObject(objectClass != null ? objectClass :
                    (objectClass = loadClass("java.lang.Object")));
                } catch (IOException ioe) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
                } catch (ClassNotFoundException cnfe) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
                }
                
                 
                ((RemoteHome)ref.getImplementation()).remove(arg0);
                BasicServerAdapter.associateTxContext(request, response); 
                
                break;
            }
            case 9:
            {
                // RemoteHome.remove(Handle)
                final MsgInput in = request.getMsgInput();
                final javax.ejb.Handle arg0;
                try {
                    // As with AccountPK, a mismatched object fails the Handle cast with
                    // ClassCastException, which none of the catch clauses handle.
                    arg0 = (Handle) in.readObject(handleClass != null ? handleClass :
                    (handleClass = loadClass("javax.ejb.Handle")));
                } catch (IOException ioe) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
                } catch (ClassNotFoundException cnfe) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
                }
                
                 
                ((RemoteHome)ref.getImplementation()).remove(arg0);
                BasicServerAdapter.associateTxContext(request, response); 
                
                break;
            }
            case 10:
            {
                // RemoteHome.undeploy()
                
                 
                ((RemoteHome)ref.getImplementation()).undeploy();
                // undeploy takes no arguments and returns nothing, so neither the request input
                // nor the response output is touched.
                BasicServerAdapter.associateTxContext(request, response); 
                
                break;
            }
            default:
                // Any index outside 0 to 10 is rejected before the implementation is looked up;
                // the message embeds what methodInfo returns for that index.
                throw new weblogic.rmi.UnmarshalException("Method identifier ["+methodInfo(method_index)+"] out of range");
        }

        // Every case that completes hands back the same response object it was given, now carrying
        // the result and transaction context.
        return response;
    }

    /**
     * Class caches, each null until its first use and reused afterwards; they are separate from
     * the similarly named fields in the stub.
     */
    static java.lang.Class stringClass;
    static java.lang.Class accountClass;
    static java.lang.Class accountPKClass;
    static java.lang.Class ejbMetaDataClass;
    static java.lang.Class objectClass;
    static java.lang.Class ejbObjectClass;
    static java.lang.Class homeHandleClass;
    static java.lang.Class nameClass;
    static java.lang.Class handleClass;

    /**
     * Converts ClassNotFoundException into the unchecked NoClassDefFoundError so the lazy
     * ternaries can call it inline; the ClassNotFoundException catch clauses in invoke therefore
     * only see failures from readObject.
     */
    static java.lang.Class loadClass(String name) {
        try { return Class.forName(name); }
        catch(ClassNotFoundException cnfe) { throw new java.lang.NoClassDefFoundError(cnfe.getMessage()); }
    }
}
