/*
 * Fetches pages of currency log records over HTTP and feeds them to the fragment's view. loadData
 * chooses the page, appends the response to dataEntitiesAll and hands that list to the view once
 * through loadDataFirst, and after that reports through refreshData whether more pages remain.
 * page advances only on a successful response, clean resets it, and each request's subscription is
 * added to rxManage.
 */
package com.belvezo.answer.student.ui.dashang.xiaofei.chongzhi;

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

/**
 * 充值
 *
 */
@FragmentScope
public class ChongZhiFPresenter extends RxPresenterImpl<ChongZhiFContract.View> implements ChongZhiFContract.Presenter {

	private StudentApplication app;
	private Activity activityContext;
	private HttpMethods httpMethods;
	/**
	 * Next page to request; it starts at 1, is advanced after each successful response and is
	 * reset by clean.
	 */
	private int page = 1;
	/**
	 * Page size sent with each request, and also the threshold used to detect the final page.
	 */
	private int size = 20;
	/**
	 * True until the first successful response, which goes to loadDataFirst instead of
	 * refreshData.
	 */
	private boolean isFirst = true;
	/**
	 * All rows loaded so far; this same list instance is the one passed to the view.
	 */
	protected List<ChongZhiXiaoFeiBean.DataEntity> dataEntitiesAll;
	/**
	 * Rows of the latest response only; it is cleared and refilled on each success.
	 */
	protected List<ChongZhiXiaoFeiBean.DataEntity> dataEntities;


	@Inject
	public ChongZhiFPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods) {
		this.app = app;
		this.activityContext = activityContext;
		this.httpMethods = httpMethods;
		dataEntitiesAll = new ArrayList<>();
		dataEntities = new ArrayList<>();
	}


	@Override
	public void loadData(boolean needClear) {
		// A refresh always asks for page 1, while load-more uses the stored page, e.g. after two
		// successful loads page is 3.
		Subscription rxSubscription =
				httpMethods.getCurrencyLog(app.getAccess_token(), needClear ? 1 : page, size, 0)
						.compose(RxUtil.rxSchedulerHelper())
						.compose(RxUtil.httpResult())
						.subscribe(new Action1<ChongZhiXiaoFeiBean>() {
							@Override
							public void call(ChongZhiXiaoFeiBean chongZhiXiaoFeiBean) {
								// A pull-to-refresh drops the accumulated rows and their page before
								// the fresh first page is appended.
								if (needClear) {
									dataEntitiesAll.clear();
									clean();
								}
								dataEntities.clear();
								dataEntities.addAll(chongZhiXiaoFeiBean.getData());
								dataEntitiesAll.addAll(dataEntities);
								if (isFirst) {
									mView.loadDataFirst(dataEntitiesAll);
									isFirst = false;
								} else {
									// A page shorter than size, e.g. 7 rows of 20, marks the end,
									// while a full page of 20 leaves load-more open.
									if (dataEntities.size() < size) {
										mView.refreshData(true);
									} else {
										mView.refreshData(false);
									}
								}
								// Example: a refresh makes clean set page to 1, this line makes it
								// 2, and the next load-more then fetches page 2.
								page++;

								mView.stopPullRefresh(true);
							}
						}, new Action1<Throwable>() {
							@Override
							public void call(Throwable throwable) {
								// On failure page and rows stay as they were, so retrying asks for
								// the same page.
								mView.stopPullRefresh(false);
								mView.showToast(ThrowableUtils.overallThrowable(throwable,activityContext),0);
							}
						});
		// Kept in rxManage together with the presenter's other subscriptions.
		rxManage.add(rxSubscription);
	}





	@Override
	public void clean() {
		// Only the counter is reset here; the success handler clears dataEntitiesAll itself.
		page=1;
	}



}
