/*
 * Entry screen whose start, resume and quit buttons route into MainActivity with the questionnaire
 * state to begin from. Start shows the disclaimer dialog and, on confirm, launches with the id,
 * mark and age extras set to 0. Resume reads the saved id through Tools: if it is nonzero it
 * passes the saved id, mark and age directly, and otherwise it falls back to the same disclaimer
 * flow. Both paths finish this activity after launching, which is why MainActivity's back handling
 * starts it again explicitly.
 */
package com.selvorio.life.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.mobclick.android.MobclickAgent;
import com.selvorio.life.util.Tools;

/**
 * 该软件是根据世界各地近年来大量针对寿命方面的科学研究结论综合而成的计算工具，涵盖了有统计学依据表明会影响寿命的各类因素，以及影响程度。由于个性化的差异，测试结果并不表示您一定正好活到那个年龄，但此举更重要的价值在于:希望您能够珍惜您的生命，改正不良的生活习惯。
 * 进行测试之前，您必须同意并遵守下面条款：
 * 为了结果的准确性，测试者只允许测试自己的寿命，不允许替别人测试
 * 对于有一定年纪的长者，测试的结果也许不是您所希望看到。测试前，建议您慎重考虑
 */
public class LanucherActivity extends Activity implements View.OnClickListener
{
	/**
	 * onClick tells these buttons apart by comparing the clicked view's identity against each
	 * field.
	 */
	private ImageButton start, resume, quit;

	private final String disclaimer = "本软件是根据世界各地近年来大量针对寿命方面的科学研究结论综合而成的计算工具，涵盖了有统计学依据表明会影响寿命的各类因素，以及影响程度。由于个性化的差异，测试结果并不表示您一定"
			+ "正好活到那个年龄，但此举更重要的价值在于:希望您能够珍惜您的生命，改正不良的生活习惯。\n1、进行测试之前，您必须同意并遵守下面条款：\n2、测试者自愿进行测试，由于测试本身或者测试结果而造成的任何问题，“晨星工作室”"
			+ "不承担任何责任\n3、为了结果的准确性，测试者只允许测试自己的寿命，不允许替别人测试\n4、对于有一定年纪的长者，测试的结果也许不是您所希望看到。测试前，建议您慎重考虑";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);
		start = (ImageButton) findViewById(R.id.start);
		start.setOnClickListener(this);
		resume = (ImageButton) findViewById(R.id.resume);
		resume.setOnClickListener(this);
		quit = (ImageButton) findViewById(R.id.quit);
		quit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		if (v == start)
		{
			new AlertDialog.Builder(LanucherActivity.this).setTitle("申明").setMessage(disclaimer).setPositiveButton("确定", new DialogInterface.OnClickListener()
			{

				@Override
				public void onClick(DialogInterface dialog, int whichButton)
				{
					Intent it = new Intent(LanucherActivity.this, MainActivity.class);
					// Zero extras mean a fresh run, so MainActivity starts at subject 0 with no
					// mark carried over.
					it.putExtra("id", 0);
					it.putExtra("mark", 0);
					it.putExtra("age", 0);
					startActivity(it);
					LanucherActivity.this.finish();
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int whichButton)
				{
				}
			}).create().show();
		}
		else if (v == resume)
		{
			int id = Tools.getID(this);
			// A saved id of 0 counts as no progress. MainActivity only saves an id after advancing
			// past subject 0, so resume then behaves like start.
			if (id != 0)
			{
				Intent it = new Intent(this, MainActivity.class);
				it.putExtra("id", Tools.getID(this));
				it.putExtra("mark", Tools.getPersonMark(this));
				it.putExtra("age", Tools.getAGE(this));
				startActivity(it);
				LanucherActivity.this.finish();
			}
			else
			{
				new AlertDialog.Builder(this).setTitle("申明").setMessage(disclaimer).setPositiveButton("确定", new DialogInterface.OnClickListener()
				{

					@Override
					public void onClick(DialogInterface dialog, int whichButton)
					{
						Intent it = new Intent(LanucherActivity.this, MainActivity.class);
						it.putExtra("id", 0);
						it.putExtra("mark", 0);
						it.putExtra("age", 0);
						startActivity(it);
						LanucherActivity.this.finish();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int whichButton)
					{
					}
				}).create().show();
			}
		}
		else if (v == quit)
		{
			finish();
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Every key is consumed by returning true, but only back has an effect, which is finishing
		// the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();
		}
		return true;
	}

	public void onResume()
	{
		super.onResume();
		// The onResume and onPause calls to MobclickAgent are made as a pair.
		MobclickAgent.onResume(this);
	}

	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
