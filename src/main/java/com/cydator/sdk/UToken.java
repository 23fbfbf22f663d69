/*
 * Carries a user id. The tests expect it to prefix role ids, as in "42ANDr9".
 */
package com.cydator.sdk;

public class UToken {

	private String userID;

	public UToken(String userID) {
		this.userID = userID;
	}

	public String getUserID() {
		return userID;
	}

}
