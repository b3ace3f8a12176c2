/*
 * Dagger module holding the guide activity; it declares no provider methods.
 */
package com.belvezo.answer.student.ui.guide;

import dagger.Module;

@Module
public class GuideMoudle {
    private GuideActivity guideActivity;
    public GuideMoudle(GuideActivity guideActivity) {
        this.guideActivity = guideActivity;
    }
}
