/*
 * Runs the whole platform flow once, in the order the game uses, with no assertions. It fails only
 * if a call throws, and its result is the printed answers.
 */
package com.fennolor.adventure.account;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Plays the game's native part: with a Robolectric activity as the game's activity it makes the
 * game's calls in turn, and ShadowGameNative prints each answer. destroyPlatform() ends the
 * process. Run: mvn process-test-classes exec:exec
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGameNative.class)
public class GameExample
{
	@Test
	public void play()
	{
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		AccountPlatform platform = AccountPlatform.getInstance();
		// Must come first, because the stub SDK answers -10 to login and pay until initSDK has
		// run. The returned flag is not checked.
		platform.initPlatform(game, platform.getAppID(), platform.getAPPKey());
		platform.login();
		platform.submitUserInfo("1001", "Wanderer", 3, "1", "First Zone");
		platform.pay("order-0001", "gold", "Gold", 6, 60, "60 gold");
		platform.openUserCenter();
		platform.logout();
		platform.destroyPlatform();
	}
}
