/*
 * Binds the guide layout's views to GuideActivity's fields and routes their events to its
 * annotated methods; unbind undoes all of it. The constructor looks up each required view by id,
 * stores it in the target, and attaches a page-change listener to the pager and a click listener
 * to the button. The pager and button views and the pager listener are kept so unbind can detach
 * exactly what was attached. unbind works once: a second call throws.
 */
package com.belvezo.answer.student.ui.guide;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;
import com.shizhefei.view.indicator.Indicator;

/** {@link GuideActivity} 对内部控件绑定 */
public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
    protected T target;

    private View vpGuideView;
    private ViewPager.OnPageChangeListener vpGuideOnPageChangeListener;
    private View tvGuideGoView;

    public GuideActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the message lists every field and method
        // that depends on this view.
        view = finder.findRequiredView(source, R.id.vp_guide, "field 'vp_guide', method 'vp_guide_onPageSelected', method 'vp_guide_onPageStateChanged', and method 'vp_guide_onPageStateChanged'");
        target.vp_guide = finder.castView(view, R.id.vp_guide, "field 'vp_guide'", ViewPager.class);
        vpGuideView = view;
        // Each pager callback maps to one activity method; scroll-state and scrolled events go to
        // two overloads that share one name and differ only in their parameters.
        vpGuideOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int p1) {
                ((GuideActivity) target).vp_guide_onPageSelected(p1);
            }

            @Override
            public void onPageScrolled(int p1, float p2, int p3) {
                ((GuideActivity) target).vp_guide_onPageStateChanged(p1,p2,p3);
            }

            @Override
            public void onPageScrollStateChanged(int p1) {
                ((GuideActivity) target).vp_guide_onPageStateChanged(p1);
            }
        };
        ((ViewPager) view).addOnPageChangeListener(vpGuideOnPageChangeListener);
        target.indicator_guide = finder.findRequiredViewAsType(source, R.id.indicator_guide, "field 'indicator_guide'", Indicator.class);
        view = finder.findRequiredView(source, R.id.tv_guide_go, "field 'tv_guide_go' and method 'tv_guide_goOnClick'");
        target.tv_guide_go = finder.castView(view, R.id.tv_guide_go, "field 'tv_guide_go'", TextView.class);
        tvGuideGoView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap should not
        // open login twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            ((GuideActivity)target). tv_guide_goOnClick();
          }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target also marks whether bindings are live: it is cleared last, so a second unbind
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vp_guide = null;
        target.indicator_guide = null;
        target.tv_guide_go = null;

        ((ViewPager) vpGuideView).removeOnPageChangeListener(vpGuideOnPageChangeListener);
        vpGuideOnPageChangeListener = null;
        vpGuideView = null;

        tvGuideGoView.setOnClickListener(null);
        tvGuideGoView = null;

        this.target = null;
    }
}
