/*
 * Dagger module created with the activity instance, which it stores in a field.
 */
package com.belvezo.answer.student.ui.dashang.shang;

import dagger.Module;

@Module
public class DaShangMoudle {
    private DaShangActivity daShangActivity;
    public DaShangMoudle(DaShangActivity daShangActivity){
        this.daShangActivity=daShangActivity;
    }
}
