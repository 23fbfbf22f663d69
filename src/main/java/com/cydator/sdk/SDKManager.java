/*
 * Process-wide hub between the game and SDK code. It keeps the activity and listener given to
 * init, forwards results to that listener, passes lifecycle calls to a replaceable callback and
 * stores the current user token. init must run before any forwarding, because the forwarders call
 * the listener without a null check.
 */
package com.cydator.sdk;

import android.app.Activity;

public class SDKManager {

	private static SDKManager instance;

	private Activity context;
	private SDKListener listener;
	/**
	 * Starts as the no-op adapter, so lifecycle calls do nothing until setActivityCallback
	 * replaces it.
	 */
	private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();
	private UToken uToken;

	public static SDKManager getInstance() {
		if (instance == null) {
			instance = new SDKManager();
		}
		return instance;
	}

	public void init(Activity context, SDKListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public Activity getContext() {
		return context;
	}

	// 回调给最终游戏
	public void onResult(int code, String msg) {
		listener.onResult(code, msg);
	}

	public void onLoginResult(String result) {
		listener.onLoginResult(result);
	}

	public void onLogout() {
		listener.onLogout();
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		activityCallback = callback;
	}

	public void onResume() {
		activityCallback.onResume();
	}

	public void onStop() {
		activityCallback.onStop();
	}

	public void onDestroy() {
		activityCallback.onDestroy();
	}

	public UToken getUToken() {
		return uToken;
	}

	public void setUToken(UToken uToken) {
		this.uToken = uToken;
	}

}
