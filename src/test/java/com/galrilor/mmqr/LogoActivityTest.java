/*
 * Checks that the app's launcher activity draws frames until it starts FKTZDActivity and finishes,
 * and that LogoActivity's static design size and scale ratios follow the screen's orientation;
 * drawUntilHandOff drives the frames for both tests.
 */
package com.galrilor.mmqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {

	/**
	 * screenW and screenH are static, so a size swapped by one test would otherwise carry into the
	 * next.
	 */
	@Before
	public void resetDesignSize() {
		LogoActivity.screenW = 800;
		LogoActivity.screenH = 480;
	}

	/** Draws the activity's view frame after frame until it starts another activity; returns the number of draws. */
	private static int drawUntilHandOff(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		Canvas canvas = new Canvas(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888));
		int draws = 0;
		// The 1000-draw cap ends the loop if no activity is ever started, so a broken hand-off
		// fails an assertion instead of hanging.
		while (shadowOf(activity).peekNextStartedActivity() == null && draws < 1000) {
			content.getChildAt(0).draw(canvas);
			draws++;
		}
		return draws;
	}

	@Test
	public void launcherShowsBothLogosThenStartsUnity() throws Exception {
		// Resolving the launcher from the manifest's launch intent tests whichever activity the
		// app really opens with.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.galrilor.mmqr");
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity logo = Robolectric.buildActivity(launcher, launch).setup().get();
		int draws = drawUntilHandOff(logo);
		// getNextStartedActivity consumes the intent that the loop only peeked at.
		Intent next = shadowOf(logo).getNextStartedActivity();
		System.out.println(launcher.getSimpleName() + " drew " + draws + " frames, started " + next.getComponent().getClassName() + ", finishing: " + logo.isFinishing());
		assertEquals(FKTZDActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(logo.isFinishing());
	}

	@Test
	@Config(qualifiers = "w720dp-h1280dp")
	public void handOffComesAfterBothFadesAndDesignSizeFollowsOrientation() {
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		assertEquals(480, LogoActivity.screenW);
		assertEquals(800, LogoActivity.screenH);
		assertEquals(1.5f, LogoActivity.screenW_ratio, 1e-6);
		assertEquals(1.6f, LogoActivity.screenH_ratio, 1e-6);
		assertEquals(167, drawUntilHandOff(logo));

		// A second launch in the same orientation must not swap the size back.
		Robolectric.buildActivity(LogoActivity.class).setup();
		assertEquals(480, LogoActivity.screenW);
		assertEquals(1.5f, LogoActivity.screenW_ratio, 1e-6);

		// In landscape, 1280/800 = 1.6 and 720/480 = 1.5.
		RuntimeEnvironment.setQualifiers("w1280dp-h720dp");
		Robolectric.buildActivity(LogoActivity.class).setup();
		assertEquals(800, LogoActivity.screenW);
		assertEquals(480, LogoActivity.screenH);
		assertEquals(1.6f, LogoActivity.screenW_ratio, 1e-6);
		assertEquals(1.5f, LogoActivity.screenH_ratio, 1e-6);
	}

}
