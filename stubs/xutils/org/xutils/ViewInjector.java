// Stand-in for xUtils 3 (org.xutils), which is not served: a small working replacement.
package org.xutils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ViewInjector {
    /** Sets the Activity's @ContentView layout, if any, and its @ViewInject fields. */
    void inject(android.app.Activity activity);

    /** Inflates the Fragment's @ContentView layout and sets its @ViewInject fields from it; returns the view. */
    View inject(Object fragment, LayoutInflater inflater, ViewGroup container);
}
