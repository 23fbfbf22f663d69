// Stand-in: the MaiY SDK's payment listener.
package com.maiy.sdk.domain;

public interface OnPaymentListener {

	void paymentSuccess(PaymentCallbackInfo info);

	void paymentError(PaymentErrorMsg msg);

}
