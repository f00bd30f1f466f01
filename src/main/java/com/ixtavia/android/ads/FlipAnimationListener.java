/*
 * Completes an AdFlipTask when its rotation ends. It removes the old frame, makes the new frame
 * current and tells it that it is shown.
 */
package com.ixtavia.android.ads;

import android.view.animation.Animation;

class FlipAnimationListener implements Animation.AnimationListener {
  final AdFlipTask transition;

  FlipAnimationListener(AdFlipTask transition) {
    this.transition = transition;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // Remove the old view from the hierarchy
    if (transition.oldView != null) {
      transition.adView.removeView(transition.oldView);
    }

    // Show the ad
    transition.adView.currentFrame = transition.newView;
    // currentFrame is already updated, so a failure in onShown does not undo the swap.
    try {
      transition.newView.onShown();
    } catch (Exception e) {
      // ignored
    }
  }

  @Override public void onAnimationStart(Animation animation) { }
  @Override public void onAnimationRepeat(Animation animation) { }
}
