/*
 * Bridges a native game layer to the UC game SDK: native code calls the public methods of one
 * shared instance, and results come back through three static native callbacks. initPlatform must
 * run first, because it stores the Activity that the other methods use to post their SDK calls
 * onto the UI thread. Each method returns at once, and the SDK outcome arrives later in a listener
 * that maps status codes to the flags passed to initcallback, logincallback or paycallback. The
 * mLoginSuccess flag is shared between login and its listener, so a later -600 report becomes
 * either a session ID or a failure.
 */
package com.fennolor.adventure.account;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

public class AccountPlatform
{
    /**
     * Only feeds the initialization log line; the SDK's own log level is set separately, as
     * UCLogLevel.DEBUG in initSDK.
     */
    public static final boolean DEBUG = false;
    public static final String TAG = "AccountPlatform";

	/**
	 * Created on the first getInstance call and returned by every later call.
	 */
	protected static AccountPlatform mInstance = null;
	/**
	 * Set only by initPlatform; the other instance methods dereference it, so they need
	 * initPlatform to have run with a non-null Activity.
	 */
	protected Activity mActivity = null;
	/**
	 * Cleared when each login starts and set when the SDK reports code 0; read when code -600
	 * arrives.
	 */
	protected boolean mLoginSuccess = false;
	
	//获取本类的一个静态实例
	public static AccountPlatform getInstance()
	{
		if(mInstance == null)
		{
			mInstance = new AccountPlatform();
		}

		return mInstance;
	}
    // 初始化时调用
	public boolean initPlatform(Activity app, int appID, String appKey)
	{
    	// With a null Activity the method returns false and posts nothing. Otherwise it returns
    	// true once the init task is queued, before the SDK answers; the real result reaches
    	// native code through initcallback.
    	boolean result = true;
		
        if(null == app)
        {	
        	result = false;
        }
        else
        {
            mActivity = app;

	        mActivity.runOnUiThread(new Runnable() 
	        {
    		    int mRunAppID = 0;
    		    String mRunAppKey = "";
	
	
	            // Copies the arguments into fields and returns this, so the Runnable is fully set
	            // up in the same expression that hands it to runOnUiThread.
	            public Runnable init(int apid, String apkey)
	            {
	            	mRunAppID = apid;
					mRunAppKey = apkey;
							
					return this;
				}
	        	
				@Override
				public void run() 
				{				
			        try
			        {
			        	GameParamInfo gpi = new GameParamInfo();							// 游戏的参数设置
		            	gpi.setCpId(55300);													// <设置CPID>
		            	gpi.setGameId(mRunAppID);											// <设置GameID>
		            	gpi.setServerId(0);													// <设置游戏区的区号>
		            	gpi.setFeatureSwitch(new FeatureSwitch(true,true));
				    
		    	    	/**设置界面方向样式 - 横屏*/
						UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
		    	    	/**设置登录界面的样式 - USE_WIDGET*/
		    	    	UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
		    	    	 
		            	// Orientation and login UI style are set just before this call. The
		            	// listener sends 0 to native code only for SDK code 0 and 1 for any other
		            	// code, so for example -10 becomes initcallback(1).
		            	UCGameSDK.defaultSDK().initSDK(mActivity, UCLogLevel.DEBUG, false, gpi, new UCCallbackListener<String>() 
		            			// <初始化SDK>
		                {
		                    @Override
		    				public void callback(int code, String msg) 
		    				{
		                    	Log.e(TAG,"UCGameSDK is initialized, msg:"+msg+",code:"+code+",debug:"+DEBUG+"\n");
		                        switch (code) 
		                        {
							        case 0:
							        	initcallback(0);							        	
							            break;
							        default:
							        	initcallback(1);	
							            break;
		                        }
		                    }
		                });
			        } catch (UCCallbackListenerNullException e) 
			        {
			        	e.printStackTrace();
			        } catch (Exception e)
			        {
						e.printStackTrace();
					}

			        // Kept in its own try block, so an exception during initSDK, which is caught
			        // above, does not stop this listener from being registered.
			        try
			        {
			        	UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>() {  
	    				@Override
	    				public void callback(int statuscode, String msg) {
	    					Log.e(TAG,"The game has logout! msg="+msg+"statuscode="+statuscode);
	    					if(statuscode==-10){
	    						Log.e(TAG, "The UCGameSDK has not been initialized!!!");
	    					}
	     					if(statuscode==-11){
	    						Log.e(TAG, "The UCGameSDK has not logon!");
	    					}
	    					if(statuscode==0){
	    						UCGameSDK.defaultSDK().destoryFloatButton(mActivity);
	    					}
	    					if(statuscode==-2){
	    						Log.e(TAG, "Failed to quit the account!");
	    					}		
	    					// Runs for every logout notification whatever the status, so native
	    					// code always gets flag 1. Only status 0 also removes the float
	    					// button.
	    					logincallback(1,null,null);
	    				}
	    			});
			        } catch (UCCallbackListenerNullException e) 
			        {
			        	e.printStackTrace();
			        } 
					
				}
	        	
	        }.init(appID, appKey));			
		}
        
