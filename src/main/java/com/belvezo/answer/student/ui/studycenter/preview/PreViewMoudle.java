/*
 * Dagger module that only stores the PreViewActivity passed to it and provides nothing.
 */
package com.belvezo.answer.student.ui.studycenter.preview;

import dagger.Module;

@Module
public class PreViewMoudle {
    private PreViewActivity preViewActivity;

    public PreViewMoudle(PreViewActivity preViewActivity) {
        this.preViewActivity = preViewActivity;
    }

}
