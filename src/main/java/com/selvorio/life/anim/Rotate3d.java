/*
 * Flips a view around a vertical axis. Each frame, a Camera turns about Y by an angle that moves
 * linearly between the two degrees, and the resulting matrix is shifted so the turn centres on the
 * pivot.
 */
package com.selvorio.life.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕竖直轴翻转的动画：从 fromDegree 转到 toDegree，轴心为 (left + centerX, top + centerY)
 */
public class Rotate3d extends Animation {
	private final float fromDegree, toDegree, pivotX, pivotY;
	private final Camera camera = new Camera();

	public Rotate3d(float fromDegree, float toDegree, float left, float top, float centerX, float centerY) {
		this.fromDegree = fromDegree;
		this.toDegree = toDegree;
		this.pivotX = left + centerX;
		this.pivotY = top + centerY;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		Matrix matrix = t.getMatrix();
		camera.save();
		// From 0 to 90 degrees at interpolatedTime 0.5 this gives 45.
		camera.rotateY(fromDegree + (toDegree - fromDegree) * interpolatedTime);
		camera.getMatrix(matrix);
		camera.restore();
		// Moving the pivot to the origin before the rotation and back after it makes the view turn
		// about the pivot rather than its top-left corner.
		matrix.preTranslate(-pivotX, -pivotY);
		matrix.postTranslate(pivotX, pivotY);
	}
}
