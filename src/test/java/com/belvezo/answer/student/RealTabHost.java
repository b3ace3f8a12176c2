package com.belvezo.answer.student;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric replaces TabHost (and its TabSpec) with a list of specs that never reaches the TabWidget,
 * so a FragmentTabHost screen finds no tab views; these shadows leave the framework's own TabHost and
 * TabSpec at work.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** The framework's TabSpec. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
