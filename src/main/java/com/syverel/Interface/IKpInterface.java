package com.syverel.Interface;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.syverel.tencent.pay.ITencentPayHelper;

/**
 * Static bridge between the Java layer and the native game. Init must run first, from the
 * activity's onCreate; the Send methods hand results to the game's native code.
 */
public class IKpInterface {
	public static Handler uiHandler = null;
	private static Activity g_mainActivity = null;

	public static void Init(Activity mainActivity) {
		g_mainActivity = mainActivity;
		uiHandler = new Handler(Looper.getMainLooper());
		ITencentPayHelper.Instance().InitState(mainActivity);
	}

	public static void onResume() {
		ResizableVideoView.Instance(g_mainActivity).onResume();
	}

	public static void onPause() {
		ResizableVideoView.Instance(g_mainActivity).onPause();
	}

	public static void onNewIntent(Intent intent) {
		g_mainActivity.setIntent(intent);
	}

	public static void onDestroy() {
		ITencentPayHelper.Instance().StopState();
	}

	public static void CloseSybAssistant() {
		ResizableVideoView.Instance(g_mainActivity).hide();
	}

	public static native void SendPayFinish(int count);

	public static native void SendPayErrorCode(int code);
}
