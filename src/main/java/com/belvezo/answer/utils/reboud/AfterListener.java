/*
 * Callback base class with a single abstract AfterLoading method for subclasses to implement.
 */
package com.belvezo.answer.utils.reboud;

public abstract class  AfterListener {
	public abstract void AfterLoading();

}
