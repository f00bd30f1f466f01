/*
 * Swaps the AdView's current frame for a new one. It hides the old frame, shows the new one, and
 * rotates the whole view in from 90 degrees to flat over 700 ms. FlipAnimationListener finishes
 * the swap when the animation ends.
 */
package com.ixtavia.android.ads;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

/** Flips between two AdFrames. */
final class AdFlipTask implements Runnable {
  final AdView adView;
  AdFrame newView;
  AdFrame oldView;

  public AdFlipTask(AdView adView, AdFrame newView) {
    this.adView = adView;
    this.newView = newView;
  }

  @Override
  public void run() {
    // Copy the old view away
    oldView = adView.currentFrame;

    // Hide the old view
    if (oldView != null) {
      oldView.setVisibility(View.GONE);
    }

    // Bring in the new view
    newView.setVisibility(View.VISIBLE);

    // Create the animation
    float rotateDegrees = 90.0f;
    final float centerX = adView.getWidth() / 2.0f;
    final float centerY = adView.getHeight() / 2.0f;
    // The depth scales with the view's width: a 320-pixel-wide view gives centerX 160 and depthZ
    // -128.
    final float depthZ = -0.4f * adView.getWidth();
    Rotate3dAnimation rotation = new Rotate3dAnimation(rotateDegrees, 0.0f, centerX, centerY, depthZ, false);
    rotation.setDuration(700);
    rotation.setFillAfter(true);
    rotation.setInterpolator(new DecelerateInterpolator());
    // currentFrame still points at the old frame until the listener replaces it when the animation
    // ends.
    rotation.setAnimationListener(new FlipAnimationListener(this));

    adView.startAnimation(rotation);
  }
}
