/*
 * Robolectric tests that drive MaiYouSDK through SDKManager and record every listener callback as
 * text, so each test asserts on that list, on log lines or on dialogs. setUp wires a fresh
 * activity and a recording listener into the SDKManager singleton, sets user id 42, then runs
 * initSDK. The tests expect that run to add "1 initSuccess" first. Helpers read the newest result,
 * read the logs for a tag, and click through the latest alert dialog; login uses that dialog to
 * type an account name.
 */
package com.cydator.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.maiy.sdk.MaiySDKManager;
import com.maiy.sdk.domain.OnPaymentListener;
import com.maiy.sdk.domain.PaymentCallbackInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MaiYouSDKTest {

	/**
	 * JUnit makes a new instance per test, so this list starts empty each time. Entries are "code
	 * msg" for onResult, the raw string for onLoginResult, and "logout".
	 */
	private final List<String> results = new ArrayList<>();
	private MaiYouSDK sdk = MaiYouSDK.getInstance();

	@Before
	public void setUp() {
		SDKManager.getInstance().init(Robolectric.buildActivity(Activity.class).setup().get(),
				new SDKListener() {
					public void onResult(int code, String msg) {
						results.add(code + " " + msg);
					}

					public void onLoginResult(String result) {
						results.add(result);
					}

					public void onLogout() {
						results.add("logout");
					}
				});
		SDKManager.getInstance().setUToken(new UToken("42"));
		// Runs after init because SDKManager forwards results to the listener without a null
		// check.
		sdk.initSDK();
	}

	private String last() {
		// Throws if nothing was recorded; after setUp the init entry is expected to be there.
		return results.get(results.size() - 1);
	}

	private List<String> logs(String tag) {
		// Keeps only the messages, in logging order. Stream.toList needs Java 16 or later.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
	}

	private AlertDialog clickLatest() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs queued main-looper work so the click's callbacks and the dismissal have happened
		// before the caller asserts.
		ShadowLooper.idleMainLooper();
		return dialog;
	}

	private void login(String name) {
		sdk.login();
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(name);
		clickLatest();
	}

	@Test
	public void initSDKReportsSuccess() {
		// Only the init report is present, so setUp produced exactly one callback.
		assertEquals(List.of("1 initSuccess"), results);
	}

	@Test
	public void lifecycleReachesFloatViewAndRecycle() {
		SDKManager.getInstance().onStop();
		SDKManager.getInstance().onResume();
		SDKManager.getInstance().onDestroy();
		// Stop, resume and destroy are expected to reach float-view removal with type 0,
		// float-view display and recycle, in that order.
		assertEquals(List.of("removeFloatView 0", "showFloatView", "recycle"), logs("MaiySDK"));
	}

	@Test
	public void loginHandsOnUserOrFailure() throws Exception {
		// A blank name is expected to fail with code 5, followed by a message.
		login(" ");
		assertTrue(last().startsWith("5 loginfail: "));
		login("alice");
		// A successful login hands the game a JSON string with the user name, a sign and a
		// positive login time.
		JSONObject json = new JSONObject(last());
		assertEquals("alice", json.getString("username"));
		assertTrue(json.has("sign") && json.getLong("logintime") > 0);
	}

	@Test
	public void payIsUnpaid() {
		// Worked example: price 6.5 is expected to go out as 7 and server "007" as 7. The empty
		// product name becomes "pay", the null description takes a default, and the role becomes
		// user id + "AND" + role.
		sdk.pay(new PayParams("o1", 6.5, "", null, "r9", "007"));
		assertEquals(List.of("roleID = 42ANDr9  price=7  serverID=7  productName=pay  productDesc=钻石  attach=o1"),
				logs("985&&185SDK"));
		// An unpaid order is expected to come back as code 11, with the order id in the message.
		assertTrue(last().startsWith("11 payfail") && last().contains("o1"));
	}

	@Test
	public void paidPayGetsItsValues() {
		final List<String> got = new ArrayList<>();
		// Replaces the SDK's manager field so the payment call's arguments are captured and the
		// call succeeds.
		sdk.sdkmanager = new MaiySDKManager() {
			@Override
			public void showPay(Activity activity, String roleId, String price, String serverID,
					String productName, String productDesc, String attach, OnPaymentListener listener) {
				got.addAll(List.of(roleId, price, serverID, productName, productDesc, attach));
				listener.paymentSuccess(new PaymentCallbackInfo());
			}
		};
		sdk.pay(new PayParams("o2", 30, "gem", "60 gems", "r9", "s1"));
		// Price 30 goes out as "30" and the non-numeric server "s1" as "1"; the order id travels
		// as the attach value.
		assertEquals(List.of("42ANDr9", "30", "1", "gem", "60 gems", "o2"), got);
		assertEquals("10 paysuccess", last());
	}

	@Test
	public void submitUserInfoFillsDefaults() {
		// Empty or null fields take defaults; a null level and a null server id both become "1".
		sdk.submitUserInfo(new UserExtraData("r9", "", null, null, ""));
		assertEquals(List.of("42ANDr9 伊泽瑞尔 1 1 1区"), logs("MaiySDK"));
	}

	@Test
	public void eachCallTakesItsServerAndRole() {
		sdk.pay(new PayParams("o1", 1, "", "", "r9", "0"));
		// Server "0" is expected to be stored as "1".
		assertEquals("1", sdk.serverID);
		// Changing the token between calls checks that each call reads the current user id rather
		// than an earlier one.
		SDKManager.getInstance().setUToken(new UToken("43"));
		sdk.submitUserInfo(new UserExtraData("r2", "n", "5", 3, "S3"));
		sdk.pay(new PayParams("o3", 1, "", "", "r2", "007"));
		assertEquals(List.of("43ANDr2 n 5 3 S3"), logs("MaiySDK"));
		// The checked line carries the second pay's role and its own server "007", not the 3 just
		// submitted.
		assertTrue(logs("985&&185SDK").get(3).startsWith("roleID = 43ANDr2  price=1  serverID=7 "));
	}

	@Test
	public void logoutOnlyAfterLogin() {
		sdk.logout();
		// Logout before any login adds no callback, so only the init entry remains.
		assertEquals(1, results.size());
		login("alice");
		sdk.logout();
		// After a login, logout reports through onLogout.
		assertEquals("logout", last());
	}

	@Test
	public void exitAsksAndStays() {
		sdk.exit();
		assertEquals("是否确认退出游戏？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// Confirming the exit dialog is expected to close it.
		assertFalse(clickLatest().isShowing());
	}

}
