// Stand-in: the MaiY SDK's error message.
package com.maiy.sdk.domain;

public class PaymentErrorMsg {

	private String msg;

	public PaymentErrorMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return msg;
	}

}
