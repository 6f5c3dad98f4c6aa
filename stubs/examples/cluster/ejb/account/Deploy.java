package examples.cluster.ejb.account;

import java.sql.Connection;
import java.sql.Statement;

import weblogic.ejb20.cmp11.rdbms.PersistenceManagerImpl;
import weblogic.management.Admin;
import weblogic.rmi.internal.ServerReference;

/**
 * Example of the server's part, on the stand-in for the application server: creates table
 * ejbAccounts, deploys the Account bean over a JDBC database and exports its home.
 */
public class Deploy {

    static final String JNDI_NAME = "AccountHome";

    /**
     * Deploys the bean over the database at url and answers the client stub of its home.
     */
    public static AccountHome deploy(String url) throws Exception {
        PersistenceManagerImpl pm = new PersistenceManagerImpl(url, new String[] { "bal", "id" });
        java.io.InputStream ddl = Deploy.class.getResourceAsStream("/ejbAccounts.sql");
        Connection conn = null;
        Statement stmt = null;
        try {
            conn = pm.getConnection();
            stmt = conn.createStatement();
            stmt.execute(new String(ddl.readAllBytes(), "UTF-8"));
        } finally {
            ddl.close();
            pm.releaseResources(conn, stmt, null);
        }
        AccountBeanHomeImpl home = new AccountBeanHomeImpl();
        home.deploy(AccountBean_WebLogic_CMP_RDBMS.class, pm, JNDI_NAME);
        return (AccountHome) ServerReference.export(home);
    }

    /**
     * Deploys to the JDBC URL args[0], else to an in-memory H2 database.
     */
    public static void main(String[] args) throws Exception {
        String url = (args.length > 0) ? args[0] : "jdbc:h2:mem:accounts;DB_CLOSE_DELAY=-1";
        AccountHome home = deploy(url);
        System.out.println("Deployed " + home.getEJBMetaData().getHomeInterfaceClass().getName()
                           + " as " + JNDI_NAME + " on server " + Admin.getServerName()
                           + " over " + url);
    }
}
