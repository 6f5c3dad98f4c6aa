package weblogic.ejb20.persistence.spi;

/**
 * Stand-in for the application server's persistence manager type, handed to CMPBean.__WL_setup.
 */
public interface PersistenceManager {
}
