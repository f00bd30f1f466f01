// Stand-in for the ad SDK's AdFrame: one shown ad; onShown() logs that it is on screen.
package com.ixtavia.android.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

class AdFrame extends View {
	AdFrame(Context context) {
		super(context);
	}

	void onShown() {
		Log.i("TinmooSDK", "ad frame shown");
	}
}
