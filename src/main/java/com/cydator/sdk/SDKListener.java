/*
 * Callbacks through which SDKManager reports results, login data and logout to the game.
 */
package com.cydator.sdk;

public interface SDKListener {

	void onResult(int code, String msg);

	void onLoginResult(String result);

	void onLogout();

}
