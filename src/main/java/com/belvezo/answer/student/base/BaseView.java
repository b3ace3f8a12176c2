package com.belvezo.answer.student.base;

/**
 * View side of a screen's contract.
 */
public interface BaseView {

    /**
     * Shows a short message; toastType is a Toast length.
     */
    void showToast(String text, int toastType);

    /**
     * Shows or hides the screen's own loading indicator.
     */
    void loading(boolean visibilityOrGone);

    /**
     * Shows the loading dialog with text, or closes it.
     */
    void loadingDialog(boolean show, String text);
}
