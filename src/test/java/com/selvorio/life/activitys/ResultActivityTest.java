/*
 * Checks the result screen's text and buttons. The text gives years and days, capped at 110 years,
 * or a sorry message when the mark is low enough. Share sends that text through a chooser. Back,
 * by button or by key, returns to the menu and clears the saved index, mark and age.
 */
package com.selvorio.life.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.selvorio.life.item.Person;
import com.selvorio.life.util.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
	/** The result screen for a person whose answers added mark years to the base of 40. */
	private static ResultActivity show(float mark) {
		Person person = new Person();
		person.setMark(mark);
		// The extra carries the value the Person derives from the mark, not the raw mark.
		Intent intent = new Intent().putExtra("mark", person.getHope_second());
		return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
	}

	private static String text(ResultActivity result) {
		return ((TextView) result.findViewById(R.id.result_text)).getText().toString();
	}

	@Test
	public void yearsAreCappedAndShortLivesGetTheSorryText() {
		// Mark 80 shows 110 years, the cap.
		assertTrue(text(show(80)).startsWith("测试结果：\n您的寿命将为110岁0天，"));
		// Mark −9.5 shows 35 years and 182 days, half a year in whole days, while −10 crosses into
		// the sorry text.
		assertTrue(text(show(-9.5f)).startsWith("测试结果：\n您的寿命将为35岁182天，"));
		assertTrue(text(show(-10)).startsWith("很遗憾"));
	}

	@Test
	public void backClearsProgressAndShareSendsTheYears() {
		Context context = RuntimeEnvironment.getApplication();
		// Saved index, mark and age, all expected to be zero after back.
		Tools.EditID(context, 5);
		Tools.EditMark(context, 3);
		Tools.EditAGE(context, 7);
		ResultActivity result = show(30);
		result.findViewById(R.id.share_button).performClick();
		Intent chooser = shadowOf(result).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the ACTION_SEND intent under EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// Mark 30 shares 75 years.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("您的寿命将为75岁"));
		ResultActivity sorry = show(-10);
		sorry.findViewById(R.id.share_button).performClick();
		send = shadowOf(sorry).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The sorry result shares an invitation instead of years.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("你也来试试吧"));

		result.findViewById(R.id.back_button).performClick();
		assertEquals(LanucherActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
		assertTrue(result.isFinishing());
		assertEquals(0, Tools.getID(context));
		assertEquals(0, Tools.getPersonMark(context), 0);
		assertEquals(0, Tools.getAGE(context));

		result = show(30);
		// The back key goes to the menu just as the back button does.
		result.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(LanucherActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
		assertTrue(result.isFinishing());
	}
}
