/*
 * Loads a teacher's profile and paged topic list through HttpMethods, keeps the topics in one list
 * that it shares with the view, and toggles whether the user follows the teacher. setTeacherId
 * must be called before loadData, because an id of zero stops the request with a toast. Each
 * request passes through RxUtil's scheduler and result transformers, and its subscription is added
 * to rxManage. The first successful load hands the bean and list to showData; later loads change
 * that same list and ask the view to refresh its adapter. attention uses the last loaded bean to
 * choose between follow and unfollow.
 */
package com.belvezo.answer.student.ui.teacherinfo;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.TeacherInfoBean;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;
import com.belvezo.answer.student.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class TeacherInfoPresenter extends RxPresenterImpl<TeacherInfoContract.View> implements TeacherInfoContract.Presenter {

    private StudentApplication app;
    private Context activityContext;
    private HttpMethods httpMethods;
    /**
     * user_id and access_token are read from the application once, at construction, so later
     * changes in the application are not seen by this presenter.
     */
    private int user_id;
    private String access_token;
    private int teacher_id;
    /**
     * Next page to request: it starts at 1, advances after each successful response, and reFresh
     * sets it back to 1.
     */
    private int mPage=1;
    /**
     * Page size, also used as the end-of-data test: a page shorter than this is treated as the
     * last one.
     */
    private int mSize=10;
    /**
     * Stays false until the first successful response and chooses between showData and
     * notifyAdapter.
     */
    private boolean isInitLoadData;
    /**
     * The same list instance is given to the view in showData, and later loads change it in place,
     * so it must never be replaced by a new list.
     */
    private List<TeacherInfoBean.TopicList> mList;
    /**
     * Latest response. It is null until a load succeeds, and attention and the follow callbacks
     * read it.
     */
    private TeacherInfoBean bean;

    @Inject
    public TeacherInfoPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        this.user_id = app.getUser_id();
        this.access_token = app.getAccess_token();
        this.mList = new ArrayList<>();
    }

    @Override
    public void setTeacherId(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    @Override
    public void loadData() {
        // Zero is treated as "no teacher id set", so no request is made.
        if (teacher_id==0){
            Utils.showToast(activityContext,"获取老师ID错误",Toast.LENGTH_SHORT);
            return;
        }
        Subscription rxSubscription = httpMethods.loadTeacherInfoData(teacher_id, user_id,mPage, mSize)
                .compose(RxUtil.<TeacherInfoBean>rxSchedulerHelper())
                .compose(RxUtil.<TeacherInfoBean>httpResult())
                .subscribe(new Action1<TeacherInfoBean>() {
                    @Override
                    public void call(TeacherInfoBean bean) {
                            // Stored first so that attention works against the newest profile.
                            TeacherInfoPresenter.this.bean = bean;
                            if (!isInitLoadData) {
                                //第一次加载数据
                                isInitLoadData = true;
                                mList.addAll(bean.getTopicList());
                                mView.showData(bean,mList);
                            } else {
                                //刷新或者加载更多
                                if (mPage == 1) {
                                    // After the first load, mPage is only 1 when reFresh reset it,
                                    // so the old topics are dropped before the new page is added.
                                    mList.clear();
                                }
                                mList.addAll(bean.getTopicList());
                                mView.notifyAdapter();
                                // With mSize 10, a reply of 7 topics ends load-more. A full page
                                // of 10 leaves it open for another request.
                                if (bean.getTopicList().size()<mSize){
                                    mView.stopLoadMore(true);
                                }
                            }
                            // The page advances only on success, so a failed request retries the
                            // same page.
                            mPage++;
                            mView.stopRefresh();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On error both indicators stop, and stopLoadMore(false) reports a failure
                        // rather than the end of the data.
                        mView.stopRefresh();
                        mView.stopLoadMore(false);
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                    }
                });
        rxManage.add(rxSubscription);
    }

    @Override
    public void reFresh() {
        // Resetting the page makes the success handler clear the list before it appends.
        mPage = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        // Relies on mPage already pointing at the page after the last one loaded.
        loadData();
    }

    @Override
    public void attention() {
        // Does nothing before a profile has loaded; a logged-out user gets a toast instead of a
        // request.
        if (bean==null) return;
        if (!app.isLogin()) {
            Utils.showToast(activityContext,"您还没有登录!",Toast.LENGTH_SHORT);
            return;
        }
        if (bean.getTeacherInfo() == null) return;
        // Local follow state changes only in the success callbacks, so a failed call leaves the
        // button as it was.
        if (bean.getTeacherInfo().isIsAttention()) {
            unAttentionTeacher(teacher_id);
        } else {
           attentionTeacher(teacher_id);
        }
    }

    /**关注老师*/
    private void attentionTeacher(int target_tuid) {
        Subscription rxSubscription = httpMethods.attentionTeacher(access_token,target_tuid)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .compose(RxUtil.<String>httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        // Updates the cached profile to match the server: for example, a
                        // target_num of 5 becomes 6, and the view redraws its button from it.
                        bean.getTeacherInfo().setIsAttention(true);
                        bean.getTeacherInfo().setTarget_num(bean.getTeacherInfo().getTarget_num()+1);
                        mView.reFreshBtn(bean.getTeacherInfo(),true);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showToast(ThrowableUtils.overallThrowable(throwable,activityContext),Toast.LENGTH_SHORT);
                    }
                });
        rxManage.add(rxSubscription);
    }

    /**取消关注老师*/
    private void unAttentionTeacher(int target_tuid) {
        Subscription rxSubscription = httpMethods.unAttentionTeacher(access_token,target_tuid)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .compose(RxUtil.<String>httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        // Mirrors the follow case: a target_num of 6 becomes 5 and the button is
                        // redrawn as not followed.
                        bean.getTeacherInfo().setIsAttention(false);
                        bean.getTeacherInfo().setTarget_num(bean.getTeacherInfo().getTarget_num()-1);
                        mView.reFreshBtn(bean.getTeacherInfo(),false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showToast(ThrowableUtils.overallThrowable(throwable,activityContext),Toast.LENGTH_SHORT);
                    }
                });
        rxManage.add(rxSubscription);
    }
}
