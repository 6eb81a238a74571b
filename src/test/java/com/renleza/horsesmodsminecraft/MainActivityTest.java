/*
 * Runs MainActivity under Robolectric and checks its launch state, paging through the image
 * flipper, the timed install sequence, cleanup when the activity is closed, and the double-press
 * back exit. Ad SDK calls are counted through the log lines the StartApp classes write under the
 * "StartApp" tag. The install and back-press tests move the main looper's clock forward by hand,
 * so each delayed step is checked at its exact uptime.
 */
package com.renleza.horsesmodsminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ViewFlipper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * A fresh activity is built for each test, because JUnit creates a new instance of this class
	 * for every test method.
	 */
	private MainActivity activity = Robolectric.setupActivity(MainActivity.class);
	/**
	 * Install messages in the order they appear: after each step one is hidden and the next is
	 * shown.
	 */
	private int[] texts = {R.id.installing1, R.id.installing2, R.id.installing3, R.id.installing4, R.id.installing5,
			R.id.installing6, R.id.installing7, R.id.installing8, R.id.installing9};
	/**
	 * Every button the install hides and later shows again; button2 pages forward and button3
	 * pages back.
	 */
	private int[] buttons = {R.id.button1, R.id.button2, R.id.button3};

	private View view(int id) {
		return activity.findViewById(id);
	}

	/**
	 * Runs queued main-thread work until SystemClock reaches the given uptime by idling for the
	 * gap from the current time. For example, a target of now plus 2000 runs everything posted up
	 * to 2000 ms ahead.
	 */
	private void idleUntil(long uptime) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()));
	}

	/**
	 * Counts the log entries whose message exactly matches the given call name.
	 */
	private int adCalls(String call) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StartApp")) {
			count += item.msg.equals(call) ? 1 : 0;
		}
		return count;
	}

	@Test
	public void launch() {
		// Creating the activity should call init and showSplash exactly once each.
		assertEquals(1, adCalls("init"));
		assertEquals(1, adCalls("showSplash"));
		assertEquals(0, ((ViewFlipper) view(R.id.imgswitcher)).getDisplayedChild());
		for (int id : texts) {
			assertEquals(View.GONE, view(id).getVisibility());
		}
		assertEquals(View.GONE, view(R.id.progressBar1).getVisibility());
		assertFalse(view(R.id.button3).isEnabled());
		assertTrue(view(R.id.button2).isEnabled());
	}

	@Test
	public void browse() {
		ViewFlipper vflip = (ViewFlipper) view(R.id.imgswitcher);
		// Paging forward through children 1 to 5 must also enable the back button. After the fifth
		// child the forward button is disabled, so the flipper has six children.
		for (int i = 1; i <= 5; i++) {
			assertTrue(view(R.id.button2).isEnabled());
			view(R.id.button2).performClick();
			assertEquals(i, vflip.getDisplayedChild());
			assertTrue(view(R.id.button3).isEnabled());
		}
		assertFalse(view(R.id.button2).isEnabled());
		for (int i = 4; i >= 0; i--) {
			view(R.id.button3).performClick();
			assertEquals(i, vflip.getDisplayedChild());
			assertTrue(view(R.id.button2).isEnabled());
		}
		assertFalse(view(R.id.button3).isEnabled());
		// Each of the ten clicks (five forward and five back) shows one ad.
		assertEquals(10, adCalls("showAd"));
	}

	@Test
	public void install() {
		view(R.id.button1).performClick();
		// Showing the spinner moves Robolectric's clock on during the tap: the delays count from its end.
		long start = SystemClock.uptimeMillis();
		for (int id : buttons) {
			assertEquals(View.INVISIBLE, view(id).getVisibility());
		}
		assertEquals(View.VISIBLE, view(R.id.installing1).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.progressBar1).getVisibility());

		// Delay from the tap at which the message texts[i] hides and texts[i + 1] shows. For
		// example, at 5000 ms installing4 gives way to installing5.
		long[] times = {1000, 2000, 3000, 5000, 6000, 8000, 10000, 12000};
		for (int i = 0; i < times.length; i++) {
			idleUntil(start + times[i]);
			assertEquals(View.GONE, view(texts[i]).getVisibility());
			assertEquals(View.VISIBLE, view(texts[i + 1]).getVisibility());
		}
		// At 14000 ms the Installing screen is started.
		idleUntil(start + 14000);
		assertEquals(Installing.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// At 16000 ms the buttons come back and the spinner and the last message are hidden.
		idleUntil(start + 16000);
		for (int id : buttons) {
			assertEquals(View.VISIBLE, view(id).getVisibility());
		}
		assertEquals(View.GONE, view(R.id.progressBar1).getVisibility());
		assertEquals(View.GONE, view(R.id.installing9).getVisibility());
	}

	@Test
	public void closingStopsInstall() {
		// A separate controller is used so the activity can be destroyed while its install delays
		// are still pending.
		var controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.get().findViewById(R.id.button1).performClick();
		controller.pause().stop().destroy();
		// If the install delays were not cancelled on destroy, Installing would have started by
		// 16000 ms.
		idleUntil(SystemClock.uptimeMillis() + 16000);
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void backTwiceExits() {
		activity.onBackPressed();
		assertEquals("Please press BACK again to Exit", ShadowToast.getTextOfLatestToast());
		// After 2000 ms the first press no longer counts, so the second press shows the toast
		// again and does not exit.
		idleUntil(SystemClock.uptimeMillis() + 2000);
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		assertEquals(2, ShadowToast.shownToastCount());
		// A third press inside the window that the second press opened finishes the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
