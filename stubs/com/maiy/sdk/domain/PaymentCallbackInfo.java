// Stand-in: the MaiY SDK's payment result.
package com.maiy.sdk.domain;

public class PaymentCallbackInfo {
}
