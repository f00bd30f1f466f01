/*
 * Checks that AdFlipTask hides the current frame, shows the new one and starts a Rotate3dAnimation
 * on the AdView. Once the animation has run, the old frame is removed, the new one becomes current
 * and its onShown is called.
 */
package com.ixtavia.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdFlipTaskTest {
	@Test
	public void turnsInTheNewFrameAndDropsTheOld() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdView adView = new AdView(activity);
		activity.setContentView(adView);
		AdFrame oldFrame = new AdFrame(activity);
		// A one-element array lets the anonymous subclass record the callback.
		final boolean[] shown = new boolean[1];
		AdFrame newFrame = new AdFrame(activity) {
			@Override
			void onShown() {
				shown[0] = true;
			}
		};
		newFrame.setVisibility(View.GONE);
		adView.addView(oldFrame);
		adView.addView(newFrame);
		adView.currentFrame = oldFrame;

		new AdFlipTask(adView, newFrame).run();
		assertEquals(View.GONE, oldFrame.getVisibility());
		assertEquals(View.VISIBLE, newFrame.getVisibility());
		assertTrue(adView.getAnimation() instanceof Rotate3dAnimation);
		// The swap waits for the animation, so currentFrame is still the old frame here.
		assertSame(oldFrame, adView.currentFrame);

		// A second of looper time lets the animation end and its follow-up work run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(oldFrame.getParent());
		assertSame(newFrame, adView.currentFrame);
		assertTrue(shown[0]);
	}
}
