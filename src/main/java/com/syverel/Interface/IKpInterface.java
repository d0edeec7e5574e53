/*
 * Forwards the host activity's lifecycle to the assistant video overlay and the payment helper,
 * and opens or closes the two video overlays when the game asks. Init stores the activity that
 * every later call hands to ResizableVideoView and SplashVideoHelper, so any call made before Init
 * passes them null. Video events go back through the native Send methods: assistant completion,
 * splash tap and splash end. The pay helper is started in Init and stopped in onDestroy.
 */
package com.syverel.Interface;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.syverel.tencent.pay.ITencentPayHelper;

/**
 * Static bridge between the Java layer and the native game. Init must run first, from the
 * activity's onCreate; the Send methods hand results to the game's native code.
 */
public class IKpInterface {
	/**
	 * Init binds this to the main looper, so work posted through it runs on the UI thread; it is
	 * null before Init.
	 */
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
		// Replacing the stored intent makes later getIntent calls return the newest launch intent,
		// as KPGranny2Test checks.
		g_mainActivity.setIntent(intent);
	}

	public static void onDestroy() {
		ITencentPayHelper.Instance().StopState();
	}

	public static void OpenSybAssistant(String uri, int left, int top, int width, int height) {
		// VideoTest shows the assistant restarting after each completion, so this listener can
		// fire many times for one open.
		ResizableVideoView.Instance(g_mainActivity).show(uri, left, top, width, height,
				new ResizableVideoView.IResizableVideoView() {
					@Override
					public void onVideoComplete() {
						SendVideoComplete();
					}
				});
	}

	public static void CloseSybAssistant() {
		ResizableVideoView.Instance(g_mainActivity).hide();
	}

	/**
	 * The splash stays until the game calls CloseSplashVideo.
	 */
	public static void OpenSplashVideo(String uri, boolean isStretch) {
		SplashVideoHelper.Instance(g_mainActivity).openVideo(Uri.parse(uri), new ISplashVideo() {
			@Override
			public void onClick() {
				SendSplashClick();
			}

			@Override
			public void onComplete() {
				SendSplashComplete();
			}
		}, isStretch);
	}

	public static void CloseSplashVideo() {
		SplashVideoHelper.Instance(g_mainActivity).closeVideo();
	}

	public static native void SendPayFinish(int count);

	public static native void SendPayErrorCode(int code);

	public static native void SendVideoComplete();

	public static native void SendSplashClick();

	public static native void SendSplashComplete();
}
