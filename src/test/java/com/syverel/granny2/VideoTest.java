/*
 * Exercises the two video overlays through IKpInterface as the native game calls them: the
 * assistant dialog at a given position and size, and the full-screen splash dialog. Dialogs are
 * read after the main looper is flushed, so any posted show has already run. Completion and error
 * are fired by calling the shadow's listeners directly, because Robolectric plays no video. Native
 * callbacks show up as lines logged under cocos2dcpp.
 */
package com.syverel.granny2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.VideoView;

import com.syverel.Interface.IKpInterface;
import com.tencent.tmgp.gb.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

public class VideoTest extends GameTest {
	private static final String URI = "file:///sdcard/video.mp4";

	/**
	 * Flushing first lets a dialog shown by posted work count as the latest one.
	 */
	private static Dialog shownDialog() {
		idle();
		return ShadowDialog.getLatestDialog();
	}

	private static boolean noneShowing() {
		// True when no dialog shown so far is still visible, whichever one the code reused.
		return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
	}

	private static ShadowVideoView assistantVideo(Dialog dialog) {
		// The assistant's VideoView has the id video_view. The splash's VideoView is reached by
		// its position instead.
		return shadowOf((VideoView) dialog.findViewById(R.id.video_view));
	}

	@Test
	public void assistantPlaysAtItsPlaceAndAgainAfterEachCompletion() {
		IKpInterface.OpenSybAssistant(URI, 10, 20, 300, 200);
		Dialog dialog = shownDialog();
		assertTrue(dialog.isShowing());
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// The window's x, y, width and height are exactly the four arguments: 10, 20, 300, 200.
		assertEquals(Arrays.asList(10, 20, 300, 200), Arrays.asList(lp.x, lp.y, lp.width, lp.height));
		ShadowVideoView video = assistantVideo(dialog);
		assertEquals(URI, video.getVideoURIString());

		ShadowLog.clear();
		for (int pass = 0; pass < 2; pass++) {
			((VideoView) dialog.findViewById(R.id.video_view)).stopPlayback();
			video.getOnCompletionListener().onCompletion(null);
			assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		}
		assertEquals(Arrays.asList("SendVideoComplete", "SendVideoComplete"), logs("cocos2dcpp"));
	}

	@Test
	public void assistantComesBackAfterPauseButNotAfterAnError() {
		IKpInterface.OpenSybAssistant(URI, 0, 0, 100, 100);
		Dialog first = shownDialog();
		// Pausing hides the assistant. Resuming shows a different dialog instead of reshowing the
		// first one.
		controller.pause();
		assertFalse(first.isShowing());
		controller.resume();
		Dialog again = shownDialog();
		assertNotSame(first, again);
		assertTrue(again.isShowing());

		// An error (what 1, extra 0) hides the assistant. Later resumes neither reopen it nor
		// create a new dialog.
		assistantVideo(again).getOnErrorListener().onError(null, 1, 0);
		assertFalse(again.isShowing());
		controller.pause().resume();
		assertSame(again, shownDialog());
		assertFalse(again.isShowing());
	}

	@Test
	public void closeHidesTheAssistantOpenedTwiceAndAnEmptyUriShowsNothing() {
		IKpInterface.OpenSybAssistant(URI, 0, 0, 100, 100);
		IKpInterface.OpenSybAssistant(URI, 0, 0, 100, 100);
		Dialog dialog = shownDialog();
		// Close must hide everything the two opens showed, whether or not they shared one dialog.
		IKpInterface.CloseSybAssistant();
		assertTrue(noneShowing());

		// An empty uri creates no dialog and does not reshow the hidden one.
		IKpInterface.OpenSybAssistant("", 0, 0, 100, 100);
		assertSame(dialog, shownDialog());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void splashOpenedTwicePlaysFullScreenAndReportsTapAndCompletionUntilClosed() {
		IKpInterface.OpenSplashVideo(URI, true);
		IKpInterface.OpenSplashVideo(URI, true);
		Dialog dialog = shownDialog();
		assertTrue(dialog.isShowing());
		assertTrue((dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// The splash VideoView is the first child of the layout that is the first child of the
		// dialog's content view.
		ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		VideoView videoView = (VideoView) layout.getChildAt(0);
		assertEquals(URI, shadowOf(videoView).getVideoURIString());

		ShadowLog.clear();
		// A down event followed by an up event counts as one tap and produces exactly one
		// SendSplashClick.
		videoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		videoView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
		shadowOf(videoView).getOnCompletionListener().onCompletion(null);
		assertEquals(Arrays.asList("SendSplashClick", "SendSplashComplete"), logs("cocos2dcpp"));

		IKpInterface.CloseSplashVideo();
		assertTrue(noneShowing());
	}
}
