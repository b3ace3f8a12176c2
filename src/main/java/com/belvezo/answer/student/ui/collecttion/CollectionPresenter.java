/*
 * Backs the collection list screen: it pages collection items from the server into mList, drives
 * the view through showData, notifyAdapter, stopRefresh and stopLoadMore, and removes items the
 * user selected. reFresh and loadMore set the mPage and isLoadMore state that loadData reads, and
 * loadData itself never resets either of them. A confirmed removal goes on to cacheDBUpdate, which
 * clears the collection mark from each affected topic's cached copy on a background thread. Every
 * subscription is added to rxManage.
 */
package com.belvezo.answer.student.ui.collecttion;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.bean.db.cache.CacheDB;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.CollectionBean;
import com.belvezo.answer.student.modelbean.TopicChatBean;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CollectionPresenter extends RxPresenterImpl<CollectionContract.View> implements CollectionContract.Presenter {

    /**
     * Next page to request. It starts at 1, reFresh resets it to 1, and it advances by one after
     * each successful response, so a failed request asks for the same page again.
     */
    private int mPage = 1;
    /**
     * Page size sent with each request, and also the last-page test: a later response of fewer
     * than 15 items, say 9, tells the view there is nothing more to load.
     */
    private int mSize = 15;
    /**
     * Stays false until a response brings at least one item; until then every result goes through
     * the first-load branch, the only place showData is called.
     */
    private boolean isInitLoadData;
    private StudentApplication app;
    private Activity activityContext;
    /**
     * Makes loadData append rather than replace. loadMore sets it, and it stays true until reFresh
     * or a failed request clears it.
     */
    public boolean isLoadMore;
    /**
     * The single list handed to the view through showData and then changed in place, which is why
     * later updates only call notifyAdapter.
     */
    private ArrayList<CollectionBean> mList;
    private HttpMethods httpMethods;
    private DbMethods dbMethods;
    /**
     * Read once at construction and sent with every request this presenter makes.
     */
    private final String access_token;

    @Inject
    public CollectionPresenter(StudentApplication app,
                               Activity activityContext,
                               HttpMethods httpMethods,
                               DbMethods dbMethods) {

        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        this.dbMethods = dbMethods;
        this.access_token = app.getAccess_token();
        mList = new ArrayList<>();
    }

    @Override
    public void loadData() {
        // Requests page mPage of mSize items; the success action branches on whether a first
        // non-empty page has arrived yet.
        Subscription rxSubscription = httpMethods.loadCollectionData(access_token, mPage, mSize)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<List<CollectionBean>>() {
                    @Override
                    public void call(List<CollectionBean> list) {
                        if (!isInitLoadData) {
                            // An empty first response reports no data and leaves isInitLoadData
                            // false, so the next success takes this branch again.
                            if (list.size() > 0) {
                                isInitLoadData = true;
                                mList.addAll(list);
                                mView.showData(mList);
                                mView.notifyAdapter(true);
                            } else {
                                mView.notifyAdapter(false);
                            }
                        } else {
                            if (!isLoadMore) {
                                // A refresh that returns nothing keeps the old items on screen
                                // instead of emptying the list.
                                if (list != null && list.size() > 0) {
                                    //刷新
                                    mList.clear();
                                    mList.addAll(list);
                                }
                            } else {
                                mList.addAll(list);
                            }
                            if (mList.size() > 0) {
                                mView.notifyAdapter(true);
                            } else {
                                mView.notifyAdapter(false);
                            }
                            // Checked only after the first load: 9 items against an mSize of 15
                            // means the last page was reached.
                            if (list != null && list.size() < mSize)
                                mView.stopLoadMore(true);
                        }
                        // Advanced on every success, empty first loads included, so after a
                        // refresh succeeds the next loadMore asks for page 2.
                        mPage++;
                        mView.stopRefresh();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        //出异常的时候
                        isLoadMore = false;
                        // mPage is left as it was, and both indicators stop, with stopLoadMore
                        // given false rather than the true used for a last page.
                        mView.stopRefresh();
                        mView.stopLoadMore(false);
                    }
                });
        rxManage.add(rxSubscription);
    }

    @Override
    public void reFresh() {
        // With page 1 and replace mode, the next success swaps mList's contents for the first
        // page.
        isLoadMore = false;
        mPage = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        // loadData then appends the page at mPage to mList.
        isLoadMore = true;
        loadData();
    }

    @Override
    public void goCollection() {
        // Only posts an event through rxManage; no presenter state changes.
        rxManage.post("maintab_go", 12);
    }


    @Override
    public void removeItems(ArrayList<String> positionList) {
        String ids = "";
        // A null or empty selection returns before any request, which also guarantees that ids
        // ends in a comma for the trim below.
        if (positionList == null || positionList.size() == 0) {
            return;
        }

        // The strings sort lexicographically, so positions 10 and 2 come out as "10", "2"; this
        // affects only the order of ids in the request.
        Collections.sort(positionList);

        final ArrayList<CollectionBean> tmpeLit = new ArrayList<>();
        final List<String> topicIdList = new ArrayList<>();

        // Positions index mList as it is now; the beans and topic ids are captured here so the
        // callbacks work from the chosen objects, not from positions.
        for (String position : positionList) {
            ids += mList.get(Integer.valueOf(position)).get_id() + ",";
            tmpeLit.add(mList.get(Integer.valueOf(position)));
            topicIdList.add(mList.get(Integer.valueOf(position)).getTopics_id());
        }

        // Drops the trailing comma: items with ids a and b build "a,b," and send "a,b".
        ids = ids.substring(0, ids.length() - 1);
        Subscription rxSubscription = httpMethods.removeCollectionDatas(access_token, ids)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        // Items leave mList and the adapter is notified only once the server
                        // accepts the removal. Removal is by object, not index, so earlier
                        // removals cannot shift the positions of later ones.
                        for (CollectionBean bean : tmpeLit) {
                            mList.remove(bean);
                        }
                        if (mList.size() > 0) {
                            mView.notifyAdapter(true);
                        } else {
                            mView.notifyAdapter(false);
                        }
                        // Runs after the list update so that the cached topic copies lose their
                        // collection mark as well.
                        cacheDBUpdate(topicIdList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure mList and the adapter are left untouched, so the items stay
                        // on screen.
                        mView.showToast("由于网络原因，移除失败", 0);
                    }
                });
        rxManage.add(rxSubscription);
    }

    @Override
    public void cacheDBUpdate(final List<String> topicIdList) {
        // Reads and rewrites the cache entries on the io scheduler and observes the result on the
        // main thread.
        Subscription rxSubscription = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // 清除缓存中各话题的收藏标记
                for (String top_id : topicIdList) {
                    // Each topic id gets its own try, so a missing or unreadable cache entry is
                    // printed and the remaining ids are still updated.
                    try {
                        TopicChatBean topicChatBeanCache = (TopicChatBean) FileUtils.readObjectFromXml(dbMethods.queryChcheForId
                                (top_id).getContent());
                        topicChatBeanCache.setCollection_id(null);
                        // The entry is saved back under the same topic id, stamped with the
                        // current time.
                        CacheDB cacheDB = new CacheDB(top_id, FileUtils.saveObjectToXml(topicChatBeanCache), System
                                .currentTimeMillis());
                        dbMethods.insertChche(cacheDB);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the shared handler, with the activity as context.
                        ThrowableUtils.overallThrowable(e, activityContext);
                    }

                    @Override
                    public void onNext(String s) {
                    }
                });
        rxManage.add(rxSubscription);
    }
}
