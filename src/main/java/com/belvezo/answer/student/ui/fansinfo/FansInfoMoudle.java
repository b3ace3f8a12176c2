/*
 * Dagger module that holds a FansInfoActivity reference but declares no bindings.
 */
package com.belvezo.answer.student.ui.fansinfo;

@dagger.Module
public class FansInfoMoudle {
    private FansInfoActivity fansInfoActivity;

    public FansInfoMoudle(FansInfoActivity fansInfoActivity) {
        this.fansInfoActivity = fansInfoActivity;
    }
}
