package examples.cluster.ejb.account;

import java.io.DataInput;
import java.io.DataOutput;

import weblogic.ejb20.interfaces.EntityEJBObjectIntf;
import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * DO NOT EDIT - FILE AUTOMATICALLY GENERATED STUB
 */
public final class AccountBeanEOImpl_WLSkel extends Skeleton {

static private final boolean verbose_methods = false;
/**
 * EOImpl Skeleton invoke
 */

public OutboundResponse invoke(ServerReference target,int methodID,InboundRequest request,OutboundResponse response) throws Throwable 
{

    switch(methodID) {
// METHOD 0
      case 0:
      {
        DataOutput out = response.getMsgOutput();
        MsgInput in = request.getMsgInput();
            javax.ejb.EJBObject arg1;
          try {
            arg1 = (javax.ejb.EJBObject) in.readObject( (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))));
          } catch(java.io.IOException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments",e);
          } catch(java.lang.ClassNotFoundException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments",e);
          }
        boolean ret =
        ((EntityEJBObjectIntf)target.getImplementation()).
          isIdentical(arg1);
        BasicServerAdapter.associateTxContext(request, response);
        try {
          out.writeBoolean(ret);
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return",e);
        }
        break;
      }
// METHOD 1
      case 1:
      {
        MsgOutput out = response.getMsgOutput();
        examples.cluster.ejb.account.AccountResult ret0 = 
        ((Account)target.getImplementation()).
          balance();
        BasicServerAdapter.associateTxContext(request, response);
        try {
           out.writeObject(ret0, accountResultClass != null ? accountResultClass : (accountResultClass = classForName("examples.cluster.ejb.account.AccountResult")) );
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return",e);
        }
        break;
      }
// METHOD 2
      case 2:
      {
        MsgOutput out = response.getMsgOutput();
        DataInput in = request.getMsgInput();
            double arg1;
          try {
            arg1 = in.readDouble();
          } catch(java.io.IOException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments",e);
          } 
        examples.cluster.ejb.account.AccountResult ret0 = 
        ((Account)target.getImplementation()).
          deposit(arg1);
        BasicServerAdapter.associateTxContext(request, response);
        try {
           out.writeObject(ret0, accountResultClass != null ? accountResultClass : (accountResultClass = classForName("examples.cluster.ejb.account.AccountResult")) );
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return",e);
        }
        break;
      }
// METHOD 3
      case 3:
      {
        MsgOutput out = response.getMsgOutput();
        DataInput in = request.getMsgInput();
            double arg1;
          try {
            arg1 = in.readDouble();
          } catch(java.io.IOException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments",e);
          } 
        examples.cluster.ejb.account.AccountResult ret0 = 
        ((Account)target.getImplementation()).
          withdraw(arg1);
        BasicServerAdapter.associateTxContext(request, response);
        try {
           out.writeObject(ret0, accountResultClass != null ? accountResultClass : (accountResultClass = classForName("examples.cluster.ejb.account.AccountResult")) );
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return",e);
        }
        break;
      }
// METHOD 4
      case 4:
      {
        MsgOutput out = response.getMsgOutput();
        java.lang.Object ret0 = 
        ((EntityEJBObjectIntf)target.getImplementation()).
          getPrimaryKey();
        BasicServerAdapter.associateTxContext(request, response);
        try {
           out.writeObject(ret0, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")) );
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return",e);
        }
        break;
      }
// METHOD 5
      case 5:
      {
        MsgOutput out = response.getMsgOutput();
        javax.ejb.EJBHome ret0 = 
        ((EntityEJBObjectIntf)target.getImplementation()).
          getEJBHome();
        BasicServerAdapter.associateTxContext(request, response);
        try {
           out.writeObject(ret0, ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")) );
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return",e);
        }
        break;
      }
// METHOD 6
      case 6:
      {
        MsgOutput out = response.getMsgOutput();
        javax.ejb.Handle ret0 = 
        ((EntityEJBObjectIntf)target.getImplementation()).
          getHandle();
        BasicServerAdapter.associateTxContext(request, response);
        try {
           out.writeObject(ret0, handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle")) );
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return",e);
        }
        break;
      }
// METHOD 7
      case 7:
      {
        ((EntityEJBObjectIntf)target.getImplementation()).
          remove();
        BasicServerAdapter.associateTxContext(request, response);
        break;
      }
// METHOD 8
      case 8:
      {
        MsgInput in = request.getMsgInput();
            java.lang.Object arg1;
          try {
            arg1 = in.readObject( (objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))));
          } catch(java.io.IOException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments",e);
          } catch(java.lang.ClassNotFoundException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments",e);
          }
        ((EntityEJBObjectIntf)target.getImplementation()).
          setPrimaryKey(arg1);
        BasicServerAdapter.associateTxContext(request, response);
        break;
      }
      default:
        throw new weblogic.rmi.UnmarshalException("Method identifier ["+this.methodInfo(methodID)+"] out of range");
    }
  return response;
}

static Class classForName(String name) {
  try {
    return Class.forName(name);
  } catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}

// skel version of this file
static final int WEBLOGIC_TEMPLATE_VERSION = 4;
 protected final int get_weblogic_template_version() { return WEBLOGIC_TEMPLATE_VERSION;}
// class refs
static Class ejbObjectClass;
static Class objectClass;
static Class handleClass;
static Class ejbHomeClass;
static Class accountResultClass;
}
