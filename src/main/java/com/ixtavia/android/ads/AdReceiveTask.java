/*
 * Reports the result of an ad request to the AdView's listener. The report is skipped when no
 * listener is set.
 */
package com.ixtavia.android.ads;

import android.util.Log;

/** Notifies listeners of (no) ad received. */
class AdReceiveTask implements Runnable {
  final AdView adView;
  private Ad ad;

  public AdReceiveTask(AdView adView, Ad ad) {
    this.adView = adView;
    this.ad = ad;
  }

  @Override
  public void run() {
    if (adView.adListener != null) {
      // A null ad and an ad of type None both count as a failure.
      if (ad != null && ad.getType() != AdType.None) {
        // Listener exceptions are logged rather than thrown, so they do not escape the thread
        // running this task.
        try {
          adView.adListener.onReceiveAd(adView);
        } catch (Exception e) {
          Log.w("TinmooSDK", "Unhandled exception raised in your AdListener.onReceiveAd.", e);
        }
      } else {
        try {
          adView.adListener.onFailedToReceiveAd(adView);
        } catch (Exception e) {
          Log.w("TinmooSDK", "Unhandled exception raised in your AdListener.onFailedToReceiveAd.", e);
        }
      }
    }
  }
}
