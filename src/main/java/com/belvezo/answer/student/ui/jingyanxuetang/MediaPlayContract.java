/*
 * Pairs the media-play view, which receives course data through initFragment, with a presenter
 * whose countdown takes a finish flag and seven strings to build its request.
 */
package com.belvezo.answer.student.ui.jingyanxuetang;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.Jyxtbean;

public interface MediaPlayContract {
  interface View extends BaseView {
    void initFragment(Jyxtbean jyxtbean);
  }

  interface Presenter extends BasePresenter<View> {
    void countdown(
        boolean isFinish,
        String domain,
        String mid,
        String cid,
        String cptype,
        String playType,
        String code,
        String apptype);
  }
}
