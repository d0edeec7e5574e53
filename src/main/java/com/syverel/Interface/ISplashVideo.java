/*
 * Callbacks that IKpInterface passes when it opens the splash; each one forwards to the native
 * game.
 */
package com.syverel.Interface;

/**
 * What SplashVideoHelper reports from its video: a touch and the end of playback.
 */
public interface ISplashVideo {
	void onClick();

	void onComplete();
}
