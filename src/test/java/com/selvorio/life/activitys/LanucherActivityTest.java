/*
 * Drives the menu activity through Robolectric and checks where its buttons lead. Start shows a
 * disclaimer dialog: the negative button leaves the menu as it was, and the positive one opens
 * MainActivity at index 0 and finishes the menu. Resume opens MainActivity at the index and mark
 * saved through Tools, or acts as Start when nothing is saved. Quit and the back key both finish
 * the menu. QuizTest reuses launch and clickDialog.
 */
package com.selvorio.life.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.selvorio.life.util.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LanucherActivityTest {
	/** Starts the menu as the manifest does, through the package's launch intent. */
	static LanucherActivity launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails if the manifest's launcher entry stops pointing at this activity.
		assertEquals(LanucherActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(LanucherActivity.class, launch).setup().get();
	}

	static void clickDialog(int which) {
		// Takes the newest alert dialog, so it must be called right after the click that shows
		// one.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(which).performClick();
		// A button click may post work; idling runs it before the test checks the results.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startShowsDisclaimerThenOpensTestAtZero() {
		LanucherActivity menu = launch();
		menu.findViewById(R.id.start).performClick();
		clickDialog(DialogInterface.BUTTON_NEGATIVE);
		// The negative button starts nothing and the menu stays open.
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertFalse(menu.isFinishing());

		menu.findViewById(R.id.start).performClick();
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		// A fresh start sends index 0 under the id extra.
		assertEquals(0, started.getIntExtra("id", -1));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void resumeOpensSavedIndexWithMark() {
		// Resume reads back this saved progress: index 7 and mark 2.5 go out as the id and mark
		// extras.
		Tools.EditID(RuntimeEnvironment.getApplication(), 7);
		Tools.EditMark(RuntimeEnvironment.getApplication(), 2.5f);
		LanucherActivity menu = launch();
		menu.findViewById(R.id.resume).performClick();
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(7, started.getIntExtra("id", -1));
		assertEquals(2.5f, started.getFloatExtra("mark", 0), 0);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void resumeWithoutSavedIndexActsAsStart() {
		// Robolectric gives each test fresh app storage, so no index is saved here.
		LanucherActivity menu = launch();
		menu.findViewById(R.id.resume).performClick();
		// Nothing starts yet; the disclaimer is showing instead.
		assertNull(shadowOf(menu).getNextStartedActivity());
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, shadowOf(menu).getNextStartedActivity().getIntExtra("id", -1));
	}

	@Test
	public void quitAndBackCloseMenu() {
		LanucherActivity menu = launch();
		menu.findViewById(R.id.quit).performClick();
		assertTrue(menu.isFinishing());

		menu = launch();
		// The back key finishes the menu just as Quit does.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(menu.isFinishing());
	}
}
