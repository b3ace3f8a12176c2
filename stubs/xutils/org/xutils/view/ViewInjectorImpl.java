// Stand-in for xUtils 3 (org.xutils), which is not served: a small working replacement.
package org.xutils.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.xutils.ViewInjector;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

/** Sets layouts and views by reflection, as xUtils 3 does. */
public class ViewInjectorImpl implements ViewInjector {

    @Override
    public void inject(Activity activity) {
        // Only the Activity's own class is checked for @ContentView, unlike xUtils 3, which also
        // searches the superclasses, so a layout declared on a base Activity is not applied by
        // this stub.
        ContentView layout = activity.getClass().getAnnotation(ContentView.class);
        if (layout != null) {
            activity.setContentView(layout.value());
        }
        injectFields(activity, activity.getWindow().getDecorView());
    }

    @Override
    public View inject(Object fragment, LayoutInflater inflater, ViewGroup container) {
        ContentView layout = fragment.getClass().getAnnotation(ContentView.class);
        View view = layout == null ? null : inflater.inflate(layout.value(), container, false);
        if (view != null) {
            injectFields(fragment, view);
        }
        return view;
    }

    private static void injectFields(Object target, View root) {
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject != null) {
                    try {
                        field.setAccessible(true);
                        field.set(target, root.findViewById(inject.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
