/*
 * Declares the welcome screen's MVP pair. The view goes to the main tabs and shows the root,
 * emulator and privacy-agreement prompts. The presenter covers the guide check, third-party
 * set-up, the countdown, the ad, the constant values, the agreement pages and the environment
 * checks.
 */
package com.mirenor.librarys.start.ui.welcome;

import com.mirenor.librarys.base.base.BasePresenter;
import com.mirenor.librarys.base.base.BaseView;

public interface WelcomeContract {
    interface View extends BaseView {
        void goMainTabActivity();

        void showRootTips();

        void showInEmulatorTips();

        void showPrivacyagreements();
    }

    interface Presenter extends BasePresenter<View> {
        void isNeedGoGuide();

        void initThird();

        void startCountdown(int second);

        /** lifeCycle is an ActivityLifeCycleEnum ordinal. */
        void recordLifeCycle(int lifeCycle);

        void getADData();

        void getConstantValueData();

        void getUrl(int key);

        void goPrivacyagreements();

        void gouUseragreements();

        void checkIsRootEnvironment();

        void checkIsInEmulatorEnvironment();

        void checkIsFirstRunApp();

        void stopJump();
    }
}
