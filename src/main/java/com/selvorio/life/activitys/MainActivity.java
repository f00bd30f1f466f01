/*
 * Runs the questionnaire: subjects come from a raw XML resource, each is shown as a group of radio
 * buttons, each chosen answer's value is added to a Person's mark, and ResultActivity opens at the
 * end. onCreate builds the window and a translucent loading overlay, then starts initThread, which
 * calls initActivity off the UI thread and posts to handler. handler renders the subject at
 * currentID and hides the overlay. Each press of next saves progress through Tools and plays a
 * two-stage 3D rotation whose midpoint swaps in the next subject.
 */
package com.selvorio.life.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adview.AdViewLayout;
import com.mobclick.android.MobclickAgent;
import com.selvorio.life.anim.Rotate3d;
import com.selvorio.life.item.Answer;
import com.selvorio.life.item.Person;
import com.selvorio.life.item.Subject;
import com.selvorio.life.util.SubjectXMLParser;
import com.selvorio.life.util.Tools;
import com.selvorio.life.util.XHXmlUtil;

import java.util.ArrayList;

public class MainActivity extends Activity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener
{
	/**
	 * currentID is the zero-based index into subjectList of the subject on screen, and size is
	 * that list's length, set in initActivity.
	 */
	private int currentID, size;

	private TextView subject_content, titleView;

	private Subject sb;

	private Person person;

	private RadioGroup radioGroup;

	private RadioButton tmpRadioButton;

	private int mCenterX;

	private int mCenterY;

	private View Loading;

	private RelativeLayout subjec_layout;

	private ArrayList<Subject> subjectList;

	private Button next_step;

	protected Animation animation;

