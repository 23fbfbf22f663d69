/*
 * No-op lifecycle hooks that SDKManager calls until a replacement instance is set.
 */
package com.cydator.sdk;

public class ActivityCallbackAdapter {

	public void onResume() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

}
