/*
 * Reports to the AdView's listener whether a refresh produced an ad.
 */
package com.ixtavia.android.ads;

import android.util.Log;

/** Notifies listeners whether a refreshed ad was received. */
class RefreshedAdTask implements Runnable {
  final AdView adView;
  private int status;

  public RefreshedAdTask(AdView adView, int status) {
    this.adView = adView;
    this.status = status;
  }

  @Override
  public void run() {
    if (adView.adListener != null) {
      // Success needs both a zero status and an ad present in the view; any other combination, for
      // example status 0 with no ad, is reported as a failure.
      if (adView.hasAd() && status == 0) {
        try {
          adView.adListener.onReceiveRefreshedAd(adView);
        } catch (Exception e) {
          Log.w("TinmooSDK", "Unhandled exception raised in your AdListener.onReceiveRefreshAd.", e);
        }
      } else {
        // As in the success branch, a listener exception is logged and not thrown.
        try {
          adView.adListener.onFailedToReceiveRefreshedAd(adView);
        } catch (Exception e) {
          Log.w("TinmooSDK", "Unhandled exception raised in your AdListener.onFailedToReceiveRefreshAd.", e);
        }
      }
    }
  }
}
