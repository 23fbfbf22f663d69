// Stand-in: the MaiY SDK's error message.
package com.maiy.sdk.domain;

public class LoginErrorMsg {

	private String msg;

	public LoginErrorMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return msg;
	}

}