        return result;
	}
	
    // 销毁，在应用退出前调用
	public void destroyPlatform()
	{
		mActivity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				UCGameSDK.defaultSDK().exitSDK(mActivity, new UCCallbackListener<String>() 
				{
					@Override
					public void callback(int code, String msg) 
					{
						// Only -702 ends the process through System.exit(0). -703 and any other
						// code leave the app running.
						if(code==-703)	//没退出
						{
						}
						else if(code==-702)	//可退出
						{
						    System.exit(0);
						}
					}
				});
			}
		});
	}
	
	public void login() 
	{
		// Reset before posting, so a flag left from an earlier login cannot turn a later -600 into
		// a success.
		mLoginSuccess = false;
		Log.e(TAG, "AccountPlatform.login()");
			
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				try {		
					UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>() {
						public void callback(int code, String msg) {
							Log.e(TAG, "UCGameSdk login result: code=" + code + ", msg=" + msg);
							// Code 0 only records success and shows the float button; native code
							// is not told yet. Codes other than 0, -10 and -600 produce no
							// callback.
							if (code == 0) { 
								// 正常的登录 
								mLoginSuccess = true;
								
				            	try 
				            	{
									UCGameSDK.defaultSDK().createFloatButton(mActivity,
											new UCCallbackListener<String>() {
									@Override
									public void callback(int statuscode, String data){
									Log.d(TAG, "statusCode == " + statuscode+ "  data == " + data);
									}});
						    		UCGameSDK.defaultSDK().showFloatButton(mActivity, 100, 50, true);
				            	} catch (UCCallbackListenerNullException e) {
				            		e.printStackTrace();
				            	} catch (UCFloatButtonCreateException e) {
				            		e.printStackTrace();
				            	}
								
							} else if (code == -10) { 
								// SDK code -10 reaches native code as login flag 5.
								logincallback(5, null, null);
								
							} else if (code == -600) {
								// 已登录时回传会话ID，否则报告登录失败
								if (mLoginSuccess) 
								{
									// For example, 0 followed by -600 sends logincallback(0, null,
									// sid), while -600 with no earlier 0 sends flag 1. The user ID
									// argument is always null.
									String sessionID = UCGameSDK.defaultSDK().getSid();
									logincallback(0, null, sessionID);
								} else {
									logincallback(1,null,null);
								}
							}
						}
					};
					UCGameSDK.defaultSDK().login(mActivity, loginCallbackListener);
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}
		});	
	}
	
	public void logout() 
	{
        mActivity.runOnUiThread(new Runnable() 
        {
            public void run() 
            {
                try 
                {
                    // No result is reported here; native code hears of it only if the SDK invokes
                    // the listener registered through setLogoutNotifyListener in initPlatform.
                    UCGameSDK.defaultSDK().logout();
                } catch (UCCallbackListenerNullException e) 
                {
                    e.printStackTrace();
                }
            }
        });        
	}
	
	public void pay(final String serial, final String productId, final String productName, final int price, final int amount, final String desc) 
	{
		mActivity.runOnUiThread(new Runnable() {
			int mRunPrice = 0;
			int mRunAmount = 0;
			String mRunSerial = null;
			String mRunProductId = null;
			String mRunProductName = null;
			String mRunDesc = null;
			public Runnable init(String serial, String productId, String productName, int price, int amount, String desc)
			{
				mRunSerial = serial;
				mRunProductId = productId;
				mRunProductName = productName;
				// Scaled by 100 before it is passed to setAmount, so a price of 6 becomes 600.
				mRunPrice = price*100;
				mRunAmount = amount;
				mRunDesc = desc;
				
				return this;
			}
			
			@Override
			public void run() {
				UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>() {
					@Override
					public void callback(int statuscode, OrderInfo orderInfo) {
						// Only -10 and -500 send paycallback(1), and only status 0 with a non-null
						// order sends paycallback(0). Status 0 with a null order, or any other
						// status, sends nothing.
						if (statuscode == -10) {
							Log.e(TAG, "UCGameSDK has not been initialized!!");
							paycallback(1);
						} else if (statuscode == 0) {
							// 正常的返回
							if (orderInfo != null) {
								String orderId = orderInfo.getOrderId();// 订单号 
								float orderAmount = orderInfo.getOrderAmount();// 交易金额
								int payWay = orderInfo.getPayWay();// 支付方式
								String payWayName = orderInfo.getPayWayName();// 支付方式名称
								Log.d(TAG,""+orderId+","+orderAmount+","+payWay+","+ payWayName);

								paycallback(0);
							}
						} else if (statuscode == -500) {
							// 发生了错误
							paycallback(1);
						}
					}
				};
				
				// Only the serial, sent as custom info, and the scaled price come from the caller;
				// server ID, role, grade and notify URL are fixed values.
				PaymentInfo pInfo = new PaymentInfo();
				pInfo.setCustomInfo(mRunSerial);
				pInfo.setServerId(0);
				pInfo.setRoleId("102");
				pInfo.setRoleName("adventure_role");
				pInfo.setGrade("1");
				pInfo.setNotifyUrl("http://192.168.1.1/notifypage.do");
				pInfo.setAmount(mRunPrice);		

				try {
					// Only UCCallbackListenerNullException is caught here, while openUserCenter
					// and submitUserInfo catch any Exception.
					UCGameSDK.defaultSDK().pay(mActivity.getApplicationContext(), pInfo, payResultListener);
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}
		}.init(serial, productId, productName, price, amount, desc));
	}
	
	public void openUserCenter()
	{
        mActivity.runOnUiThread(new Runnable() 
		{
			
			@Override
			public void run() 
			{
				try
				{ 
					UCGameSDK.defaultSDK().enterUserCenter(mActivity.getApplicationContext(), new UCCallbackListener<String>() 
					{
						
						@Override
						public void callback(int statuscode, String data) 
						{
							// Only -10 and -11 are logged. Every other status, including success,
							// is ignored, and native code is never notified.
							switch (statuscode) 
							{
								case -10:
									{
										Log.e(TAG, "UCGameSDK has not been initialized!!");
										break;
									}
								case -11:
									{
										Log.e(TAG, "UCGameSDK not login!!!");
										break;
									}
							}
						}
					});
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}				
			}
		});        	       
	}
	
	public void submitUserInfo(final String roleId, final String roleName, final int roleLevel, final String zoneId, final String zoneName)
	{
		mActivity.runOnUiThread(new Runnable() 
		{
			protected String mRunRoleId;
			protected String mRunRoleName;
			protected int mRunRoleLevel;
			protected String mRunZoneId;
			protected String mRunZoneName;
				
			public Runnable init(String roleId, String roleName, int roleLevel, String zoneId, String zoneName)
			{
				mRunRoleId = roleId;
				mRunRoleName = roleName;
				mRunRoleLevel = roleLevel;
				mRunZoneId = zoneId;
				mRunZoneName = zoneName;

				return this;
			}
			
			@Override
			public void run() 
			{							
				try
				{
					// The role level is stored as a string, so 12 becomes "12". Any exception from
					// building the JSON or submitting it is printed and swallowed, so the success
					// log runs only when both steps succeed.
					JSONObject jsonExData = new JSONObject();
					jsonExData.put("roleId", mRunRoleId);
				    jsonExData.put("roleName", mRunRoleName);
				    jsonExData.put("roleLevel", Integer.toString(mRunRoleLevel));
				    jsonExData.put("zoneId", mRunZoneId);
				    jsonExData.put("zoneName", mRunZoneName);
				    UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
				    Log.e(TAG, "Submit extend data for user successfully!");
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}				
			}
		}.init(roleId, roleName, roleLevel, zoneId, zoneName));
	}
	
	public int getPlatformType()
	{
		return 3;
	}
	
	public int getAppID()
	{
		return 555607;
	}
	
	public String getAPPKey()
	{
		return "YOUR_UC_APP_KEY";
	}
	
	/**
	 * Implemented in native code and called from the SDK listeners above. Each uses 0 for success
	 * and 1 for failure, and logincallback also uses 5 for SDK code -10.
	 */
	public static native void initcallback(int successFlag);
	public static native void logincallback(int successFlag, String userID, String token);
	public static native void paycallback(int paySuccessFlag);
}
