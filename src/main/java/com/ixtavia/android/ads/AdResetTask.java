package com.ixtavia.android.ads;

import java.lang.ref.WeakReference;

/** Refreshes the AdView unless it has expired or is gone; the view is held only weakly. */
class AdResetTask implements Runnable {
  private WeakReference<AdView> adViewRef;
  public boolean expired;

  public AdResetTask(AdView adView) {
    this.adViewRef = new WeakReference<AdView>(adView);
  }

  @Override
  public void run() {
    try {
      AdView adViewWeakRefObject = adViewRef.get();
      // Setting expired before this runs cancels the refresh; a cleared weak reference skips it
      // too.
      if (!expired && adViewWeakRefObject != null) {
        // Any exception from the refresh is swallowed.
        adViewWeakRefObject.refreshAd(false);
      }
    } catch (Exception exception) {
      // ignored
    }
  }
}
