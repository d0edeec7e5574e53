/*
 * Walks the activity through a full lifecycle with an extra pause and resume. It streams every log
 * line to standard output and asserts nothing.
 */
package com.syverel.granny2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game under Robolectric as the Android host would, printing the log to stdout. It is
 * not part of the test suite: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(KPGranny2.class).create().start().resume().pause().resume()
				.pause().stop().destroy();
	}
}
