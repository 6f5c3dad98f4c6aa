package weblogic.ejb20.cmp11.rdbms;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import weblogic.ejb20.persistence.spi.PersistenceManager;

/**
 * Stand-in for the application server's relational persistence manager: JDBC connections to one
 * database URL and the column of each persistent field, in the order the deployment gives.
 */
public class PersistenceManagerImpl implements PersistenceManager {

    private final String url;
    private final String[] columns;

    public PersistenceManagerImpl(String url, String[] columns) {
        this.url = url;
        this.columns = columns;
    }

    /**
     * A new connection on each call.
     */
    public Connection getConnection() throws SQLException {
        return DriverManager.getConnection(url);
    }

    public void releaseConnection(Connection conn) throws SQLException {
        if (conn != null) conn.close();
    }

    /**
     * Closes what is not null. It runs in finally blocks, so a failure comes back unchecked.
     */
    public void releaseResources(Connection conn, Statement stmt, ResultSet rs) {
        try {
            if (rs != null) rs.close();
            if (stmt != null) stmt.close();
            releaseConnection(conn);
        } catch (SQLException e) {
            throw new javax.ejb.EJBException(e);
        }
    }

    /**
     * Binds SQL NULL and answers true when value is null; otherwise binds nothing and answers
     * false.
     */
    public boolean setParamNull(PreparedStatement stmt, int i, Object value, String field)
        throws SQLException {
        if (value != null) return false;
        stmt.setNull(i, java.sql.Types.VARCHAR);
        return true;
    }

    public String getColumnName(int i) {
        return columns[i];
    }
}
