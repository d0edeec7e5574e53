package com.tencent.tersafe;

import android.util.Log;

/**
 * Stand-in for the security SDK's Java side: it logs what the game tells it.
 */
public class TerSafe {
	public static final String TAG = "TerSafe";
	public static final int PLATFORM_WECHAT = 1;
	public static final int PLATFORM_QQ = 2;

	public static void setUserInfo(int platform, String openId) {
		Log.i(TAG, "account platform=" + platform + " id=" + openId);
	}

	public static void setGameStatus(boolean inFront) {
		Log.i(TAG, inFront ? "game in front" : "game in background");
	}
}
