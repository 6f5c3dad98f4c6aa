package weblogic.ejb20.interfaces;

import javax.ejb.EntityBean;

/**
 * Stand-in for the application server's invocation wrapper: what preInvoke gives, holding the
 * bean for this call.
 */
public class InvocationWrapper {

    private final EntityBean bean;

    public InvocationWrapper(EntityBean bean) {
        this.bean = bean;
    }

    public EntityBean getBean() {
        return bean;
    }
}
