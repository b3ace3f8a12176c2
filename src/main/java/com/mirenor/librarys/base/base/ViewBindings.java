package com.mirenor.librarys.base.base;

import android.view.View;

import java.lang.reflect.Constructor;

import butterknife.Unbinder;

/**
 * Binds a target's views through its generated X_ViewBinding(target, source), as ButterKnife 8.4 and
 * later do; the ButterKnife runtime in the build (8.2.1) only knows the main version's _ViewBinder
 * classes. A class without its own binding uses its superclass's; none at all binds nothing.
 */
final class ViewBindings {
    private ViewBindings() {
    }

    static Unbinder bind(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null && !cls.getName().startsWith("android"); cls = cls.getSuperclass()) {
            try {
                Class<?> binding = Class.forName(cls.getName() + "_ViewBinding", true, cls.getClassLoader());
                for (Constructor<?> c : binding.getConstructors()) {
                    if (c.getParameterTypes().length == 2 && c.getParameterTypes()[1] == View.class) {
                        return (Unbinder) c.newInstance(target, source);
                    }
                }
            } catch (ClassNotFoundException e) {
                // try the superclass
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), e);
            }
        }
        return Unbinder.EMPTY;
    }
}
