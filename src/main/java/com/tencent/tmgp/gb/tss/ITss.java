/*
 * Maps the pause and resume calls to TerSafe.setGameStatus, and each platform's sign-in to
 * setUserInfo with that platform's constant. Instance creates the single object on first use.
 */
package com.tencent.tmgp.gb.tss;

import com.tencent.tersafe.TerSafe;

/**
 * Singleton over the security SDK: tells it whether the game is in front and who is signed in.
 */
public class ITss {
	private static ITss g_instance = null;

	public static ITss Instance() {
		if (g_instance == null) {
			g_instance = new ITss();
		}
		return g_instance;
	}

	public void onResume() {
		TerSafe.setGameStatus(true);
	}

	public void onPause() {
		TerSafe.setGameStatus(false);
	}

	public void onQQLogin(String id) {
		TerSafe.setUserInfo(TerSafe.PLATFORM_QQ, id);
	}

	public void onWeChatLogin(String id) {
		TerSafe.setUserInfo(TerSafe.PLATFORM_WECHAT, id);
	}
}
