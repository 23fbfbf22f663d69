// Stand-in for the MaiY channel SDK's manager, a sign-in and billing service that can't be had
// here: login asks for an account name, pay always answers unpaid, the float view only logs.
package com.maiy.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.maiy.sdk.domain.LoginErrorMsg;
import com.maiy.sdk.domain.LogincallBack;
import com.maiy.sdk.domain.OnLoginListener;
import com.maiy.sdk.domain.OnLogoutListener;
import com.maiy.sdk.domain.OnPaymentListener;
import com.maiy.sdk.domain.PaymentErrorMsg;

import org.json.JSONObject;

public class MaiySDKManager {

	private static final String TAG = "MaiySDK";
	private static MaiySDKManager instance;

	private String account;
	private int stateType;

	public static void init(Context context) {
		instance = new MaiySDKManager();
	}

	public static MaiySDKManager getInstance(Context context) {
		return instance;
	}

	public void showLogin(Activity activity, boolean show, final OnLoginListener listener) {
		final EditText name = new EditText(activity);
		new AlertDialog.Builder(activity).setView(name)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						String username = name.getText().toString();
						if (username.trim().length() == 0) {
							listener.loginError(new LoginErrorMsg("no account name"));
							return;
						}
						account = username;
						LogincallBack callback = new LogincallBack();
						callback.username = username;
						callback.logintime = System.currentTimeMillis() / 1000;
						callback.sign = Integer.toHexString((username + callback.logintime).hashCode());
						listener.loginSuccess(callback);
					}
				}).show();
	}

	public void showPay(Activity activity, String roleId, String price, String serverID,
			String productName, String productDesc, String attach, OnPaymentListener listener) {
		listener.paymentError(new PaymentErrorMsg("unpaid order " + attach));
	}

	public void showLogout(Activity activity, OnLogoutListener listener) {
		if (account == null) {
			listener.logoutError("not logged in");
			return;
		}
		account = null;
		listener.logoutSuccess();
	}

	public void setRoleDate(Activity activity, String roleId, String roleName, String roleLevel,
			String serverID, String serverName, JSONObject ext) {
		Log.d(TAG, roleId + " " + roleName + " " + roleLevel + " " + serverID + " " + serverName);
	}

	public int getStateType() {
		return stateType;
	}

	public void showFloatView() {
		stateType = 1;
		Log.d(TAG, "showFloatView");
	}

	public void removeFloatView(int type) {
		stateType = 0;
		Log.d(TAG, "removeFloatView " + type);
	}

	public void recycle() {
		Log.d(TAG, "recycle");
	}

}
