/*
 * Walks the sign screen through the user's unsigned contracts. loadContractId fetches the list
 * together with the signing app id, token and token URL, and keeps them in fields. It then shows
 * the first contract, or calls finishSign at once when none is left. signNext takes ids from the
 * front of the list, and signSuccess posts the current id before telling the view. Both requests
 * send the access token as SSOTOKEN and are tagged with the activity, and their callbacks return
 * early when mView is null.
 */
package com.mirenor.librarys.webview.ui.sign;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.mirenor.librarys.base.base.BaseRxPresenterImpl;
import com.mirenor.librarys.base.helper.UserInfoHelper;
import com.mirenor.librarys.base.http.BaseResponse;
import com.mirenor.librarys.base.http.callback.JsonCallback;
import com.mirenor.librarys.base.http.ip.IPHelper;
import com.mirenor.librarys.base.utils.ThrowableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Signs the user's contracts one after another: the study centre gives the contracts still to sign
 * with the signing service's app id and token; each signed one is reported back.
 */
public class SignPresenter extends BaseRxPresenterImpl<SignContract.View> implements SignContract.Presenter {
    /** 待签署的合同 */
    static final String CONTRACT_LIST = "learningCenter/app/contract/unsignedList";
    /** 合同签署完成 */
    static final String CONTRACT_SIGNED = "learningCenter/app/contract/signed";

    /**
     * Used only as the requests' OkGo tag and as the context for ThrowableUtils.
     */
    private final Activity activity;
    private final UserInfoHelper userInfoHelper;

    /** The contracts still to sign after the current one. */
    final List<String> contractIdList = new ArrayList<>();
    /**
     * Set by signNext; null until the first contract is taken.
     */
    String currentContractId;
    /**
     * appId and contractToken are package-visible and replaced on every successful list load.
     */
    String appId;
    String contractToken;
    /**
     * Readable only through getTokenUrl.
     */
    private String tokenUrl;

    public SignPresenter(Activity activity, UserInfoHelper userInfoHelper) {
        this.activity = activity;
        this.userInfoHelper = userInfoHelper;
    }

    /** What the study centre answers for the contracts to sign. */
    static class ContractInfo {
        String appId;
        String token;
        String tokenUrl;
        /**
         * May be absent from the answer; loadContractId treats null as an empty list.
         */
        List<String> contractIds;
    }

    @Override
    public void loadContractId() {
        OkGo.<BaseResponse<ContractInfo>>get(IPHelper.getInstance().getStudyCenterHost() + CONTRACT_LIST)
                .params("SSOTOKEN", userInfoHelper.getAccess_token())
                .tag(activity)
                .execute(new JsonCallback<BaseResponse<ContractInfo>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<ContractInfo>> response) {
                        // Returns without touching the screen when no view is attached.
                        if (mView == null) return;
                        ContractInfo info = response.body().data;
                        appId = info.appId;
                        contractToken = info.token;
                        tokenUrl = info.tokenUrl;
                        // Cleared first so a second load replaces the list rather than appending:
                        // ids [a, b] loaded twice stay [a, b].
                        contractIdList.clear();
                        if (info.contractIds != null) {
                            contractIdList.addAll(info.contractIds);
                        }
                        if (contractIdList.isEmpty()) {
                            // currentContractId is still null on a first load, or holds the last
                            // shown id on a later one.
                            mView.finishSign(currentContractId);
                        } else {
                            signNext();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<ContractInfo>> response) {
                        if (mView == null) return;
                        // The failure is shown as a toast first, then as the view's error state.
                        mView.showToast(ThrowableUtils.overallThrowable(response, activity));
                        mView.showError();
                    }
                });
    }

    public String getTokenUrl() {
        return tokenUrl;
    }

    /** Shows the current contract again for signing. */
    public void signContract() {
        // Leaves the list untouched, so the same id is shown again.
        mView.showContract(currentContractId);
    }

    /** Goes on to the next contract to sign. */
    public void signNext() {
        // Takes from the front, so contracts go in the server's order: [a, b] makes a current and
        // leaves [b]. The list must not be empty, since remove(0) on an empty ArrayList throws
        // IndexOutOfBoundsException.
        currentContractId = contractIdList.remove(0);
        mView.showContract(currentContractId);
    }

    public void previewContract() {
        mView.previewContract(currentContractId);
    }

    public void signFailed() {
        mView.showError();
    }

    /** The page reports the contract signed: the study centre is told, then the screen. */
    public void signSuccess() {
        OkGo.<BaseResponse<String>>post(IPHelper.getInstance().getStudyCenterHost() + CONTRACT_SIGNED)
                .params("SSOTOKEN", userInfoHelper.getAccess_token())
                .params("contractId", currentContractId)
                .tag(activity)
                .execute(new JsonCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        if (mView == null) return;
                        mView.finishSign(currentContractId);
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        if (mView == null) return;
                        // currentContractId is left as it is, so the same id can be reported
                        // again.
                        mView.updateContractStatusFailed();
                    }
                });
    }
}
