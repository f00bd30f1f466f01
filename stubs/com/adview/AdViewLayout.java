// Stand-in for the ad SDK's AdViewLayout: no ad service is reached; it shows a plain banner-sized placeholder.
package com.adview;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdViewLayout extends FrameLayout {
	public AdViewLayout(Activity activity, String key) {
		super(activity);
		setMinimumHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
		setBackgroundColor(Color.DKGRAY);
		TextView label = new TextView(activity);
		label.setText("AD");
		label.setTextColor(Color.WHITE);
		label.setGravity(Gravity.CENTER);
		addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
}
