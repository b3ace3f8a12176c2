/*
 * Pairs the label picker's view and presenter interfaces, which add nothing beyond BaseView and
 * BasePresenter.
 */
package com.belvezo.answer.student.ui.topic.input.BiaoQian;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

public interface BiaoQianContract {

   interface  View extends BaseView{
       
   }

   interface Presenter extends BasePresenter<View>{

   }
}
