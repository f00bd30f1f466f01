// Stand-in for the ad SDK's AdView: no ad server is reached, so every refresh reports that no ad came.
package com.ixtavia.android.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	AdListener adListener;
	AdFrame currentFrame;

	public AdView(Context context) {
		super(context);
	}

	/** The first refresh reports through AdReceiveTask, later ones through RefreshedAdTask. */
	public void refreshAd(boolean first) {
		if (first) {
			new AdReceiveTask(this, null).run();
		} else {
			new RefreshedAdTask(this, -1).run();
		}
	}

	public boolean hasAd() {
		return currentFrame != null;
	}
}
