package weblogic.ejb20.persistence.spi;

/**
 * Stand-in for the application server's view of a persistent bean class: what the container
 * calls on it.
 */
public interface CMPBean {

    void __WL_setup(java.util.Map map, PersistenceManager pm);

    Object __WL_getPrimaryKey();
}
