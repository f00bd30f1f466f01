/*
 * Runs the quiz activity end to end on Robolectric. open waits for the question set to finish
 * loading. answer checks a choice, presses next and lets the Rotate3d flip play out, and the tests
 * then read the progress label, the question text and the saved progress. One test goes from the
 * menu through all 52 questions to the result screen. The other leaves the quiz with back after
 * one answer, continues from the menu's resume button, and checks that the index and the summed
 * mark were saved. The progress label counts questions answered, so it reads i/52 after i answers.
 */
package com.selvorio.life.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selvorio.life.anim.Rotate3d;
import com.selvorio.life.util.Tools;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
	private static MainActivity open(Intent intent) throws InterruptedException {
		// Only create runs first, so the loading view can be seen visible before the rest of the
		// lifecycle.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).create();
		MainActivity quiz = controller.get();
		// The loading indicator is the progress bar's parent.
		View loading = (View) quiz.findViewById(R.id.loading_progress).getParent();
		assertEquals(View.VISIBLE, loading.getVisibility());
		controller.start().postCreate(null).resume().visible();
		// Sleeping in real time gives work off the main looper a chance to finish, and each idle
		// runs what it posted back. After 100 × 50 ms, about five seconds, the loop stops and the
		// assertion below fails.
		for (int i = 0; i < 100 && loading.getVisibility() == View.VISIBLE; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.GONE, loading.getVisibility());
		return quiz;
	}

	private static String text(MainActivity quiz, int id) {
		return ((TextView) quiz.findViewById(id)).getText().toString();
	}

	/** Chooses the answer at index, presses next and lets the card finish turning. */
	private static void answer(MainActivity quiz, int index) {
		((RadioButton) ((RadioGroup) quiz.findViewById(R.id.answer_group)).getChildAt(index)).setChecked(true);
		quiz.findViewById(R.id.next_button).performClick();
		// The card flip is a Rotate3d on the image container.
		assertTrue(quiz.findViewById(R.id.image_container).getAnimation() instanceof Rotate3d);
		// Two seconds of looper time covers the flip and whatever runs after it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	@Test
	public void wholeQuizFromMenuToResult() throws Exception {
		LanucherActivity menu = LanucherActivityTest.launch();
		menu.findViewById(R.id.start).performClick();
		LanucherActivityTest.clickDialog(DialogInterface.BUTTON_POSITIVE);
		MainActivity quiz = open(shadowOf(menu).getNextStartedActivity());

		assertEquals("当前进度：0/52", text(quiz, R.id.currentId));
		assertEquals("您平时吸烟吗？", text(quiz, R.id.subject_text));
		assertEquals(3, ((RadioGroup) quiz.findViewById(R.id.answer_group)).getChildCount());
		// Next with no answer chosen keeps the quiz on the same question.
		quiz.findViewById(R.id.next_button).performClick();
		assertEquals("当前进度：0/52", text(quiz, R.id.currentId));

		// 51 answers reach the last question, which is answered by hand below.
		for (int i = 1; i < 52; i++) {
			answer(quiz, 1);
			assertEquals("当前进度：" + i + "/52", text(quiz, R.id.currentId));
		}
		assertEquals("您会定期再做这个测试吗？", text(quiz, R.id.subject_text));
		// The mark summed from 51 second answers, saved through Tools.
		assertEquals(39.5f, Tools.getPersonMark(quiz), 0);
		((RadioButton) ((RadioGroup) quiz.findViewById(R.id.answer_group)).getChildAt(0)).setChecked(true);
		// On the last question, next opens the result screen instead of flipping the card.
		quiz.findViewById(R.id.next_button).performClick();

		Intent result = shadowOf(quiz).getNextStartedActivity();
		assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
		ResultActivity shown = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
		String text = ((TextView) shown.findViewById(R.id.result_text)).getText().toString();
		assertTrue(text, text.startsWith("测试结果：\n您的寿命将为86岁0天"));
	}

	@Test
	public void backKeepsProgressAndResumeContinuesWithMark() throws Exception {
		MainActivity quiz = open(new Intent().putExtra("id", 0).putExtra("mark", 0));
		answer(quiz, 0);
		// Back after one answer goes to the menu and finishes the quiz, and the progress stays
		// saved.
		quiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(LanucherActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
		assertTrue(quiz.isFinishing());

		LanucherActivity menu = LanucherActivityTest.launch();
		menu.findViewById(R.id.resume).performClick();
		quiz = open(shadowOf(menu).getNextStartedActivity());
		assertEquals("当前进度：1/52", text(quiz, R.id.currentId));
		assertEquals("您每周饮酒多少？", text(quiz, R.id.subject_text));
		answer(quiz, 0);
		// After the second answer the saved index is 2 and the mark 4.5: 3 from the first
		// question's first answer plus 1.5 from the second question's.
		assertEquals(2, Tools.getID(quiz));
		assertEquals(3f + 1.5f, Tools.getPersonMark(quiz), 0);
	}
}
