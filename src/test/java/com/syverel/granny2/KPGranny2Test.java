/*
 * Checks KPGranny2's own behavior. On launch the engine surface is the first content view. Pause
 * and then resume reach the security SDK in that order. A new intent replaces the current one.
 * SyverelDebug logs under the package name, and its toast shows once the main looper has run.
 */
package com.syverel.granny2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.syverel.SyverelDebug.SyverelDebug;
import com.tencent.tersafe.TerSafe;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class KPGranny2Test extends GameTest {

	@Test
	public void launchShowsTheGameAndTellsTheSecuritySdkWhenItIsInFront() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);

		// Clearing drops the line from the launch's own resume, so only the pause and resume pair
		// is compared.
		ShadowLog.clear();
		controller.pause().resume();
		assertEquals(Arrays.asList("game in background", "game in front"), logs(TerSafe.TAG));
	}

	@Test
	public void newIntentBecomesTheCurrentIntent() {
		Intent intent = new Intent("open");
		controller.newIntent(intent);
		assertSame(intent, activity.getIntent());
	}

	@Test
	public void debugHelperLogsUnderThePackageNameAndToasts() {
		SyverelDebug.LogD("debug line");
		SyverelDebug.LogE("error line");
		assertEquals(Arrays.asList("debug line", "error line"), logs("com.tencent.tmgp.gb"));

		SyverelDebug.Toast("hello");
		idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}
}
