/*
 * Covers the screen with a non-cancelable black dialog that plays one video and passes touch-downs
 * and completion to an ISplashVideo callback. The dialog never closes itself, so the caller ends
 * it with closeVideo. One shared instance keeps the current dialog and the context from the latest
 * Instance call. openVideo builds the dialog in a Runnable posted to the main looper, and
 * pendingOpen names the newest such Runnable so older posts return without effect.
 */
package com.syverel.Interface;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.tencent.tmgp.gb.R;

public class SplashVideoHelper {

    private static SplashVideoHelper splashVideoHelper = null;
	/**
	 * Overwritten by each Instance call; the dialog and its views are built from whichever context
	 * was stored last when the posted Runnable runs.
	 */
	private static Context mContext;
	public Dialog mDialog;
	private Runnable pendingOpen;

	public static SplashVideoHelper Instance(Context context) {
		mContext = context;
		if (splashVideoHelper == null) 
		{
			splashVideoHelper = new SplashVideoHelper();
		}

		return splashVideoHelper;
	}

	/**
	 * Runs on the main looper. iSplashVideo must be non-null, because touch and completion call it
	 * unchecked. Each call dismisses the dialog before it; of calls made before the main looper
	 * runs, only the last opens a dialog, and closeVideo drops it.
	 */
	public void openVideo(final Uri videoUri, final ISplashVideo iSplashVideo, final boolean isStretch) {
		new Handler(Looper.getMainLooper()).post(pendingOpen = new Runnable() {
			@Override
			public void run() {
				if (pendingOpen != this)
					return;
				// Dismisses the dialog from an earlier call so at most one splash is on screen.
				closeVideo();
				// Views are built in onCreate, which show triggers, so the no-title feature is
				// requested before any content is set and playback starts when the dialog appears.
				mDialog = new Dialog(mContext, R.style.full_screen_dialog) {
					@Override
			        protected void onCreate(Bundle savedInstanceState) { 
						requestWindowFeature(Window.FEATURE_NO_TITLE);
				        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				                WindowManager.LayoutParams.FLAG_FULLSCREEN);
				        super.onCreate(savedInstanceState);
					    RelativeLayout layout = new RelativeLayout(mContext);
					    layout.setBackgroundColor(Color.BLACK);
						final VideoView videoView = new VideoView(mContext);
						videoView.setOnTouchListener(new View.OnTouchListener() {
							@Override
							public boolean onTouch(View v, MotionEvent event) {
								if (event.getAction() == MotionEvent.ACTION_DOWN) {
									iSplashVideo.onClick();
								}
                    		    // Returning false leaves the touch to VideoView's own handling as
                    		    // well.
                    		    return false;
							}
						});
						videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								// The dialog stays up after completion until closeVideo is called.
								iSplashVideo.onComplete();
							}
						});
						videoView.setVideoURI(videoUri);
						videoView.getHolder().setFixedSize(100, 100);
						videoView.start();
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
								(ViewGroup.LayoutParams.MATCH_PARENT,  
								 ViewGroup.LayoutParams.MATCH_PARENT);
						// Stretch pins the view to all four parent edges; otherwise it is centred
						// in the parent.
						if (isStretch) {
							layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
							layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
							layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
							layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
						}
						else
							layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
						layout.addView(videoView, layoutParams);
						setContentView(layout);
						// Set after setContentView so the dialog window itself fills the screen.
						getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					}
				};
				mDialog.setCancelable(false);
				mDialog.show();
			}
		});
	}

	public void closeVideo() {
		// Clearing pendingOpen makes a queued openVideo Runnable return early; with nothing
		// showing, no dialog is touched.
		pendingOpen = null;
		if(mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}

}
