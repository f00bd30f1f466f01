/*
 * Shows the lifespan result passed in by the launching Intent, with buttons to share it or start
 * over, plus an ad banner. onCreate turns the millisecond extra into days, picks either a
 * years-and-days message or a fallback text, and stores the shown years in mYear for the share
 * button. The back button clears the saved id, age and mark through Tools before opening
 * LanucherActivity, while the hardware back key opens it without clearing. onResume and onPause
 * pair the MobclickAgent calls.
 */
package com.selvorio.life.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.adview.AdViewLayout;
import com.mobclick.android.MobclickAgent;
import com.selvorio.life.util.Tools;

public class ResultActivity extends Activity {
	/** Called when the activity is first created. */
	private TextView tx;
	private Button btn;
	/**
	 * mYear is set in onCreate and read by the share listener; 0 means no years were shown.
	 */
	int mYear,mDay;
	
	String resultPrefix = "测试结果：\n您的寿命将为";
	String adviceText= "我们建议您能够保持每2~3月进行一次自我测试，并不断的改善自己的生活习惯。祝您活的更加健康！";
	String sorryText = "很遗憾，您的测试结果非常糟糕，我们很惊讶您居然还活着并使用我们的软件，出于人道主义我们将不会告知您准确寿命，我们强烈希望能够保持每2~3月进行一次自我测试，并不断的改善自己的生活习惯，谢谢！！！";
	
	String shareString1 = "我正在使用#寿命计算器#这款软件，他可以通过美国医学博士提出的52道生活习惯题目判定你的健康状况与寿命，我测试后发现自己能活";
	String shareString2 = "你也来试试吧，看看咱俩谁更长寿！http://market.android.com/details?id=com.selvorio.life.activitys";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN );
		setContentView(R.layout.result_layout);
		tx = (TextView)findViewById(R.id.result_text);
		btn = (Button)findViewById(R.id.back_button);
		
		Intent intent = getIntent();
		// getLong returns 0 when the "mark" key is absent, which leads to the fallback text.
		long age = intent.getExtras().getLong("mark");
		// milliseconds to days
		age = age/(1000*24*60*60);
		// Only results above 30 years' worth of days (10950) get a figure; 10950 or fewer show
		// sorryText.
		if(age > 365*30){
			// The cast applies to age before the division, and 5 is added to the whole years:
			// 14700 days gives 14700/365 = 40, plus 5 = 45 years, and 14700%365 = 100 days.
			int tmp_age = (int)age/365+5;
			int day = (int)age%365;
			String str;	
			// Years are capped at 110, while the day remainder is kept as it was.
			if(tmp_age>110){
				tmp_age = 110;
				str =resultPrefix+tmp_age+"岁"+day+"天，"+adviceText;
			}
			else{
				str = resultPrefix+tmp_age+"岁"+day+"天，"+adviceText;
			}
			// The share sends the years shown here.
			mYear = tmp_age;
			tx.setText(str);
		}
		else{
			// No years are shown, so none are shared.
			mYear = 0;
			tx.setText(sorryText);
		}
		
		btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//清空信息
				Tools.EditID(ResultActivity.this, 0);
				Tools.EditAGE(ResultActivity.this, 0);
				Tools.EditMark(ResultActivity.this, 0);
				Intent intent = new Intent(ResultActivity.this,LanucherActivity.class);
				startActivity(intent);
				finish();
			}
		});
			Button share_button = (Button) this.findViewById(R.id.share_button);
			share_button.setOnClickListener(new OnClickListener() {
		
				public void onClick(View v) {
					MobclickAgent.onEvent(ResultActivity.this, "Share", "分享给朋友");
					Intent share_intent = new Intent(Intent.ACTION_SEND); 
					share_intent.setType("text/plain");  
					share_intent.putExtra(Intent.EXTRA_SUBJECT, "分享给朋友");
					// The shared text has the years shown on screen; after the sorry text, only the
					// invitation.
					share_intent.putExtra(Intent.EXTRA_TEXT, (mYear > 0 ? shareString1+resultPrefix+mYear+"岁" : "")+shareString2);  
					startActivity(Intent.createChooser(share_intent, "分享"));
				}
			});
		//广告
		LinearLayout layout = (LinearLayout)findViewById(R.id.adLayout);
		AdViewLayout adViewLayout = new AdViewLayout(this,getString(R.string.adview));
		LayoutParams adViewLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		layout.addView(adViewLayout, adViewLayoutParams);
		layout.invalidate();
		
	}
	/**
	 * Returns true for every key code, so all key presses are consumed here and only back
	 * navigates.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
	 		if (keyCode == KeyEvent.KEYCODE_BACK) {  
	 			Intent intent = new Intent(ResultActivity.this,LanucherActivity.class);
	    		startActivity(intent);
	    		finish();
	    }  
		 	return true;
	 	}
		public void onResume(){
			super.onResume();
			MobclickAgent.onResume(this);
		}
		public void onPause(){
			super.onPause();
			MobclickAgent.onPause(this);
		}	
}
