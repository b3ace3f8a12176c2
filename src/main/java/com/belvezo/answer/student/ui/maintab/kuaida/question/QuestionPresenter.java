/*
 * Keeps the student's list of asked topics in step between the server, a local topic table and the
 * view, and reacts to chat events that arrive through rxManage. loadQuestionData fetches one page
 * into topicListBeanList and appends it to topicListBeanListAll. topicDBUpdate() then rewrites the
 * whole table on an io thread and advances page on the main thread. Pushed events go through the
 * three- and four-argument topicDBUpdate overloads, which patch one stored row and the matching
 * in-memory item, and through setHongDian, which marks items and posts 6 or 7 on "maintab_go".
 * isLoadNow blocks overlapping page loads and is cleared on every finished or failed load path.
 */
package com.belvezo.answer.student.ui.maintab.kuaida.question;

import android.app.Activity;

import com.google.gson.Gson;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.bean.db.TopicDB;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.di.FragmentScope;
import com.belvezo.answer.student.enumbean.TopicType;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.ChatBean;
import com.belvezo.answer.student.modelbean.TopicListBean;
import com.belvezo.answer.student.rxbean.ChatRxBean;
import com.belvezo.answer.student.ui.chat.ChatActivity;
import com.belvezo.answer.student.utils.NotifyUtil;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@FragmentScope
public class QuestionPresenter extends RxPresenterImpl<QuestionContract.View> implements QuestionContract.Presenter {

    private StudentApplication app;
    private Activity activityContext;
    private HttpMethods httpMethods;
    private DbMethods dbMethods;
    private NotifyUtil notifyUtil;
    /**
     * Holds every page loaded so far. As a CopyOnWriteArrayList, a for-each walks a snapshot, so
     * removeQuestionData can remove inside its loop, and update() can iterate on an io thread
     * while the main thread changes the list.
     */
    protected List<TopicListBean> topicListBeanListAll;
    /**
     * Holds only the most recent page; its size compared with size tells topicDBUpdate() whether
     * more pages remain.
     */
    protected List<TopicListBean> topicListBeanList;
    private List<TopicDB> topicDBList;
    /**
     * Scratch row shared by update() and both single-topic overloads, all of which run on io
     * threads.
     */
    private TopicDB topicDB;
    private String chatTopicId;
    /**
     * One-based page index, incremented only after a fetched page has been written to the table.
     */
    private int page = 1;
    private int size = 20;
    private boolean isLoadNow = false;

    /**
     * Values written as a topic's stored type; they are compared against TopicType.抢答成功.ordinal()
     * to decide whether a red-dot mark applies.
     */
    private static final int CHATTIMEOUT = 1;
    private static final int CHATNOW = 2;
    private static final int CHATFINISH = 3;

