package com.belvezo.answer.utils;

import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Base for drawable actions tagged with a user id and a color that defaults to black. Subclasses
 * define move by coordinates and draw onto a Canvas.
 */
public abstract class Action {
	public String UserId = "";

	Action() {
		color = Color.BLACK;
	}

	Action(int color) {
		this.color = color;
	}

	public int color;

	public abstract void move(float x, float y);

	public abstract void draw(Canvas g);

}
