package com.belvezo.answer.student.base;

/**
 * Presenter side of a screen's contract: bound to its view while the view lives.
 *
 * @param <T> the view it drives
 */
public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
