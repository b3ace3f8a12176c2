/*
 * Declares the fragment-scoped injection graph, built on FragmentModule and on the bindings that
 * AppComponent exposes. It exposes the fragment's Activity and one inject overload per fragment
 * type; calling the overload fills that fragment's injected fields with its presenter. The
 * overload is chosen by the argument's compile-time type, so a fragment must be passed as its own
 * declared class for its fields to be set.
 */
package com.belvezo.answer.student.di.component;

import android.app.Activity;

import com.belvezo.answer.student.di.FragmentScope;
import com.belvezo.answer.student.di.module.FragmentModule;
import com.belvezo.answer.student.ui.dashang.xiaofei.chongzhi.ChongZhiFragment;
import com.belvezo.answer.student.ui.dashang.xiaofei.xiaofei.XiaoFeiFragment;
import com.belvezo.answer.student.ui.jingyanxuetang.fragment.JyxtFragment;
import com.belvezo.answer.student.ui.maintab.home.HomeFragment;
import com.belvezo.answer.student.ui.maintab.kuaida.KuaiDaFragment;
import com.belvezo.answer.student.ui.maintab.kuaida.question.QuestionFragment;
import com.belvezo.answer.student.ui.maintab.kuaida.subscription.SubscriptionFragment;
import com.belvezo.answer.student.ui.maintab.livelist.LiveListFragment;
import com.belvezo.answer.student.ui.maintab.menu.MenuFragment;
import com.belvezo.answer.student.ui.maintab.menu.tiku.TikuMenuFragment;
import com.belvezo.answer.student.ui.maintab.menu.user.UserMenuFragment;
import com.belvezo.answer.student.ui.maintab.xiaoqu.XiaoQuFragment;
import com.belvezo.answer.student.ui.playback.chatlogfragment.PlayBackChatLogFragment;
import com.belvezo.answer.student.ui.studycenter.dropschool.dropschoolfragment.DropSchoolFragment;
import com.belvezo.answer.student.ui.studycenter.dropschool.dropschoollogfargment.DropSchoolLogFragment;
import com.belvezo.answer.student.ui.webview.WebViewTiKuFragment;

import dagger.Component;

/**
 * Dagger reads the dependency on AppComponent as access to only the objects AppComponent exposes
 * through its provision methods, so any new presenter dependency must be exposed there first.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * Returns the Activity that FragmentModule supplies, the same object handed to every presenter
     * in this graph.
     */
    Activity getActivity();

    void inject(HomeFragment homeFragment);

    void inject(QuestionFragment questionFragment);

    void inject(SubscriptionFragment subscriptionFragment);

    /**
     * Adding a fragment type means adding an overload here; DaggerFragmentComponent must then gain
     * a matching injector and presenter provider.
     */
    void inject(LiveListFragment liveListFragment);

    void inject(MenuFragment menuFragment);

    void inject(TikuMenuFragment tikuFragment);

    void inject(UserMenuFragment userMenuFragment);

    void inject(XiaoQuFragment xiaoQuFragment);

    void inject(KuaiDaFragment kuaiDaFragment);

    void inject(WebViewTiKuFragment webViewTiKuFragment);

    void inject(ChongZhiFragment chongZhiFragment);

    void inject(XiaoFeiFragment xiaoFeiFragment);

    void inject(DropSchoolLogFragment dropSchoolLogFragment);

    void inject(JyxtFragment jyxtFragment);

    void inject(PlayBackChatLogFragment playBackChatLogFragment);

    void inject(DropSchoolFragment dropSchoolFragment);
}
