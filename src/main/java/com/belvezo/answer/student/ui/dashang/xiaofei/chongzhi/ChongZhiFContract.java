/*
 * Defines how the presenter and view cooperate over a paged list: the presenter loads pages and
 * resets its counter through clean, and the view gets the first list once, then end-of-data and
 * refresh-finished signals.
 */
package com.belvezo.answer.student.ui.dashang.xiaofei.chongzhi;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.ChongZhiXiaoFeiBean;

import java.util.List;

public interface ChongZhiFContract {

	interface View extends BaseView {

		/**
		 * isEnd is true when the latest page came back shorter than a full page.
		 */
		void refreshData(boolean isEnd);

		void stopPullRefresh(boolean success);

		void loadDataFirst(List<ChongZhiXiaoFeiBean.DataEntity> dataEntities);
	}

	interface Presenter extends BasePresenter<View> {
		void clean();
		void loadData(boolean isRefresh);
	}
}
