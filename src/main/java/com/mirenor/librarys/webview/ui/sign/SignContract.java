package com.mirenor.librarys.webview.ui.sign;

import com.mirenor.librarys.base.base.BasePresenter;
import com.mirenor.librarys.base.base.BaseView;

public interface SignContract {
    interface View extends BaseView {
        /** Starts with the user's contracts to sign. */
        void startLoading();

        void showError();

        /** Shows the contract's page for signing. */
        void showContract(String currentContractId);

        void drawContract();

        /** The contract was signed, but the server did not take the new status. */
        void updateContractStatusFailed();

        void finishSign(String currentContractId);

        void previewContract(String currentContractId);
    }

    interface Presenter extends BasePresenter<View> {
        void loadContractId();
    }
}
