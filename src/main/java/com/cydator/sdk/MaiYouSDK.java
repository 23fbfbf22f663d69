/*
 * Connects a vendor mobile SDK to the game's SDKManager bridge. initSDK must run first: it takes
 * the activity from SDKManager, registers lifecycle hooks and gets the manager that login, pay,
 * logout and submitUserInfo then use. Results go back through SDKManager as onResult codes (1 for
 * init, 5 for login failure, 10 and 11 for payment), as a JSON string to onLoginResult, or as
 * onLogout. Apart from getInstance, each public method catches any exception and only prints it.
 */
package com.cydator.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.maiy.sdk.MaiySDKManager;
import com.maiy.sdk.domain.LoginErrorMsg;
import com.maiy.sdk.domain.LogincallBack;
import com.maiy.sdk.domain.OnLoginListener;
import com.maiy.sdk.domain.OnLogoutListener;
import com.maiy.sdk.domain.OnPaymentListener;
import com.maiy.sdk.domain.PaymentCallbackInfo;
import com.maiy.sdk.domain.PaymentErrorMsg;

import org.json.JSONObject;

public class MaiYouSDK {

	private Activity gameContext;

	private static MaiYouSDK instance;

	String roleId;

	String serverID = null;
	MaiySDKManager sdkmanager;

	/**
	 * Creates the single instance on the first call, and every later call returns that same
	 * object.
	 */
	public static MaiYouSDK getInstance() {

		if (instance == null) {
			instance = new MaiYouSDK();
		}

		return instance;
	}

