/*
 * Plays a looping video in a borderless, non-modal dialog placed over an activity at a given pixel
 * rectangle, and calls back after each pass through the video. One shared instance keeps the last
 * URI, rectangle and callback, so onPause can dismiss the dialog and onResume can rebuild it from
 * the same values through show. show stores its arguments on the calling thread and builds the
 * dialog in a Runnable posted to the main looper. pendingShow holds that Runnable until it runs,
 * which refuses further show calls and lets hide cancel it. isShowing records that the video is
 * wanted on screen, and isPause that onPause ran with no onResume since.
 */
package com.syverel.Interface;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.tencent.tmgp.gb.R;

        public class ResizableVideoView {

            private static ResizableVideoView resizableVideoView = null;
            /**
             * Static and replaced by every Instance call, so the next dialog is built with the
             * latest caller's context; show casts it to Activity, so it must be one.
             */
            private static Context mContext;
            /**
             * Replaced by each dialog the posted Runnable builds; hide, onPause and the show guard
             * only look at the newest one.
             */
            public Dialog mDialog;
            private IResizableVideoView iResizableVideoView;
            private String uriStr;
            /**
             * Window pixels of the dialog; left and top become offsets from the top-left corner
             * because of the gravity set in show.
             */
            private int left, top, width, height;
            private boolean isPause = false;
            private boolean isShowing = false;
            /**
             * Non-null from the moment show posts until the Runnable starts or hide clears it.
             */
            private Runnable pendingShow;

            public interface IResizableVideoView {
                    void onVideoComplete();
            }

            /**
             * Creates the instance on the first call only, but stores the context on every call.
             */
            public static ResizableVideoView Instance(Context context) {
                    mContext = context;
                    if (resizableVideoView == null)
                            resizableVideoView = new ResizableVideoView();

                    return resizableVideoView;
            }

            public void show(final String uriStr, final int left, final int top, final int width, final int height,
                            final IResizableVideoView iResizableVideoView) {
                    // Does nothing for an empty URI, a finishing activity, or a dialog that is
                    // already showing or waiting to be shown, so repeated calls while playing are
                    // ignored.
                    if (mContext == null || uriStr == null || uriStr.length() == 0 || ((Activity) mContext).isFinishing()
                                    || (mDialog != null && mDialog.isShowing()) || pendingShow != null)
                            return;
                    this.uriStr = uriStr;
                    this.left = left;
                    this.top = top;
                    this.width = width;
                    this.height = height;
                    this.iResizableVideoView = iResizableVideoView;
                    // Assigning inside the post call sets the field before the Runnable can run,
                    // so a second show made before the main looper reaches it is refused by the
                    // guard above.
                    new Handler(Looper.getMainLooper()).post(pendingShow = new Runnable() {
                            @Override
                            public void run() {
                                    // A Runnable cancelled by hide, or superseded because hide was
                                    // followed by a new show, finds the field pointing elsewhere
                                    // and builds nothing; for example show, hide, show leaves two
                                    // posts, and only the second opens a dialog.
                                    if (pendingShow != this)
                                            return;
                                    pendingShow = null;
                                    mDialog = new Dialog(mContext, R.style.custom_dialog);
                    				mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    				RelativeLayout layout = (RelativeLayout) RelativeLayout.inflate(mContext, R.layout.resizablevideo_dialog, null);
                    				layout.setBackgroundColor(Color.TRANSPARENT);
                                    // The layout resource must contain a VideoView with id
                                    // video_view.
                                    final VideoView videoView = layout.findViewById(R.id.video_view);
                                    final Uri videoUri = Uri.parse(uriStr);
                                    videoView.setVideoURI(videoUri);
                                    videoView.start();
                                    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                    // Setting the same URI and starting again replays
                                                    // the video, so onVideoComplete fires once per pass
                                                    // rather than once in all.
                                                    videoView.setVideoURI(videoUri);
                                                    videoView.start();
                                                    if (iResizableVideoView != null)
                                                            iResizableVideoView.onVideoComplete();
                                            }
                                    });
                                    videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                            @Override
                                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                                    // hide also clears isShowing, so a video that failed
                                                    // is not rebuilt by onResume; returning false leaves
                                                    // the error unhandled, for VideoView's default
                                                    // handling.
                                                    hide();
                                                    return false;
                                            }
                                    });
                                    mDialog.setContentView(layout);
                                    WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
                				// With LEFT|TOP gravity, lp.x and lp.y are offsets from the
                				// top-left corner, so left 100 and top 50 put the dialog's corner
                				// at (100, 50) instead of shifting it from the centre.
                				mDialog.getWindow().setGravity(Gravity.LEFT | Gravity.TOP);
                				lp.x = left;
                				lp.y = top;
                				lp.width = width;
                				lp.height = height;
                				lp.alpha = 1.0f;
                				Window window = mDialog.getWindow();
                				window.setAttributes(lp);
                				// Touches outside the dialog reach the activity underneath, and
                				// without FLAG_DIM_BEHIND the game behind it is not darkened.
                				window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                				window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                    // The back key cannot close it; only hide, onPause or a
                                    // playback error remove it.
                                    mDialog.setCancelable(false);
                                    mDialog.show();
                                    // Set only once a dialog is really on screen, not when show
                                    // merely posts.
                                    isShowing = true;
                            }
                    });
            }

            /**
             * Clearing isShowing here is what stops onResume from showing the video again; a show
             * still waiting for the main looper is dropped.
             */
            public void hide() {
                    isShowing = false;
                    pendingShow = null;
                    if (mDialog != null && mDialog.isShowing())
                            mDialog.dismiss();
            }

            public void onPause() {
                    // isShowing is left as it is, so onResume knows to rebuild the dialog
                    // dismissed here.
                    isPause = true;
                    if (mDialog != null && mDialog.isShowing())
                            mDialog.dismiss();
            }

            public void onResume() {
                    // The dialog was dismissed in onPause, so the show guard passes; a video
                    // started with a null callback is not restored because of the check below.
                    if (isPause && isShowing)
                            if (uriStr != null && uriStr.length() > 0 && iResizableVideoView != null)
                                    show(uriStr, left, top, width, height, iResizableVideoView);

                    // Cleared on every resume, so a resume with no pause before it shows nothing.
                    isPause = false;
            }
    }
