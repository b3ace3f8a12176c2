/*
 * Callback base class with a single abstract After method for subclasses to implement.
 */
package com.belvezo.answer.utils.reboud;

public abstract class AfterCreatedViewListener {
	public abstract void After();

}
