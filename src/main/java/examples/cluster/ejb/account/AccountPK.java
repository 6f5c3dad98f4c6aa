/*
 * Serializable primary key for accounts; equality and hash code depend only on accountId, which
 * must be non-null when either is called.
 */
package examples.cluster.ejb.account;

public class AccountPK implements java.io.Serializable {

	public String accountId;

	public AccountPK() { }
	public AccountPK(String accountId) {
		this.accountId = accountId;
	}

	public boolean equals(Object o) {
		if (o instanceof AccountPK) {
			// Returns false when the other key's accountId is null, since String.equals(null) is
			// false.
			return accountId.equals( ((AccountPK) o).accountId);
		} else {
			return false;
		}
	}

	public int hashCode() {
		return accountId.hashCode();
	}


}
