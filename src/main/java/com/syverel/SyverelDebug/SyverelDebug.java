/*
 * Static log and toast helpers bound to one activity through Init; until Init runs, each call does
 * nothing. Log lines are tagged with the activity's package name, and Toast posts to the UI
 * thread, so it can be called from any thread.
 */
package com.syverel.SyverelDebug;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

public class SyverelDebug {
	private static Activity g_mainActivity = null;

	public static void Init(Activity mainActivity) {
		g_mainActivity = mainActivity;
	}

	public static void LogD(String strLog) {
        if (g_mainActivity != null) {
            Log.d(g_mainActivity.getPackageName(), strLog);
        }
    }

    public static void LogE(String strLog) {
        if (g_mainActivity != null) {
            Log.e(g_mainActivity.getPackageName(), strLog);
        }
    }
	
	public static void Toast(final String strToast) {
        if (g_mainActivity != null) {
            g_mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(g_mainActivity, strToast, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
