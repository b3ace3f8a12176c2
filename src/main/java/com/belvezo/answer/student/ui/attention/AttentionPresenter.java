/*
 * Loads the attention list through HttpMethods in pages of mSize and removes selected entries.
 * loadData, reFresh and loadMore share one request path, and isInitLoadData, isLoadMore and mPage
 * decide whether a response first shows mList, replaces it or extends it. The view's adapter
 * displays mList directly. A removal sends the ids joined by commas and drops the rows from the
 * list only if the request succeeds. Each subscription is added to rxManage.
 */
package com.belvezo.answer.student.ui.attention;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.AttentionBean;
import com.belvezo.answer.student.utils.RxUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class AttentionPresenter extends RxPresenterImpl<AttentionContract.View> implements AttentionContract.Presenter{
    private StudentApplication app;
    private Activity activityContext;
    private HttpMethods httpMethods;
    private final String access_token;

    /**
     * False until a response returns rows; before that, results go through showData, and after it
     * only through notifyAdapter.
     */
    private boolean isInitLoadData;
    public boolean isLoadMore;
    /**
     * The next page to request. It starts at 1, goes up after each successful response and is
     * reset by reFresh.
     */
    private int mPage=1;
    private int mSize=15;
    /**
     * The same list object is handed to showData, so the adapter reads it directly.
     */
    private ArrayList mList;


    @Inject
    public AttentionPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods) {

        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        // The token is read once at construction and used for every request this presenter makes.
        access_token = app.getAccess_token();

        mList = new ArrayList<>();
    }

    @Override
    public void loadData() {
        Subscription rxSubscription = httpMethods.loadAttentionData(access_token,mPage,mSize)   //请求方法
                .compose(RxUtil.rxSchedulerHelper())                                    //线程的调度
                .compose(RxUtil.httpResult())                                           //统一处理结果的返回
                .subscribe(new Action1<List<AttentionBean>>() {
                               @Override
                               public void call(List<AttentionBean> list) {

                                   // First-load branch: an empty first page shows the empty panel
                                   // and leaves isInitLoadData false, so a later load is still
                                   // treated as the first.
                                   if (!isInitLoadData) {
                                       // 如果isInitLoadData == false,表示 首次加载数据
                                       if (list.size() > 0) {
                                           isInitLoadData = true;
                                           mList.addAll(list);
                                           mView.showData(mList);
                                           mView.notifyAdapter(true);
                                       } else {
                                           //说明没有数据
                                           mView.notifyAdapter(false);
                                       }


                                   } else {
                                       //如果 isInitLoadData==true 表示已加载过数据
                                       if (!isLoadMore) {
                                           //正常刷新,因为刷新会写把界面的数据清空
                                           if(list != null&&list.size() > 0){
                                               // A refresh replaces the rows only when the response
                                               // has rows; an empty refresh keeps the old ones.
                                               mList.clear();
                                               mList.addAll(list);
                                           }
                                       } else {
                                           // 是加载更多
                                           mList.addAll(list);
                                       }

                                       if (mList.size() > 0) {
                                           mView.notifyAdapter(true);
                                       } else {
                                           //说明没有数据
                                           mView.notifyAdapter(false);
                                       }
                                       // A page shorter than mSize ends paging; for example, 15
                                       // requested and 7 returned calls stopLoadMore(true). This
                                       // also applies to refreshes.
                                       if (list != null && list.size() < mSize) {
                                           //关闭加载更多
                                           mView.stopLoadMore(true);
                                       }
                                   }

                                   // This runs on every successful response, including the first
                                   // load and empty pages. For example, the first load requests
                                   // page 1 and leaves 2, loadMore requests 2 and leaves 3, and
                                   // reFresh sets it back to 1.
                                   mPage++;

                                   mView.stopRefresh();
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   // On failure mPage does not advance, so the next loadMore asks
                                   // for the same page again.
                                   isLoadMore=false;
                                   mView.stopRefresh();
                                   mView.stopLoadMore(false);
                               }
                           }
                );

        rxManage.add(rxSubscription);
    }

    @Override
    public void reFresh() {
        isLoadMore = false;
        mPage = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        // After a successful page isLoadMore stays true; only reFresh or a failed request clears
        // it.
        isLoadMore = true;
        loadData();
    }

    @Override
    public void removeItems(final ArrayList<String> positionList, final List<AttentionBean> data) {
        String ids = "";
        if (positionList != null && positionList.size() != 0) {

            // The strings sort as text, so "10" comes before "2"; this changes only the order of
            // the ids and of tmpeLit.
            Collections.sort(positionList);

            final ArrayList<AttentionBean> tmpeLit = new ArrayList<>();
            for (String position : positionList) {
                //通过下标得到数据
                ids =ids + data.get(Integer.valueOf(position)).get_id() + ",";
                tmpeLit.add(data.get(Integer.valueOf(position)));
            }
            //删除完了以后
            positionList.clear();


            ids = ids.substring(0, ids.length() - 1);


            Subscription rxSubscription = httpMethods.removeAttentionDatas(access_token, ids).compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.httpResult())                                           //统一处理结果的返回
                    .subscribe(new Action1<String>() {
                                   @Override
                                   public void call(String result) {
                                       //   tmpeLit 要删除了的数据
                                       // Rows leave the list only once the server accepts the
                                       // removal; on failure only a toast is shown.
                                       for (AttentionBean bean: tmpeLit) {
                                           // Removing by object drops the exact beans that were
                                           // selected, which stays correct even after earlier
                                           // removals have shifted the positions.
                                           data.remove(bean);
                                       }
                                       // An empty list after removal shows the empty panel and
                                       // hides the edit button.
                                       if(data.size()>0){
                                           mView.notifyAdapter(true);
                                       } else {
                                           mView.notifyAdapter(false);
                                       }
                                   }
                               }, new Action1<Throwable>() {
                                   @Override
                                   public void call(Throwable throwable) {
                                       mView.showToast("由于网络原因，移除失败", 0);
                                   }
                               }
                    );
            rxManage.add(rxSubscription);
        }
    }
}
