// Stand-in: the MaiY SDK's logout listener.
package com.maiy.sdk.domain;

public interface OnLogoutListener {

	void logoutSuccess();

	void logoutError(String reason);

}
