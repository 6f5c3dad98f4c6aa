/*
 * Serializable pair of a server string and a balance, passed together as one value.
 */
package examples.cluster.ejb.account;

import java.io.Serializable;

public final class AccountResult implements Serializable {

	/**
	 * Leaves server null and balance zero.
	 */
	public AccountResult() {
	}

	public AccountResult(String server, double balance) {
		this.server = server;
		this.balance = balance;
	}

	public String server = null;
	public double balance = 0;

	public double getBalance() {
		return balance;
	}

	public String getServer() {
		return server;
	}
}
