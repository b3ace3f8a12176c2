/*
 * Dagger module that keeps the AttentionActivity it was built with; it declares no provider
 * methods.
 */
package com.belvezo.answer.student.ui.attention;

@dagger.Module
public class AttentionMoudle {
    private AttentionActivity attentionActivity;
    public AttentionMoudle(AttentionActivity attentionActivity) {
        this.attentionActivity = attentionActivity;
    }

}