	public void initSDK() {
		// 在这里初始化进行sdk初始化操作
		try {
			gameContext = SDKManager.getInstance().getContext();
			// 先注册生命周期回调
			initLife();
			// 执行必要的初始化操作
			MaiySDKManager.init(gameContext);
			// 获取当前sdkmanager
			sdkmanager = MaiySDKManager.getInstance(gameContext);
			// 初始化结束,回调给最终游戏
			SDKManager.getInstance().onResult(1,
					"initSuccess");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void initLife() {
		SDKManager.getInstance().setActivityCallback(
				new ActivityCallbackAdapter() {

					@Override
					public void onDestroy() {
						sdkmanager.recycle();// 销毁资源
						super.onDestroy();
					}

					@Override
					public void onStop() {
						// Removing the float view on stop and showing it again on resume keeps it
						// visible only while the game activity is in the foreground.
						sdkmanager.removeFloatView(sdkmanager.getStateType());
						super.onStop();
					}

					@Override
					public void onResume() {
						sdkmanager.showFloatView();
						super.onResume();
					}

				});
	}

	public void login() { // 登录
		try {
			sdkmanager
					.showLogin(gameContext, true, new OnLoginListener() {

						@Override
						public void loginSuccess(LogincallBack logincallback) {
							// 登录成功
							sdkmanager.showFloatView();
							
							try {
								// The login result goes to the game as a JSON string with sign,
								// logintime and username. If building it throws, onLoginResult is
								// not called, but the float view below is still shown.
								JSONObject json = new JSONObject();
								json.put("sign", logincallback.sign);
								json.put("logintime", logincallback.logintime);
								// 这里是用户名
								// 这里我们不用传具体玩家名字，传用户名就可以
								json.put("username", logincallback.username);

								SDKManager.getInstance().onLoginResult(
										json.toString());
							} catch (Exception e) {
								e.printStackTrace();
							}
							sdkmanager.showFloatView();

						}

						@Override
						public void loginError(LoginErrorMsg loginErrorMsg) {
							// 登录失败
							SDKManager.getInstance().onResult(5,
									"loginfail: "+loginErrorMsg);

						}

					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void pay(PayParams params) {
		try {
			// roleId is built on each call from the user id, "AND" and the role id, e.g. user "42"
			// and role "r9" give "42ANDr9".
			roleId = SDKManager.getInstance().getUToken().getUserID() + "AND"
					+ params.getRoleId();
			// The price is rounded to the nearest whole number and passed as a string, so 6.5
			// becomes "7".
			String price = Math.round(params.getPrice()) + "";
			// serverID is taken from the server id of each call.
			serverID = SDKTools.isNullOrEmpty(params.getServerId()) ? "1"
					: params.getServerId();
			try {
				// The parse makes the id a plain integer: "007" becomes "7", "0" becomes "1", and
				// text that is not a number, such as "s1", falls back to "1".
				serverID = Integer.parseInt(serverID) + "";
				if (serverID.equals("0"))
					serverID = "1";
			} catch (Exception e) {
				serverID = "1";
			}
			// An empty product name falls back to "pay".
			String productName = SDKTools.isNullOrEmpty(params.getProductName()) ? "pay"
					: params.getProductName();
			// productDesc为空时默认为钻石
			String productDesc = SDKTools.isNullOrEmpty(params
					.getProductDesc()) ? "钻石" : params.getProductDesc();
			// attach是sdk订单号
			String attach = params.getOrderID();

			// 在打印测试的时候，用来比对的
			Log.d("985&&185SDK", "roleID = " + roleId
					+ "  price=" + price + "  serverID=" + serverID
					+ "  productName=" + productName + "  productDesc="
					+ productDesc + "  attach=" + attach);

			// A successful payment reports code 10. A failed one reports code 11 with the error
			// text appended to "payfail".
			sdkmanager.showPay(gameContext, roleId, price, serverID,
					productName, productDesc, attach, new OnPaymentListener() {

						@Override
						public void paymentSuccess(
								PaymentCallbackInfo paymentCallbackInfo) {
							// 支付成功
							SDKManager.getInstance().onResult(10,
									"paysuccess");

						}

						@Override
						public void paymentError(PaymentErrorMsg paymentErrorMsg) {
							// 支付失败
							SDKManager.getInstance().onResult(11,
									"payfail"+paymentErrorMsg);

						}

					});

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	public void logout() { // 注销登录
		try {
			// Only a successful logout is passed to the game, through SDKManager.onLogout.
			sdkmanager.showLogout(gameContext, new OnLogoutListener() {

				@Override
				public void logoutSuccess() {
					// 退出登录成功
					SDKManager.getInstance().onLogout();

				}

				@Override
				public void logoutError(String reason) {
					// 退出登录失败
				}

			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void submitUserInfo(UserExtraData datas) {
		try {

			// Builds the same user-and-role id as pay, so uploaded role data and orders carry
			// matching ids.
			roleId = SDKManager.getInstance().getUToken().getUserID() + "AND"
					+ datas.getRoleID();
			String roleName = SDKTools.isNullOrEmpty(datas.getRoleName()) ? "伊泽瑞尔"
					: datas.getRoleName();
			String roleLevel = SDKTools.isNullOrEmpty(datas.getRoleLevel()) ? "1"
					: datas.getRoleLevel();
			// The server id is appended to an empty string, so a null id becomes "null". That
			// fails the parse below and ends up as "1".
			serverID = SDKTools.isNullOrEmpty(datas.getServerID() + "") ? "1" : datas.getServerID()+"";
			try {
				serverID = Integer.parseInt(serverID) + "";
				if (serverID.equals("0"))
					serverID = "1";
			} catch (Exception e) {
				serverID = "1";
			}
			Log.d("985&&185SDK", "serverID = " + serverID + "roleID="+roleId);
			String serverName = SDKTools.isNullOrEmpty(datas.getServerName()) ? "1区"
					: datas.getServerName();

			// 上传数据
			sdkmanager.setRoleDate(gameContext, roleId, roleName, roleLevel,
					serverID, serverName, new JSONObject());
			// This is logged only when setRoleDate returns without throwing.
			Log.d("985&&185SDK", "submitUserInfo success!");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void exit() {

		try {

			// The dialog offers two choices: the negative button quits the game and the positive
			// button just closes the dialog.
			AlertDialog.Builder dialog = new AlertDialog.Builder(gameContext)
					.setMessage("是否确认退出游戏？")
					.setNegativeButton("去意已决",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {

									gameContext.finish();
									// After the activity finishes, System.exit ends the whole
									// process and not just the activity.
									System.exit(0);

								}
							})
					.setPositiveButton("再玩一会儿",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();

								}
							});
			dialog.create().show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
