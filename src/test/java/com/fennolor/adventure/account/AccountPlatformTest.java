/*
 * Checks AccountPlatform against the stub UCGameSDK, with ShadowGameNative recording each answer
 * AccountPlatform sends to the game's native callbacks. Before every test a fresh SDK is installed
 * and initialized, so each test starts initialized but signed out, with initcallback(0) already in
 * received. A test may install its own FreshSDK subclass to make one SDK call answer a chosen
 * status code. It then reads the translated answer from received and what the SDK was handed from
 * its log lines.
 */
package com.fennolor.adventure.account;

import static com.fennolor.adventure.account.ShadowGameNative.received;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGameNative.class)
public class AccountPlatformTest
{
	/** A new SDK in place of the default one; a test overrides what it needs to answer. */
	static class FreshSDK extends UCGameSDK
	{
		/**
		 * Replaces the instance that UCGameSDK.defaultSDK() returns, through the protected static
		 * field. The new instance starts uninitialized, with no session id, float button or logout
		 * listener.
		 */
		FreshSDK install()
		{
			mDefault = this;
			return this;
		}
	}

	private final AccountPlatform platform = AccountPlatform.getInstance();
	private Activity activity;

	@Before
	public void setUp()
	{
		// received is static and outlives each test, so it is emptied before the init below adds
		// initcallback(0).
		received.clear();
		new FreshSDK().install();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Every test relies on this succeeding; the fresh SDK's initSDK answers 0, which reaches
		// the game as initcallback(0).
		assertTrue(platform.initPlatform(activity, platform.getAppID(), platform.getAPPKey()));
	}

	/**
	 * Gathers the messages logged under one tag, so a test can look for one exact line with
	 * contains().
	 */
	private static List<String> log(String tag)
	{
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void initPlatformStartsTheSdk()
	{
		assertEquals(List.of("initcallback(0)"), received);
		assertTrue(log("UCGameSDK").contains("initSDK: cpId=55300, gameId=555607, serverId=0, FeatureSwitch(true,true), logLevel=DEBUG, debugMode=false"));

		received.clear();
		// A null activity makes initPlatform give false without any callback to the game.
		assertFalse(platform.initPlatform(null, platform.getAppID(), platform.getAPPKey()));
		assertTrue(received.isEmpty());
	}

	@Test
	public void loginAnswersTheSessionId()
	{
		received.clear();
		platform.login();
		String sid = UCGameSDK.defaultSDK().getSid();
		assertNotNull(sid);
		// The stub's login answers 0 and then -600, yet the game must see only the first: no user
		// id, with the session id as the token.
		assertEquals(List.of("logincallback(0, null, " + sid + ")"), received);
		// Logged only if the float button was created, which the stub allows once a session id
		// exists.
		assertTrue(log("UCGameSDK").contains("float button at 100.0,50.0, visible=true"));
	}

	@Test
	public void loginFailuresAnswerTheirFlags()
	{
		platform.login();
		// Its login skips the stub's initialized check and answers -600, the closed login screen;
		// the game gets flag 1.
		new FreshSDK()
		{
			@Override
			public void login(Activity activity, UCCallbackListener<String> listener)
			{
				listener.callback(-600, "closed");
			}
		}.install();
		received.clear();
		platform.login();
		// A plain fresh SDK is uninitialized, so its login answers -10, which reaches the game as
		// flag 5.
		new FreshSDK().install();
		platform.login();
		assertEquals(List.of("logincallback(1, null, null)", "logincallback(5, null, null)"), received);
	}

	@Test
	public void logoutEndsTheSession()
	{
		platform.login();
		received.clear();
		platform.logout();
		assertNull(UCGameSDK.defaultSDK().getSid());
		// Logout is reported through logincallback with flag 1, the same flag as a closed login
		// screen. The stub clears the session id only when a logout listener is registered and a
		// player is signed in.
		assertEquals(List.of("logincallback(1, null, null)"), received);
		assertTrue(log("UCGameSDK").contains("float button removed"));
	}

	@Test
	public void payIsUnpaidByDefault()
	{
		received.clear();
		platform.pay("serial-1", "gem", "Gem", 6, 1, "six gems");
		// On an initialized SDK the stub answers -500 to every order, which the game sees as flag
		// 1.
		assertEquals(List.of("paycallback(1)"), received);
		// The arguments 6 and 1 reach the SDK as amount=600.0. The role fields and notify URL are
		// not among pay()'s arguments.
		assertTrue(log("UCGameSDK").contains("pay: customInfo=serial-1, serverId=0, roleId=102, roleName=adventure_role, grade=1, notifyUrl=http://192.168.1.1/notifypage.do, amount=600.0"));
	}

	@Test
	public void payAnswersPaidAndNotInitialized()
	{
		new FreshSDK()
		{
			@Override
			public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
			{
				// Status 0 with an order is the only paid answer in these tests, and it gives flag
				// 0.
				listener.callback(0, new OrderInfo("order-1", 600, 1, "test"));
			}
		}.install();
		received.clear();
		platform.pay("serial-1", "gem", "Gem", 6, 1, "six gems");
		new FreshSDK().install();
		// -10 from an uninitialized SDK also gives flag 1, so the game cannot tell it apart from
		// an unpaid order.
		platform.pay("serial-2", "gem", "Gem", 6, 1, "six gems");
		assertEquals(List.of("paycallback(0)", "paycallback(1)"), received);
	}

	@Test
	public void userCenterOpensOnlyForASignedInPlayer()
	{
		platform.openUserCenter();
		// While signed out, the platform logs this under its own tag, and the SDK logs no opening.
		assertTrue(log(AccountPlatform.TAG).contains("UCGameSDK not login!!!"));
		assertFalse(log("UCGameSDK").contains("user center opened"));
		platform.login();
		// ShadowLog keeps earlier lines within the test, so this check holds only because the line
		// was absent before login.
		platform.openUserCenter();
		assertTrue(log("UCGameSDK").contains("user center opened"));
	}

	@Test
	public void submitUserInfoHandsTheRoleToTheSdk()
	{
		platform.submitUserInfo("7", "Hero", 12, "z1", "Zone One");
		// Sent as type loginGameRole with every value as a string, the level 12 included.
		assertTrue(log("UCGameSDK").contains("submitExtendData: loginGameRole {\"roleId\":\"7\",\"roleName\":\"Hero\",\"roleLevel\":\"12\",\"zoneId\":\"z1\",\"zoneName\":\"Zone One\"}"));
	}

	@Test
	public void destroyPlatformAsksTheSdkToExitForTheGameActivity()
	{
		List<Activity> asked = new ArrayList<>();
		new FreshSDK()
		{
			@Override
			public void exitSDK(Activity game, UCCallbackListener<String> listener)
			{
				asked.add(game);
				// Replaces the stub's default -702 answer, the one GameExample relies on to end
				// the process.
				listener.callback(-703, "stay");
			}
		}.install();
		platform.destroyPlatform();
		// exitSDK must get the activity that setUp passed to initPlatform, since destroyPlatform
		// takes no activity.
		assertEquals(List.of(activity), asked);
	}
}
