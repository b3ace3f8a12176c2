/*
 * bind wraps the target in a CollectionActivity_ViewBinding, whose Unbinder later undoes every
 * binding.
 */
package com.belvezo.answer.student.ui.collecttion;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectionActivity_ViewBinder implements ViewBinder<CollectionActivity> {
	@Override
	public Unbinder bind(Finder finder, CollectionActivity target, Object source) {
		return new CollectionActivity_ViewBinding<>(target, finder, source);
	}
}
