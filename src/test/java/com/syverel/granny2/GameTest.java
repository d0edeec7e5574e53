/*
 * Base class for the Robolectric tests. Before each test, setup drives a fresh KPGranny2 through
 * create, start and resume. After the test it goes through pause, stop and destroy. The helpers
 * flush the main looper before anything reads ShadowLog.
 */
package com.syverel.granny2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts KPGranny2 as the host does before each test and closes it after. Every test class shares
 * this one Robolectric configuration, so the native stand-ins are loaded once.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<KPGranny2> controller;
	protected KPGranny2 activity;

	@Before
	public void startGame() {
		controller = Robolectric.buildActivity(KPGranny2.class).setup();
		activity = controller.get();
	}

	@After
	public void closeGame() {
		// Pausing and stopping first runs the activity's onPause and onStop handlers before
		// destroy, in the order a device uses.
		controller.pause().stop().destroy();
	}

	/** Runs what is posted to the main looper. */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs what is posted to the main looper, then returns the messages logged under tag. */
	protected static List<String> logs(String tag) {
		// Flushing first makes sure log lines written by posted work are in the list.
		idle();
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}
}
