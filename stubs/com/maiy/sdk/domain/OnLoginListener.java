// Stand-in: the MaiY SDK's login listener.
package com.maiy.sdk.domain;

public interface OnLoginListener {

	void loginSuccess(LogincallBack callback);

	void loginError(LoginErrorMsg msg);

}
