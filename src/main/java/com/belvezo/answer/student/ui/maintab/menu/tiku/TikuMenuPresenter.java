/*
 * Loads the tiku list, either from a supplied TikuBean or over the network using the application's
 * access token, and keeps it in one list shared with the view. Each load saves the bean's limit
 * list to preferences. The first load hands the list to loadDataFirst, and it posts the first
 * entry on the "tiku" event when no tikuListUrl is stored. Later network loads replace the list's
 * contents and call refreshData. Pull-to-refresh always goes through the network path. goTiKu
 * posts two events for a tapped entry.
 */
package com.belvezo.answer.student.ui.maintab.menu.tiku;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.di.FragmentScope;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.TikuBean;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.SharepreferenceUtil;
import com.belvezo.answer.student.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

@FragmentScope
public class TikuMenuPresenter extends RxPresenterImpl<TikuMenuContract.View> implements TikuMenuContract.Presenter {

    private HttpMethods httpMethods;
    private StudentApplication app;
    /**
     * This flag is true until the view has received the list through loadDataFirst. It chooses
     * between the first-fill path and the replace path.
     */
    private boolean isFirst = true;
    private Activity activityContext;
    private SharepreferenceUtil sharepreferenceUtil;
    /**
     * This is the same object the view's adapter displays, so it is changed in place and never
     * reassigned.
     */
    private List<TikuBean.TikuListEntity> tikuList;

    @Inject
    public TikuMenuPresenter(HttpMethods httpMethods, StudentApplication app, Activity activityContext, SharepreferenceUtil sharepreferenceUtil) {
        this.httpMethods = httpMethods;
        this.app = app;
        this.activityContext = activityContext;
        this.sharepreferenceUtil = sharepreferenceUtil;
        tikuList = new ArrayList<>();

    }


    @Override
    public void getTiKuMenuData(final TikuBean tikuBean) {
        if (tikuBean == null) {
            // The network path takes the token from the application, applies the scheduler
            // transform, and then applies httpResult, which delivers a TikuBean.
            Subscription rxSubscription = httpMethods.getTikuUrl(app.getAccess_token())
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.<TikuBean>httpResult())
                    .subscribe(new Action1<TikuBean>() {
                        @Override
                        public void call(TikuBean bean) {
                            // The limit list is saved in its toString form.
                            sharepreferenceUtil.put("tikuLimitList", bean.getTikuLimitList().toString());  // 更新限制条件
                            if (isFirst) {
                                tikuList.addAll(bean.getTikuList());
                                mView.loadDataFirst(tikuList);
                                // Prefixing with "" turns a null or non-string value into text
                                // before the emptiness test. When no URL is stored, the first
                                // entry is posted as the default, which requires the returned list
                                // to be non-empty.
                                if (StringUtils.isEmpty("" + sharepreferenceUtil.getObject("tikuListUrl", ""))
                                        && StringUtils.isEmpty("" + sharepreferenceUtil.getObject("tikuListUrl", ""))) {
                                    rxManage.post("tiku", bean.getTikuList().get(0));
                                }
                                isFirst = false;
                            } else {
                                // Clearing and refilling keeps the same list instance that the
                                // adapter already holds.
                                tikuList.clear();
                                tikuList.addAll(bean.getTikuList());
                                mView.refreshData();
                            }
                            // The spinner stops on success here, and the error callback below
                            // stops it too. The error itself is not reported to the view.
                            mView.stopPullRefresh();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.stopPullRefresh();
                        }
                    });

            // The subscription is kept in rxManage from the base presenter.
            rxManage.add(rxSubscription);
        }else {

            // This path adds the bean's entries, with no network request, and marks the first fill
            // done, so a later pull takes the replace path.
            tikuList.addAll(tikuBean.getTikuList());
            mView.loadDataFirst(tikuList);
            isFirst=false;
            sharepreferenceUtil.put("tikuLimitList", tikuBean.getTikuLimitList().toString());  // 更新限制条件
            if (StringUtils.isEmpty("" + sharepreferenceUtil.getObject("tikuListUrl", ""))
                    && StringUtils.isEmpty("" + sharepreferenceUtil.getObject("tikuListUrl", ""))) {
                rxManage.post("tiku", tikuBean.getTikuList().get(0));
            }


        }
    }

    @Override
    public void goTiKu(TikuBean.TikuListEntity tikuListEntity) {
        // The "maintab_go" event with 11 is posted before the entry on "tiku", and this order is
        // kept.
        rxManage.post("maintab_go", 11);
        rxManage.post("tiku", tikuListEntity);
    }


}