	/**
	 * This is false from the start of the left rotation until the right rotation ends, so presses
	 * of next during the flip are ignored.
	 */
	private boolean canClick = true;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.subject_layout);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
		Loading = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.loading, null);
		// An alpha of 176 out of 255 makes the overlay about 69% opaque black.
		Loading.setBackgroundColor(Color.argb(176, 0, 0, 0));
		addContentView(Loading, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		Loading.setVisibility(View.VISIBLE);
		titleView = (TextView) findViewById(R.id.currentId);
		// currentID is still 0 at this point; the real starting index appears once handler runs.
		titleView.setText("当前进度：" + currentID + "/52");
		LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
		 AdViewLayout adLayout = new AdViewLayout(this, getString(R.string.adview));
		 LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
		 LinearLayout.LayoutParams.WRAP_CONTENT);
		 layout.addView(adLayout, layoutParam);
		 layout.invalidate();
		new Thread(initThread).start();
	}

	Runnable initThread = new Runnable()
	{
		public void run()
		{
			try
			{
				Thread.sleep(500);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}// 为了显示进度条，姑且休眠0.5秒
			initActivity();
			// The empty message carries no data. handler only has to run on the UI thread after
			// initActivity has set currentID and subjectList.
			handler.sendEmptyMessage(0);
		}
	};

	Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			titleView.setText("当前进度：" + currentID + "/52");
			nextSubject();
			Loading.setVisibility(View.GONE);
		}
	};

	public void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);

	}

	private void initActivity()
	{
		Intent it = getIntent();
		// The id extra picks the subject to start from: 0 for a new run, or the saved index when
		// resuming.
		currentID = it.getExtras().getInt("id");
		subjec_layout = (RelativeLayout) findViewById(R.id.image_container);
		subject_content = (TextView) findViewById(R.id.subject_text);
		next_step = (Button) findViewById(R.id.next_button);
		next_step.setOnClickListener(this);
		radioGroup = (RadioGroup) findViewById(R.id.answer_group);
		radioGroup.setOnCheckedChangeListener(this);
		// person is created only once, and its mark is seeded with the score carried over from a
		// resumed run.
		if (person == null)
		{
			person = new Person();
			person.setMark(it.getExtras().getFloat("mark"));
			person.setBrith(it.getLongExtra("age", 0));
		}
		subjectList = getParserdObj();
		size = subjectList.size();

	}

	/**
	 * @return ArrayList<Subject>
	 */
	public ArrayList<Subject> getParserdObj()
	{
		ArrayList<Subject> obj = null;
		try
		{
			SubjectXMLParser handler = new SubjectXMLParser();
			XHXmlUtil.xmlParser(this, R.raw.subject, handler);
			obj = handler.getParseData();
		}
		catch (Exception e)
		{
			// If parsing throws, the stack trace is printed and null is returned.
			e.printStackTrace();
		}
		return obj;
	}

	@Override
	public void onClick(View v)
	{
		if (v == next_step)
		{
			if (canClick)
			{
				// At the last index, next adds the chosen answer's value, if any, and opens the
				// result without requiring an answer for that subject.
				if (currentID >= size - 1)
				{
					if (checkRadioBtn())
					{
						// Answer values live in each button's tag as text. For example, a mark of
						// 3.5 with a tag of "-2" becomes 1.5.
						person.setMark(person.getMark() + Float.parseFloat(tmpRadioButton.getTag().toString()));
					}
					seeResult();
				}
				else if (checkRadioBtn())
				{
					person.setMark(person.getMark() + Float.parseFloat(tmpRadioButton.getTag().toString()));
					currentID++;
					// The animation starts after currentID++, so its midpoint callback renders the
					// new subject.
					doLeftAnimation();
					// The saved values are the next unanswered subject, which resume starts from,
					// and the mark so far.
					Tools.EditID(this, currentID);
					// Progress is written after every advance, so quitting at any point leaves a
					// resumable state.
					Tools.EditMark(this, person.getMark());
					titleView.setText("当前进度：" + currentID + "/52");
				}
			}
		}

	}

	private void seeResult()
	{
		Intent it = new Intent();
		it.setClass(this, ResultActivity.class);
		// ResultActivity receives person.getHope_second() under the key mark, not the raw mark.
		it.putExtra("mark", person.getHope_second());
		startActivity(it);
		finish();
	}

	private void nextSubject()
	{
		// Clearing the group leaves only the current subject's answers, which checkRadioBtn then
		// scans.
		radioGroup.removeAllViews();
		sb = subjectList.get(currentID);
		if (sb != null)
		{
			subject_content.setText(sb.getContent());
			int length = sb.getAvector().size();
			for (int i = 0; i < length; i++)
			{
				RadioButton rb = new RadioButton(this);
				Answer answer = sb.getAvector().get(i);
				rb.setText(answer.getContent());
				// The tag holds the answer's value, which onClick later parses with
				// tag.toString().
				rb.setTag(answer.getValue());
				radioGroup.addView(rb);
			}
		}
	}

	/**
	 * Description :向左旋转动画
	 */
	private void doLeftAnimation()
	{
		mCenterX = subjec_layout.getWidth() / 2;
		// The first rotation turns the layout from 0 to -90 degrees, edge-on. The second turns it
		// from 90 to 0, at 500 ms each, so a full flip takes one second.
		Rotate3d leftAnimation = new Rotate3d(0, -90, 0, 0, mCenterX, mCenterY);
		Rotate3d rightAnimation = new Rotate3d(90, 0, 0, 0, mCenterX, mCenterY);
		// setFillAfter holds the edge-on end state, so the old content does not snap back into
		// view before the swap.
		leftAnimation.setFillAfter(true);
		leftAnimation.setDuration(500);
		rightAnimation.setFillAfter(true);
		rightAnimation.setDuration(500);

		leftAnimation.setAnimationListener(new Animation.AnimationListener()
		{
			public void onAnimationEnd(Animation animation)
			{
				nextSubject();
				subjec_layout.startAnimation(rightAnimation);

			}

			public void onAnimationRepeat(Animation animation)
			{

			}

			public void onAnimationStart(Animation animation)
			{
				canClick = false;
			}
		});
		rightAnimation.setAnimationListener(new Animation.AnimationListener()
		{
			public void onAnimationStart(Animation animation)
			{

			}

			public void onAnimationEnd(Animation animation)
			{
				canClick = true;
			}

			public void onAnimationRepeat(Animation animation)
			{
			}
		});
		subjec_layout.startAnimation(leftAnimation);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{

	}

	private boolean checkRadioBtn()
	{
		// Returns true at the first checked child and leaves it in tmpRadioButton for onClick to
		// read its tag. If no child is checked, it returns false.
		tmpRadioButton = null;
		for (int i = 0; i < radioGroup.getChildCount(); i++)
		{
			tmpRadioButton = (RadioButton) radioGroup.getChildAt(i);
			if (tmpRadioButton != null && tmpRadioButton.isChecked())
			{
				return true;
			}
		}
		return false;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back reopens the launcher explicitly because the launcher finished itself; the
			// progress saved after each advance stays available to resume.
			Intent it = new Intent(this, LanucherActivity.class);
			startActivity(it);
			finish();
		}
		return true;
	}
}
