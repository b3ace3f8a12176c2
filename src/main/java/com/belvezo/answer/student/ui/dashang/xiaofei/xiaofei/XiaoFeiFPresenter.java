/*
 * Fetches the signed-in user's consumption records page by page and feeds them to the view. Each
 * loadData call requests one page, appends the reply to dataEntitiesAll, and then tells the view
 * either to build its list (first success) or to update load-more state (later successes). The
 * page counter advances after every success, and a refresh resets it to 1 only once its reply
 * arrives. Every reply, success or failure, ends with stopPullRefresh. Each request is added to
 * rxManage alongside the presenter's other subscriptions.
 */
package com.belvezo.answer.student.ui.dashang.xiaofei.xiaofei;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.di.FragmentScope;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.ChongZhiXiaoFeiBean;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

@FragmentScope
public class XiaoFeiFPresenter extends RxPresenterImpl<XiaoFeiFContract.View> implements XiaoFeiFContract.Presenter {


    private StudentApplication app;
    private Activity activityContext;
    private HttpMethods httpMethods;
    /**
     * page is 1-based and names the next page to fetch; size is both the page size sent to the
     * server and the threshold used to detect the last page.
     */
    private int page = 1;
    private int size = 20;
    /**
     * dataEntitiesAll accumulates every row loaded so far and is the list handed to the view on
     * first load; dataEntities holds only the most recent page.
     */
    protected List<ChongZhiXiaoFeiBean.DataEntity> dataEntitiesAll;
    protected List<ChongZhiXiaoFeiBean.DataEntity> dataEntities;
    /**
     * Stays true until the first successful reply, which goes to loadDataFirst instead of
     * refreshData.
     */
    private boolean isFirst = true;


    @Inject
    public XiaoFeiFPresenter(StudentApplication application, Activity activity, HttpMethods httpMethods) {
        this.app = application;
        this.activityContext = activity;
        this.httpMethods = httpMethods;
        dataEntitiesAll = new ArrayList<>();
        dataEntities = new ArrayList<>();
    }

    @Override
    public void loadData(final boolean needClear) {
        // A refresh always asks for page 1 whatever page holds; for example, after two successful
        // loads page is 3, a refresh sends 1, and its success resets page to 1 and then increments
        // it to 2.
        Subscription rxSubscription = httpMethods.getCurrencyLog(app.getAccess_token(), needClear ? 1 : page, size, 1)
                .compose(RxUtil.<ChongZhiXiaoFeiBean>rxSchedulerHelper())
                .compose(RxUtil.<ChongZhiXiaoFeiBean>httpResult())
                .subscribe(new Action1<ChongZhiXiaoFeiBean>() {

                    @Override
                    public void call(ChongZhiXiaoFeiBean chongZhiXiaoFeiBean) {
                        // Clearing runs inside the success callback, so the accumulated rows and
                        // page change only when a refresh reply has arrived.
                        if (needClear) {
                            dataEntitiesAll.clear();
                            clean();
                        }
                        dataEntities.clear();
                        dataEntities.addAll(chongZhiXiaoFeiBean.getData());
                        // New rows are appended to the same list object that was passed to
                        // loadDataFirst rather than to a new list.
                        dataEntitiesAll.addAll(dataEntities);

                        if (isFirst) {
                            mView.loadDataFirst(dataEntitiesAll);
                            isFirst = false;
                        } else {
                            // A short page marks the end: with size 20, a reply of 12 rows calls
                            // refreshData(true), while exactly 20 calls refreshData(false). The
                            // first reply skips this check.
                            if (dataEntities.size() < size) {
                                mView.refreshData(true);
                            } else {
                                mView.refreshData(false);
                            }
                        }
                        page++;
                        mView.stopPullRefresh(true);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure, page and both lists are left as they were, so the next
                        // request asks for the same page again.
                        mView.stopPullRefresh(false);
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), 0);
                    }
                });
        rxManage.add(rxSubscription);
    }


    @Override
    public void clean() {
        this.page = 1;
    }
}
