/*
 * Pairs the collection screen's presenter and view. The activity calls loadData, reFresh,
 * loadMore, removeItems and goCollection, and the presenter reports back through showData,
 * notifyAdapter, stopRefresh and stopLoadMore. removeItems takes row indexes as strings, the form
 * the adapter keeps them in.
 */
package com.belvezo.answer.student.ui.collecttion;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

public interface CollectionContract {
    interface Presenter extends BasePresenter<View> {
        void loadData();

        void reFresh();

        void loadMore();

        void removeItems(ArrayList<String> positionList);

        void goCollection();

        //缓存中删除收藏条目
        void cacheDBUpdate(List<String> cacheCollects);
    }

    interface View extends BaseView {
        void showData(List<CollectionBean> collectionBean);

        void notifyAdapter(boolean hasData);

        void stopRefresh();

        /**
         * In the activity, true marks the last page and false shows the load-failed footer.
         */
        void stopLoadMore(boolean isEnd);

    }
}
