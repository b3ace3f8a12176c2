/*
 * Shows the pictures held in PicStorage as a full-screen pager, with a page counter and one action
 * button. initInject builds the component and injects the presenter. processView then labels the
 * button from the intent extra "type" and asks the presenter for the list, which comes back
 * through chuShiHuaPic. Page changes update the position field and the "n/size" counter through
 * the presenter. A delete comes back through refurbishRePic, which reloads the pages and clamps
 * the position.
 */
package com.belvezo.answer.student.ui.showpic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.view.photoview.NetworkImageSuoFangHolderView;

import java.util.ArrayList;

public class ImageViewShowActivity extends AutoBaseActivity<ImageViewShowPresenterImpl> implements ImageViewShowContract.View, ViewPager.OnPageChangeListener{


    @BindView(R.id.convenientBanner_show)
    ConvenientBanner<Object> convenientBanner_show;
    @BindView(R.id.iv_show_back)
    ImageView iv_show_back;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.tv_show_right)
    TextView tv_show_right;

    private ImageViewShowComponent imageViewShowComponent;

    /**
     * Zero-based index of the page in view. It is updated by onPageSelected, clamped after a
     * delete, and passed to the presenter for both delete and save.
     */
    private int position;




    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_iv_show);
    }

    @OnClick(R.id.iv_show_back)
    public void iv_show_backOnClick() {
        finish();
    }

    /**
     * Type 0 deletes the current picture and type 1 saves it. A missing extra reads as 0 and so
     * means delete, and any other value makes the click do nothing.
     */
    @OnClick(R.id.tv_show_right)
    public void tv_show_rightOnClick() {
        if (getIntent().getIntExtra("type", 0) == 0) {
            mPresenter.delPicData(position);
        } else if (getIntent().getIntExtra("type", 0) == 1) {
            mPresenter.savePicData(position);
        }
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processLogic() {

    }

    /**
     * Runs after injection because it calls mPresenter; the label and the list load use the same
     * "type" extra as the click handler.
     */
    @Override
    protected void processView() {
        if (getIntent().getIntExtra("type", 0) == 0) {
            tv_show_right.setText(getString(R.string.del));
        } else if (getIntent().getIntExtra("type", 0) == 1) {
            tv_show_right.setText(getString(R.string.save));
        }
        mPresenter.refurbishPicData();
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }





    /**
     * mPresenter stays unset until inject runs, so every presenter call in this class depends on
     * this step having happened first.
     */
    @Override
    protected void initInject() {
        imageViewShowComponent = DaggerImageViewShowComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .imageViewShowMoudle(new ImageViewShowMoudle(this))
                .build();
        imageViewShowComponent.inject(this);
    }

    @Override
    public void finish() {
        // Always reports RESULT_OK with an empty intent, whether or not anything was deleted. It is
        // set here because a result set after finish, as in onDestroy, no longer reaches the caller.
        setResult(Activity.RESULT_OK,new Intent());
        super.finish();
    }

    @Override
    public void loading(boolean visibilityOrGone) {

    }

    /**
     * The start page comes from the extra "selectIndex", defaulting to 0. Looping is turned off so
     * swiping does not wrap from the last page to the first.
     */
    @Override
    public void chuShiHuaPic(ArrayList<Object> mDataList) {
        convenientBanner_show.setPages(
                new CBViewHolderCreator<NetworkImageSuoFangHolderView>() {
                    @Override
                    public NetworkImageSuoFangHolderView createHolder() {
                        return new NetworkImageSuoFangHolderView();
                    }
                }, mDataList);
        convenientBanner_show.setOnPageChangeListener(this);
        convenientBanner_show.setFocusable(true);
        convenientBanner_show.setFocusableInTouchMode(true);
        convenientBanner_show.requestFocus();
        convenientBanner_show.setcurrentitem(getIntent().getIntExtra("selectIndex", 0));
        convenientBanner_show.setCanLoop(false);
        mPresenter.refurbishReTvData(position);
    }

    @Override
    public void refurbishRePic(ArrayList<Object> mDataList, int size) {
        // An empty list after a delete starts finishing the activity, which returns RESULT_OK to
        // the caller.
        if (mDataList.size() == 0) {
            finish();
        }
        convenientBanner_show.setPages(
                new CBViewHolderCreator<NetworkImageSuoFangHolderView>() {
                    @Override
                    public NetworkImageSuoFangHolderView createHolder() {
                        return new NetworkImageSuoFangHolderView();
                    }
                }, mDataList);
        convenientBanner_show.setOnPageChangeListener(this);
        convenientBanner_show.setFocusable(true);
        convenientBanner_show.setFocusableInTouchMode(true);
        convenientBanner_show.requestFocus();
        // If the deleted page was the last one, position now equals the new size and is moved back
        // by one. For example, with 3 pictures at position 2, a delete leaves size 2, so position
        // becomes 1 and the counter reads 2/2.
        if (position >= size) {
            position = size - 1;
        }
        convenientBanner_show.setcurrentitem(position);
        mPresenter.refurbishReTvData(position);
    }

    /**
     * Shows the one-based page over the total, for example position 0 of 5 as "1/5".
     */
    @Override
    public void refurbishReTv(int position, int size) {
        tv_show.setText((position +1)+"/"+size);
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Only page selection is tracked; the scroll callbacks are left empty.
     */
    @Override
    public void onPageSelected(int position) {
        this.position = position;
        mPresenter.refurbishReTvData(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