    @Inject
    public QuestionPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods, DbMethods dbMethods, NotifyUtil notifyUtil) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        this.dbMethods = dbMethods;
        this.notifyUtil = notifyUtil;
        topicListBeanListAll = new CopyOnWriteArrayList<>();
        topicListBeanList = new ArrayList<>();
        topicDBList = new ArrayList<>();
    }

    @Override
    public void loadFirst() {
        // Passes the live list instance, so later in-place edits appear on refreshData without
        // sending the list again.
        mView.loadDataFirst(topicListBeanListAll);
    }

    @Override
    public void loadQuestionData(final boolean needClear) {
        // A second call while a fetch is pending only stops the pull-refresh and shows a wait
        // toast.
        if (!isLoadNow) {
            isLoadNow = true;
            Subscription rxSubscription = httpMethods.getMyTopicList_v310(app.getAccess_token(), page, size)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.httpResult())
                    .subscribe(new Action1<List<TopicListBean>>() {
                        @Override
                        public void call(List<TopicListBean> NtopicListBeanList) {
                            // clean() passes true after resetting page to 1, so a refresh replaces
                            // the list instead of appending to it.
                            if (needClear)
                                topicListBeanListAll.clear();
                            topicListBeanList.clear();
                            topicListBeanList.addAll(NtopicListBeanList);
                            topicListBeanListAll.addAll(topicListBeanList);
                            // The result is empty only when nothing has been accumulated. In that
                            // case page stays unchanged and isLoadNow is reset here, because
                            // topicDBUpdate() is skipped.
                            if (topicListBeanListAll.size() > 0) {
                                // topicDBUpdate() completes the load: it clears isLoadNow and
                                // increments page once the table is written.
                                topicDBUpdate();
                            } else {
                                mView.loadDataNull();
                                isLoadNow = false;
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.stopPullRefresh(false);
                            isLoadNow = false;
                            mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), 0);
                            // Only a failed first page switches the view to its error state; a
                            // failed later page keeps the rows already shown.
                            if (page == 1) {
                                mView.loadDataError();
                            }
                        }
                    });
            rxManage.add(rxSubscription);
        } else {
            mView.stopPullRefresh(true);
            mView.showToast(app.getString(R.string.loading_now_please_wait), 0);
        }

    }

    @Override
    public void clean() {
        if (isLoadNow) {
            mView.stopPullRefresh(true);
            mView.showToast(app.getString(R.string.loading_now_please_wait), 0);
        } else {
            page = 1;
            loadQuestionData(true);
        }
    }

    @Override
    public void removeQuestionData(final String topic_id) {
        Subscription rxSubscription = httpMethods.remove_topic_v200(app.getAccess_token(), topic_id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean b) {
                        // A false result does nothing, so no toast and no refresh.
                        if (b) {
                            for (TopicListBean topicListBean : topicListBeanListAll) {
                                if (topicListBean.get_id().equals(topic_id)) {
                                    topicListBeanListAll.remove(topicListBean);
                                    // Deletes the stored row too, so a later update() cannot find
                                    // an old timestamp for this id.
                                    dbMethods.deleteTopic(dbMethods.queryForId(topic_id));
                                    // Leaving the for-each right after remove() stops at the
                                    // first matching item.
                                    break;
                                }
                            }
                            mView.showToast(app.getString(R.string.remove_topic_del_ok), 0);
                            mView.refreshData(false,true);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), 0);
                    }
                });
        rxManage.add(rxSubscription);
    }

    @Override
    public void rxManageOn() {
        rxManage.on("chat_topic_id", new Action1<String>() {
            @Override
            public void call(String chatTopicid) {
                // Opening a chat records its id, which makes the "topics" handler ignore pushes
                // for that chat, and clears its dot with a refresh.
                setChatTopicId(chatTopicid);
                setHongDian(chatTopicId, 0, true, 0);
            }
        });

        rxManage.on("chat_topic_refurbish", new Action1<Boolean>() {
            @Override
            public void call(Boolean refurbish) {
                clean();
            }
        });

        rxManage.on("chat_finish", new Action1<ChatRxBean>() {
            @Override
            public void call(ChatRxBean bean) {
                // Only this path writes a score, through the four-argument overload.
                topicDBUpdate(bean.getTopic_id(), CHATFINISH, bean.getScore(), bean.getReply_time());
            }
        });

        rxManage.on("topics", new Action1<String>() {
            @Override
            public void call(String result) {
                try {
                    // Every action needs topic_id, action and a chat object with reply_time. A
                    // missing key throws JSONException, which is caught below, and the event is
                    // dropped.
                    JSONObject jsonObject = new JSONObject(result);
                    String topic_id = jsonObject.getString("topic_id");
                    String action = jsonObject.getString("action");
                    JSONObject jsonObjectChat = jsonObject.getJSONObject("chat");
                    long reply_time = jsonObjectChat.getLong("reply_time");
                    // Pushes for the chat that is open right now change neither the table nor the
                    // notifications.
                    if (!topic_id.equals(chatTopicId)) {
                        if (action.equals("chat") || action.equals("topic_sys_text")) {
                            // The chat object is parsed a second time with Gson to read the sender
                            // and content for the notification.
                            ChatBean chat = new Gson().fromJson(jsonObject.getString("chat"), ChatBean.class);
                            String topicId = chat.getTopic_id();
                            topicDBUpdate(topicId, CHATNOW, reply_time);
                            notifyUtil.sendTopicSNotify(chat.getUser_name() + "", chat.getReply_content() + "", chat.getReply_type(),
                                    topicId, chat.getUser_id(), CHATNOW, ChatActivity.class);
                        } else if (action.equals("topic_end")) {
                            ChatBean chat = new Gson().fromJson(jsonObject.getString("chat"), ChatBean.class);
                            String topicId = chat.getTopic_id();
                            topicDBUpdate(topic_id, CHATFINISH, reply_time);
                            notifyUtil.sendTopicSNotify("" + chat.getUser_name(), "" + chat.getReply_content(),
                                    chat.getReply_type(), chat.getTopic_id(), chat.getUser_id(), CHATFINISH, ChatActivity.class);

                        } else if (action.equals("chat_waiting_success")) {
                            String teacher_name = jsonObject.getString("teacher_name");
                            String teacher_id = jsonObject.getString("teacher_id");
                            topicDBUpdate(topic_id, CHATNOW, reply_time);
                            // A teacher_id that is not numeric makes Integer.valueOf throw, which
                            // is caught below. The table update on the line above has already been
                            // scheduled by then.
                            notifyUtil.sendTopicSNotify(teacher_name + "", "您的消息已被" + teacher_name + "老师抢答！",
                                    -1, topic_id, Integer.valueOf(teacher_id), CHATNOW, ChatActivity.class);
                        } else if (action.equals("chat_waiting_timeout")) {
                            topicDBUpdate(topic_id, CHATTIMEOUT, reply_time);
                            notifyUtil.sendTopicSNotify("系统消息", "您的问题已经超时！",
                                    -1, topic_id, app.getUser_id(), CHATTIMEOUT, ChatActivity.class);
                        }
                    }
                } catch (Exception e) {
                    // Any failure in parsing or dispatch is only printed; the list and the table
                    // are left as they were.
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void topicDBUpdate() {
      // update() runs on an io thread; the completion callbacks run on the main thread.
      Subscription rxSubscription = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                update();
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                // For example, with size 20, a page of 13 items reports no more data. A page of
                // exactly 20 reports more, and the next fetch, returning 0 items, then reports the
                // end.
                if (topicListBeanList.size() < size)
                    mView.refreshData(true,false);
                else
                    mView.refreshData(false,false);
                mView.stopPullRefresh(true);
                page++;
                isLoadNow = false;
            }

            @Override
            public void onError(Throwable e) {
                mView.stopPullRefresh(false);
                isLoadNow = false;
                // A failure here only resets the loading state; unlike a failed fetch, no toast is
                // shown.
                ThrowableUtils.overallThrowable(e, app);
            }

            @Override
            public void onNext(String s) {
            }
        });
        rxManage.add(rxSubscription);
    }

    /**
     * Set by update() when any item earns a dot, then used to choose the "maintab_go" value.
     */
    private boolean haveHongDian = false;

    /**
     * Rebuilds rows from the whole accumulated list, not just the new page, then writes them all
     * at once.
     */
    private void update() {
        haveHongDian = false;
        topicDBList.clear();
        for (TopicListBean topicListBean : topicListBeanListAll) {
            String evaluation = "";
            if (topicListBean.getEvaluation() != null)
                evaluation = topicListBean.getEvaluation().toString();
            long upadte = 0;
            try {
                // If no row is stored for this id, the lookup yields null and the caught
                // NullPointerException leaves upadte at 0.
                upadte = dbMethods.queryForId(topicListBean.get_id()).getUpdate_at();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // Example: stored 1000, server 1500, with the type at or above
            // TopicType.抢答成功.ordinal(). The item gets a dot, and its row keeps 1000, so the next
            // reload still sees it as newer. Otherwise the row takes the server's update_at and
            // the dot is cleared.
            if (upadte != 0 && topicListBean.getUpdate_at() > upadte && topicListBean.getType() >= TopicType.抢答成功.ordinal()) {
                topicListBean.setHongdian(1);

                haveHongDian = true;
            } else {
                upadte = topicListBean.getUpdate_at();
                topicListBean.setHongdian(0);
            }
            topicDB = new TopicDB(topicListBean.get_id(), topicListBean.getEvaluation_type(), topicListBean.getType(),
                    topicListBean.getContent(), topicListBean.getTips(), evaluation, upadte, topicListBean.getTimestamp(),
                    topicListBean.getTeach_id(), topicListBean.getPic(), topicListBean.isVip_icon(), topicListBean.getTimestamp_formate(),
                    topicListBean.getTip_kd_type(), topicListBean.getDa_shang());
            topicDBList.add(topicDB);
        }
        if (haveHongDian) {
            rxManage.post("maintab_go", 6);
        } else {
            rxManage.post("maintab_go", 7);
        }
        // Writes every rebuilt row in one call after all items are processed.
        dbMethods.insertTopic(topicDBList);
    }


    @Override
    public void topicDBUpdate(final String topic_id, final int type, final long reply_time) {
        Subscription rxSubscription = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Patches the stored row first, then the in-memory item, so the refresh below sees
                // both changes.
                topicDB = dbMethods.queryForId(topic_id);
                topicDB.setType(type);
                topicDB.setTimestamp(reply_time);
                dbMethods.updateTopic(topicDB);
                // needRefresh is false because onCompleted refreshes anyway; reply_time also moves
                // the item's update_at.
                if (type >= TopicType.抢答成功.ordinal()) {
                    setHongDian(topic_id, 1, false, reply_time);
                }
                setType(topic_id, type);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                // Called on the main thread after the stored row and the in-memory item have both
                // changed.
                mView.refreshData();

            }

            @Override
            public void onError(Throwable e) {
                ThrowableUtils.overallThrowable(e, app);
            }

            @Override
            public void onNext(String s) {
            }
        });
        rxManage.add(rxSubscription);
    }

    @Override
    public void topicDBUpdate(final String topic_id, final int type, final int score, final long reply_time) {
        Subscription rxSubscription = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Unlike the three-argument overload, this one stores the score and never sets a
                // dot.
                topicDB = dbMethods.queryForId(topic_id);
                topicDB.setType(type);
                topicDB.setEvaluation_type(score);
                topicDB.setTimestamp(reply_time);
                dbMethods.updateTopic(topicDB);
                setType(topic_id, type, score);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                mView.refreshData();

            }

            @Override
            public void onError(Throwable e) {
                ThrowableUtils.overallThrowable(e, app);
            }

            @Override
            public void onNext(String s) {
            }
        });
        rxManage.add(rxSubscription);
    }

    /**
     * Changes only the first item whose id matches; an unknown id leaves the list untouched.
     */
    private void setType(String topicId, int type) {
        for (TopicListBean topicListBean : topicListBeanListAll) {
            if (topicListBean.get_id().equals(topicId)) {
                topicListBean.setType(type);
                break;
            }
        }
    }

    private void setType(String topicId, int type, int score) {
        for (TopicListBean topicListBean : topicListBeanListAll) {
            if (topicListBean.get_id().equals(topicId)) {
                topicListBean.setType(type);
                topicListBean.setEvaluation_type(score);
                break;
            }
        }
    }

    /**
     * A reply_time of 0 or less keeps the item's existing update_at. A hongdian of 1 always posts
     * 6; any other value posts 7, but only when no item still has a dot.
     */
    @Override
    public void setHongDian(String topicId, int hongdian,boolean needRefresh, long reply_time) {
        for (TopicListBean topicListBean : topicListBeanListAll) {
            if (topicListBean.get_id().equals(topicId)) {
                topicListBean.setHongdian(hongdian);
                if (reply_time > 0)
                    topicListBean.setUpdate_at(reply_time);
                break;
            }
        }
        if (needRefresh)
            mView.refreshData();
        if (1 != hongdian){
            // the tab badge is cleared only when no topic still has a red dot
            for (TopicListBean topicListBean : topicListBeanListAll) {
                if (topicListBean.getHongdian() == 1) {
                    return;
                }
            }
            rxManage.post("maintab_go", 7);
        }else {
            rxManage.post("maintab_go", 6);

        }
    }

    @Override
    public void setChatTopicId(String topicId) {
        chatTopicId = topicId;
    }


}
