// Stand-in for the cn.uc.gamesdk SDK, which no registry serves: only what AccountPlatform calls.
// It keeps its state in this process and contacts no server: anyone may sign in, and no payment
// is ever made (every order answers -500). What it is handed goes to android.util.Log.
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.UUID;

import org.json.JSONObject;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

public class UCGameSDK
{
	private static final String TAG = "UCGameSDK";

	protected static UCGameSDK mDefault = new UCGameSDK();

	private boolean mInitialized = false;
	private String mSid = null;
	private boolean mFloatButton = false;
	private UCCallbackListener<String> mLogoutListener = null;

	protected UCGameSDK()
	{
	}

	public static UCGameSDK defaultSDK()
	{
		return mDefault;
	}

	public void setOrientation(UCOrientation orientation)
	{
		Log.i(TAG, "orientation: " + orientation);
	}

	public void setLoginUISwitch(UCLoginFaceType faceType)
	{
		Log.i(TAG, "login UI: " + faceType);
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debugMode, GameParamInfo info, UCCallbackListener<String> listener) throws UCCallbackListenerNullException
	{
		checkListener(listener);
		Log.i(TAG, "initSDK: " + info + ", logLevel=" + logLevel + ", debugMode=" + debugMode);
		mInitialized = true;
		listener.callback(0, "initialized");
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException
	{
		checkListener(listener);
		mLogoutListener = listener;
	}

	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException
	{
		checkListener(listener);
		if (!mInitialized)
		{
			listener.callback(-10, "not initialized");
			return;
		}
		// Signs in at once with a random session id and shows no login screen, unlike the real
		// SDK, which waits for the player on its login UI; the -600 that follows then reports that
		// screen as closed.
		mSid = UUID.randomUUID().toString();
		listener.callback(0, "signed in");
		listener.callback(-600, "login screen closed");
	}

	public String getSid()
	{
		return mSid;
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException, UCFloatButtonCreateException
	{
		checkListener(listener);
		if (mSid == null)
		{
			throw new UCFloatButtonCreateException("Nobody is signed in");
		}
		mFloatButton = true;
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible)
	{
		if (mFloatButton)
		{
			Log.i(TAG, "float button at " + x + "," + y + ", visible=" + visible);
		}
	}

	public void destoryFloatButton(Activity activity)
	{
		mFloatButton = false;
		Log.i(TAG, "float button removed");
	}

	public void logout() throws UCCallbackListenerNullException
	{
		checkListener(mLogoutListener);
		if (!mInitialized)
		{
			mLogoutListener.callback(-10, "not initialized");
		}
		else if (mSid == null)
		{
			mLogoutListener.callback(-11, "not signed in");
		}
		else
		{
			mSid = null;
			mLogoutListener.callback(0, "signed out");
		}
	}

	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener) throws UCCallbackListenerNullException
	{
		checkListener(listener);
		Log.i(TAG, "pay: " + info);
		listener.callback(mInitialized ? -500 : -10, null);
	}

	public void enterUserCenter(Context context, UCCallbackListener<String> listener)
	{
		if (!mInitialized)
		{
			listener.callback(-10, "not initialized");
		}
		else if (mSid == null)
		{
			listener.callback(-11, "not signed in");
		}
		else
		{
			Log.i(TAG, "user center opened");
			listener.callback(0, "user center opened");
		}
	}

	public void submitExtendData(String type, JSONObject data)
	{
		Log.i(TAG, "submitExtendData: " + type + " " + data);
	}

	/**
	 * Shows no exit dialog and answers -702 straight away, where the real SDK first asks the
	 * player.
	 */
	public void exitSDK(Activity activity, UCCallbackListener<String> listener)
	{
		// The player confirms the exit.
		listener.callback(-702, "exit");
	}

	private static void checkListener(UCCallbackListener<?> listener) throws UCCallbackListenerNullException
	{
		if (listener == null)
		{
			throw new UCCallbackListenerNullException();
		}
	}
}
