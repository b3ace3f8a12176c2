/*
 * Builds the fragment-level object graph by implementing FragmentComponent with Dagger's runtime
 * helpers, so fragments receive ready-made presenters. initialize wires four kinds of provider:
 * one cached Activity from FragmentModule, uncached lookups into AppComponent, cached presenter
 * providers built from those, and members injectors that carry each presenter provider. Each
 * inject method hands its fragment to the matching members injector, which pulls the presenter
 * from its provider. A component is made only through Builder, which requires both a
 * FragmentModule and an AppComponent. Every cached presenter and the Activity live as long as this
 * component instance, so fragments injected by the same instance share them.
 */
package com.belvezo.answer.student.di.component;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.di.module.FragmentModule;
import com.belvezo.answer.student.di.module.FragmentModule_ProvideActivityFactory;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.ui.dashang.xiaofei.chongzhi.ChongZhiFPresenter;
import com.belvezo.answer.student.ui.dashang.xiaofei.chongzhi.ChongZhiFPresenter_Factory;
import com.belvezo.answer.student.ui.dashang.xiaofei.chongzhi.ChongZhiFragment;
import com.belvezo.answer.student.ui.dashang.xiaofei.chongzhi.ChongZhiFragment_MembersInjector;
import com.belvezo.answer.student.ui.dashang.xiaofei.xiaofei.XiaoFeiFPresenter;
import com.belvezo.answer.student.ui.dashang.xiaofei.xiaofei.XiaoFeiFPresenter_Factory;
import com.belvezo.answer.student.ui.dashang.xiaofei.xiaofei.XiaoFeiFragment;
import com.belvezo.answer.student.ui.dashang.xiaofei.xiaofei.XiaoFeiFragment_MembersInjector;
import com.belvezo.answer.student.ui.jingyanxuetang.fragment.JyxtFragment;
import com.belvezo.answer.student.ui.jingyanxuetang.fragment.JyxtFragmentPresenter;
import com.belvezo.answer.student.ui.jingyanxuetang.fragment.JyxtFragmentPresenter_Factory;
import com.belvezo.answer.student.ui.jingyanxuetang.fragment.JyxtFragment_MembersInjector;
import com.belvezo.answer.student.ui.maintab.home.HomeFragment;
import com.belvezo.answer.student.ui.maintab.home.HomeFragment_MembersInjector;
import com.belvezo.answer.student.ui.maintab.home.HomePresenter;
import com.belvezo.answer.student.ui.maintab.home.HomePresenter_Factory;
import com.belvezo.answer.student.ui.maintab.kuaida.KuaiDaFragment;
import com.belvezo.answer.student.ui.maintab.kuaida.KuaiDaFragment_MembersInjector;
import com.belvezo.answer.student.ui.maintab.kuaida.KuaiDaPresenter;
import com.belvezo.answer.student.ui.maintab.kuaida.KuaiDaPresenter_Factory;
import com.belvezo.answer.student.ui.maintab.kuaida.question.QuestionFragment;
import com.belvezo.answer.student.ui.maintab.kuaida.question.QuestionFragment_MembersInjector;
import com.belvezo.answer.student.ui.maintab.kuaida.question.QuestionPresenter;
import com.belvezo.answer.student.ui.maintab.kuaida.question.QuestionPresenter_Factory;
import com.belvezo.answer.student.ui.maintab.kuaida.subscription.SubscriptionFragment;
import com.belvezo.answer.student.ui.maintab.kuaida.subscription.SubscriptionFragment_MembersInjector;
import com.belvezo.answer.student.ui.maintab.kuaida.subscription.SubscriptionPresenter;
import com.belvezo.answer.student.ui.maintab.kuaida.subscription.SubscriptionPresenter_Factory;
import com.belvezo.answer.student.ui.maintab.livelist.LiveListFragment;
import com.belvezo.answer.student.ui.maintab.livelist.LiveListFragment_MembersInjector;
import com.belvezo.answer.student.ui.maintab.livelist.LiveListPresenter;
import com.belvezo.answer.student.ui.maintab.livelist.LiveListPresenter_Factory;
import com.belvezo.answer.student.ui.maintab.menu.MenuFragment;
import com.belvezo.answer.student.ui.maintab.menu.MenuFragment_MembersInjector;
import com.belvezo.answer.student.ui.maintab.menu.MenuPresenter;
import com.belvezo.answer.student.ui.maintab.menu.MenuPresenter_Factory;
import com.belvezo.answer.student.ui.maintab.menu.tiku.TikuMenuFragment;
import com.belvezo.answer.student.ui.maintab.menu.tiku.TikuMenuFragment_MembersInjector;
import com.belvezo.answer.student.ui.maintab.menu.tiku.TikuMenuPresenter;
import com.belvezo.answer.student.ui.maintab.menu.tiku.TikuMenuPresenter_Factory;
import com.belvezo.answer.student.ui.maintab.menu.user.UserMenuFragment;
import com.belvezo.answer.student.ui.maintab.menu.user.UserMenuFragment_MembersInjector;
import com.belvezo.answer.student.ui.maintab.menu.user.UserMenuPresenter;
import com.belvezo.answer.student.ui.maintab.menu.user.UserMenuPresenter_Factory;
import com.belvezo.answer.student.ui.maintab.xiaoqu.XiaoQuFragment;
import com.belvezo.answer.student.ui.maintab.xiaoqu.XiaoQuFragment_MembersInjector;
import com.belvezo.answer.student.ui.maintab.xiaoqu.XiaoQuPresenter;
import com.belvezo.answer.student.ui.maintab.xiaoqu.XiaoQuPresenter_Factory;
import com.belvezo.answer.student.ui.playback.chatlogfragment.PlayBackChatLogFragment;
import com.belvezo.answer.student.ui.playback.chatlogfragment.PlayBackChatLogFragment_MembersInjector;
import com.belvezo.answer.student.ui.playback.chatlogfragment.PlayBackFragmentPresenter;
import com.belvezo.answer.student.ui.playback.chatlogfragment.PlayBackFragmentPresenter_Factory;
import com.belvezo.answer.student.ui.studycenter.dropschool.dropschoolfragment.DropSchoolFragment;
import com.belvezo.answer.student.ui.studycenter.dropschool.dropschoolfragment.DropSchoolFragmentPresenter;
import com.belvezo.answer.student.ui.studycenter.dropschool.dropschoolfragment.DropSchoolFragmentPresenter_Factory;
import com.belvezo.answer.student.ui.studycenter.dropschool.dropschoolfragment.DropSchoolFragment_MembersInjector;
import com.belvezo.answer.student.ui.studycenter.dropschool.dropschoollogfargment.DropSchoolLogFragment;
import com.belvezo.answer.student.ui.studycenter.dropschool.dropschoollogfargment.DropSchoolLogFragmentPresenter;
import com.belvezo.answer.student.ui.studycenter.dropschool.dropschoollogfargment.DropSchoolLogFragmentPresenter_Factory;
import com.belvezo.answer.student.ui.studycenter.dropschool.dropschoollogfargment.DropSchoolLogFragment_MembersInjector;
import com.belvezo.answer.student.ui.webview.WebViewTiKuFragment;
import com.belvezo.answer.student.ui.webview.WebViewTiKuFragment_MembersInjector;
import com.belvezo.answer.student.ui.webview.WebViewTiKuPresenter;
import com.belvezo.answer.student.ui.webview.WebViewTiKuPresenter_Factory;
import com.belvezo.answer.student.utils.NotifyUtil;
import com.belvezo.answer.student.utils.SharepreferenceUtil;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds all providers and injectors in instance fields, so the cached presenters and the cached
 * Activity belong to one component object; building a second component yields a separate set of
 * presenters.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private MembersInjector<QuestionFragment> questionFragmentMembersInjector;

  private MembersInjector<SubscriptionFragment> subscriptionFragmentMembersInjector;

  private MembersInjector<MenuFragment> menuFragmentMembersInjector;

  /**
   * Wrapped in DoubleCheck, so FragmentModule is asked for the Activity once and that same object
   * goes to every presenter factory and to getActivity.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * This provider and the other AppComponent-backed providers are not cached here: each get()
   * calls AppComponent again, so any reuse of the objects depends on what AppComponent returns.
   */
  private Provider<StudentApplication> appProvider;

  private Provider<DbMethods> dbMethodsProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<NotifyUtil> notifyUtilProvider;

  /**
   * Like most presenter providers below, this one is DoubleCheck-wrapped, so one HomePresenter
   * exists per component instance and is built lazily on the first get().
   */
  private Provider<HomePresenter> homePresenterProvider;

  private Provider<QuestionPresenter> questionPresenterProvider;

  private Provider<SubscriptionPresenter> subscriptionPresenterProvider;

  private Provider<MenuPresenter> menuPresenterProvider;

  private MembersInjector<XiaoFeiFragment> xiaoFeiFragmentMembersInjector;

  private Provider<XiaoFeiFPresenter> xiaoFeiFPresenterProvider;

  private MembersInjector<TikuMenuFragment> tikuMenuFragmentMembersInjector;

  private Provider<SharepreferenceUtil> sharedPreferencesUtilProvider;

  private Provider<TikuMenuPresenter> tikuMenuPresenterProvider;

  private MembersInjector<UserMenuFragment> userMenuFragmentMembersInjector;

  private Provider<UserMenuPresenter> userMenuPresenterProvider;

  private MembersInjector<XiaoQuFragment> xiaoQuFragmentMembersInjector;

  private Provider<XiaoQuPresenter> xiaoQuPresenterProvider;

  private MembersInjector<KuaiDaFragment> kuaiDaFragmentMembersInjector;

  private Provider<KuaiDaPresenter> kuaiDaPresenterProvider;

  private MembersInjector<WebViewTiKuFragment> webViewTiKuFragmentMembersInjector;

  private Provider<WebViewTiKuPresenter> webViewTiKuPresenterProvider;

  private MembersInjector<ChongZhiFragment> chongZhiFragmentMembersInjector;

  private Provider<ChongZhiFPresenter> chongZhiFPresenterProvider;

  private MembersInjector<DropSchoolLogFragment> dropSchoolLogFragmentMembersInjector;

  private Provider<DropSchoolLogFragmentPresenter> dropSchoolLogFragmentPresenterProvider;

  private MembersInjector<JyxtFragment> jyxtFragmentMembersInjector;

  private Provider<JyxtFragmentPresenter> jyxtFragmentPresenterProvider;

  private MembersInjector<LiveListFragment> liveListFragmentMembersInjector;

  /**
   * Unlike the other presenter fields, this provider is assigned the bare factory without
   * DoubleCheck, so every get() constructs a new LiveListPresenter.
   */
  private Provider<LiveListPresenter> liveListPresenterProvider;

  private MembersInjector<PlayBackChatLogFragment> playBackChatLogFragmentMembersInjector;

  private Provider<PlayBackFragmentPresenter> playBackFragmentPresenterProvider;

  private MembersInjector<DropSchoolFragment> dropSchoolFragmentMembersInjector;

  private Provider<DropSchoolFragmentPresenter> dropSchoolFragmentPresenterProvider;

  /**
   * Reached only from Builder.build, which has already rejected a missing module or AppComponent;
   * the assert runs only when JVM assertions are enabled.
   */
  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for creating the component; set fragmentModule and appComponent before calling
   * build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each factory stores the provider objects it receives at
   * create time, so a provider field must be assigned before any factory that takes it. For
   * example, notifyUtilProvider is assigned just before questionPresenterProvider, the first
   * factory that uses it; moving it after would hand that factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // FragmentModule is taken from the builder here, so the module instance the builder held is
    // what supplies the Activity for this component's whole life.
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    // Copies the AppComponent reference into the anonymous factory; get() then calls app() on
    // every request and throws NullPointerException with the given message if AppComponent returns
    // null.
    this.appProvider =
        new Factory<StudentApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Same pattern as appProvider: a fresh httpMethods() call per get(), with a null result
    // rejected by checkNotNull.
    this.httpMethodsProvider =
        new Factory<HttpMethods>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HttpMethods get() {
            return Preconditions.checkNotNull(
                appComponent.httpMethods(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.dbMethodsProvider =
        new Factory<DbMethods>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DbMethods get() {
            return Preconditions.checkNotNull(
                appComponent.dbMethods(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The noOp members injector means the presenter gets no field injection after its constructor
    // runs; the providers after it are passed in the order the factory's create method declares
    // its parameters.
    this.homePresenterProvider =
        DoubleCheck.provider(
            HomePresenter_Factory.create(
                MembersInjectors.<HomePresenter>noOp(),
                appProvider,
                provideActivityProvider,
                httpMethodsProvider,
                dbMethodsProvider));
    // The members injector keeps the presenter provider rather than a presenter, so no
    // HomePresenter is built until a HomeFragment is actually injected.
    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homePresenterProvider);
    // Assigned here, after the first presenters and before QuestionPresenter, since that factory
    // is the first to need it.
    this.notifyUtilProvider =
        new Factory<NotifyUtil>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NotifyUtil get() {
            return Preconditions.checkNotNull(
                appComponent.notifyUtil(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Takes five dependencies, including notifyUtilProvider; because the wrapper is DoubleCheck,
    // two QuestionFragments injected by this component receive the same QuestionPresenter.
    this.questionPresenterProvider =
        DoubleCheck.provider(
            QuestionPresenter_Factory.create(
                MembersInjectors.<QuestionPresenter>noOp(),
                appProvider,
                provideActivityProvider,
                httpMethodsProvider,
                dbMethodsProvider,
                notifyUtilProvider));
    this.questionFragmentMembersInjector =
        QuestionFragment_MembersInjector.create(questionPresenterProvider);
    this.subscriptionPresenterProvider =
        DoubleCheck.provider(
            SubscriptionPresenter_Factory.create(
                MembersInjectors.<SubscriptionPresenter>noOp(),
                appProvider,
                provideActivityProvider,
                httpMethodsProvider,
                dbMethodsProvider));
    this.subscriptionFragmentMembersInjector =
        SubscriptionFragment_MembersInjector.create(subscriptionPresenterProvider);
    // MenuPresenter depends only on the application and the Activity, so it never touches
    // HttpMethods or DbMethods.
    this.menuPresenterProvider =
        DoubleCheck.provider(
            MenuPresenter_Factory.create(
                MembersInjectors.<MenuPresenter>noOp(), appProvider, provideActivityProvider));
    this.menuFragmentMembersInjector = MenuFragment_MembersInjector.create(menuPresenterProvider);
    this.xiaoFeiFPresenterProvider =
        DoubleCheck.provider(
            XiaoFeiFPresenter_Factory.create(
                MembersInjectors.<XiaoFeiFPresenter>noOp(),
                appProvider,
                provideActivityProvider,
                httpMethodsProvider));
    this.xiaoFeiFragmentMembersInjector =
        XiaoFeiFragment_MembersInjector.create(xiaoFeiFPresenterProvider);
    // Assigned just before TikuMenuPresenter, the first factory that takes it; XiaoQu and
    // WebViewTiKu reuse this same provider later.
    this.sharedPreferencesUtilProvider =
        new Factory<SharepreferenceUtil>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharepreferenceUtil get() {
            return Preconditions.checkNotNull(
                appComponent.sharedPreferencesUtil(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Here httpMethodsProvider comes first, matching this factory's own parameter order rather
    // than the app-then-activity order used by the other presenters.
    this.tikuMenuPresenterProvider =
        DoubleCheck.provider(
            TikuMenuPresenter_Factory.create(
                MembersInjectors.<TikuMenuPresenter>noOp(),
                httpMethodsProvider,
                appProvider,
                provideActivityProvider,
                sharedPreferencesUtilProvider));
    this.tikuMenuFragmentMembersInjector =
        TikuMenuFragment_MembersInjector.create(tikuMenuPresenterProvider);
    this.userMenuPresenterProvider =
        DoubleCheck.provider(
            UserMenuPresenter_Factory.create(
                MembersInjectors.<UserMenuPresenter>noOp(),
                appProvider,
                provideActivityProvider,
                httpMethodsProvider,
                dbMethodsProvider));
    this.userMenuFragmentMembersInjector =
        UserMenuFragment_MembersInjector.create(userMenuPresenterProvider);
    // Takes five providers, mixing shared preferences and database access with the usual
    // application, Activity and HTTP providers.
    this.xiaoQuPresenterProvider =
        DoubleCheck.provider(
            XiaoQuPresenter_Factory.create(
                MembersInjectors.<XiaoQuPresenter>noOp(),
                appProvider,
                provideActivityProvider,
                httpMethodsProvider,
                sharedPreferencesUtilProvider,
                dbMethodsProvider));
    this.xiaoQuFragmentMembersInjector =
        XiaoQuFragment_MembersInjector.create(xiaoQuPresenterProvider);
    // Like MenuPresenter, built only from the application and the Activity.
    this.kuaiDaPresenterProvider =
        DoubleCheck.provider(
            KuaiDaPresenter_Factory.create(
                MembersInjectors.<KuaiDaPresenter>noOp(), appProvider, provideActivityProvider));
    this.kuaiDaFragmentMembersInjector =
        KuaiDaFragment_MembersInjector.create(kuaiDaPresenterProvider);
    this.webViewTiKuPresenterProvider =
        DoubleCheck.provider(
            WebViewTiKuPresenter_Factory.create(
                MembersInjectors.<WebViewTiKuPresenter>noOp(),
                appProvider,
                provideActivityProvider,
                httpMethodsProvider,
                sharedPreferencesUtilProvider));
    this.webViewTiKuFragmentMembersInjector =
        WebViewTiKuFragment_MembersInjector.create(webViewTiKuPresenterProvider);
    this.chongZhiFPresenterProvider =
        DoubleCheck.provider(
            ChongZhiFPresenter_Factory.create(
                MembersInjectors.<ChongZhiFPresenter>noOp(),
                appProvider,
                provideActivityProvider,
                httpMethodsProvider));
    this.chongZhiFragmentMembersInjector =
        ChongZhiFragment_MembersInjector.create(chongZhiFPresenterProvider);
    // Uses the same five providers as QuestionPresenter, including notifyUtilProvider, which must
    // already be assigned above.
    this.dropSchoolLogFragmentPresenterProvider =
        DoubleCheck.provider(
            DropSchoolLogFragmentPresenter_Factory.create(
                MembersInjectors.<DropSchoolLogFragmentPresenter>noOp(),
                appProvider,
                provideActivityProvider,
                httpMethodsProvider,
                dbMethodsProvider,
                notifyUtilProvider));
    this.dropSchoolLogFragmentMembersInjector =
        DropSchoolLogFragment_MembersInjector.create(dropSchoolLogFragmentPresenterProvider);
    this.jyxtFragmentPresenterProvider =
        DoubleCheck.provider(
            JyxtFragmentPresenter_Factory.create(
                MembersInjectors.<JyxtFragmentPresenter>noOp(),
                appProvider,
                provideActivityProvider,
                httpMethodsProvider));
    this.jyxtFragmentMembersInjector = JyxtFragment_MembersInjector.create(jyxtFragmentPresenterProvider);
    // Left unwrapped, so each LiveListFragment injection gets its own presenter, still built from
    // the shared cached Activity and the AppComponent lookups.
    this.liveListPresenterProvider =
            LiveListPresenter_Factory.create(
                    MembersInjectors.<LiveListPresenter>noOp(),
                    appProvider,
                    provideActivityProvider,
                    httpMethodsProvider,
                    dbMethodsProvider);
    this.liveListFragmentMembersInjector = LiveListFragment_MembersInjector.create(liveListPresenterProvider);
    // Needs only the application and the Activity; the DoubleCheck wrapper makes one instance
    // shared by every PlayBackChatLogFragment injected here.
    this.playBackFragmentPresenterProvider = DoubleCheck.provider(
            PlayBackFragmentPresenter_Factory.create(
                    MembersInjectors.<PlayBackFragmentPresenter>noOp(),
                    appProvider,
                    provideActivityProvider

            ));
    this.playBackChatLogFragmentMembersInjector = PlayBackChatLogFragment_MembersInjector.create(playBackFragmentPresenterProvider);

    // Same dependency set as DropSchoolLogFragmentPresenter, but a separate provider, so the two
    // fragments never share a presenter.
    this.dropSchoolFragmentPresenterProvider =
            DoubleCheck.provider(
                    DropSchoolFragmentPresenter_Factory.create(
                            MembersInjectors.<DropSchoolFragmentPresenter>noOp(),
                            appProvider,
                            provideActivityProvider,
                            httpMethodsProvider,
                            dbMethodsProvider,
                            notifyUtilProvider));
    this.dropSchoolFragmentMembersInjector =
            DropSchoolFragment_MembersInjector.create(dropSchoolFragmentPresenterProvider);

  }

  /**
   * The first call makes FragmentModule produce the Activity; later calls, and every presenter
   * built here, see that same object.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Delegates to the members injector, which sets the fragment's injected fields from
   * homePresenterProvider; injecting two HomeFragments with one component gives both the same
   * HomePresenter.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(QuestionFragment questionFragment) {
    questionFragmentMembersInjector.injectMembers(questionFragment);
  }

  @Override
  public void inject(SubscriptionFragment subscriptionFragment) {
    subscriptionFragmentMembersInjector.injectMembers(subscriptionFragment);
  }

  @Override
  public void inject(MenuFragment menuFragment) {
    menuFragmentMembersInjector.injectMembers(menuFragment);
  }

  @Override
  public void inject(XiaoFeiFragment xiaoFeiFragment) {
    xiaoFeiFragmentMembersInjector.injectMembers(xiaoFeiFragment);
  }

  /**
   * The parameter is named tikuFragment but takes a TikuMenuFragment, whose injector draws from
   * tikuMenuPresenterProvider.
   */
  @Override
  public void inject(TikuMenuFragment tikuFragment) {
    tikuMenuFragmentMembersInjector.injectMembers(tikuFragment);
  }

  @Override
  public void inject(UserMenuFragment userMenuFragment) {
    userMenuFragmentMembersInjector.injectMembers(userMenuFragment);
  }

  @Override
  public void inject(XiaoQuFragment xiaoQuFragment) {
    xiaoQuFragmentMembersInjector.injectMembers(xiaoQuFragment);
  }

  @Override
  public void inject(KuaiDaFragment kuaiDaFragment) {
    kuaiDaFragmentMembersInjector.injectMembers(kuaiDaFragment);
  }

  @Override
  public void inject(WebViewTiKuFragment webViewTiKuFragment) {
    webViewTiKuFragmentMembersInjector.injectMembers(webViewTiKuFragment);
  }

  @Override
  public void inject(ChongZhiFragment chongZhiFragment) {
    chongZhiFragmentMembersInjector.injectMembers(chongZhiFragment);
  }

  @Override
  public void inject(DropSchoolLogFragment dropSchoolLogFragment) {
    dropSchoolLogFragmentMembersInjector.injectMembers(dropSchoolLogFragment);
  }

  /**
   * The parameter name starts with a capital letter and shadows the class name inside this method;
   * the call still passes the fragment instance.
   */
  @Override
  public void inject(JyxtFragment JyxtFragment) {
    jyxtFragmentMembersInjector.injectMembers(JyxtFragment);
  }

  /**
   * Because liveListPresenterProvider is unscoped, every call here puts a newly built
   * LiveListPresenter into the fragment, so re-injecting the same fragment replaces its presenter.
   */
  @Override
  public void inject(LiveListFragment liveListFragment) {
    liveListFragmentMembersInjector.injectMembers(liveListFragment);
  }

  @Override
  public void inject(PlayBackChatLogFragment playBackChatLogFragment) {
    playBackChatLogFragmentMembersInjector.injectMembers(playBackChatLogFragment);
  }

  @Override
  public void inject(DropSchoolFragment dropSchoolFragment) {
    dropSchoolFragmentMembersInjector.injectMembers(dropSchoolFragment);
  }

  /**
   * Collects the two required parts; a setter may be called more than once, and the last value
   * wins.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, then the AppComponent, and throws IllegalStateException naming
     * whichever is missing; when both are set it builds the graph at once.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException, before build is reached.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Also rejects null at once; the AppComponent given here is the one every AppComponent-backed
     * provider in the graph will query.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
