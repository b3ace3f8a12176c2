/*
 * Animation subclass that only defers to Animation's own transformation, adding no behavior.
 */
package com.belvezo.answer.student.activity;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class MyAnimation extends Animation {

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);
	}
}
