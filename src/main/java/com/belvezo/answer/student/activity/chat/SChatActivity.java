/*
 * Student-side chat screen that builds on ChatActivity. It loads chat history, loads finish
 * information when the chat starts or stops, and shows full-screen popups for ending the chat and
 * for rating the teacher. The evaluateShown flag is shared state: once the evaluation popup has
 * opened, finish info is no longer loaded and updateEvaluateViews also refreshes the review
 * labels. The popup's view fields stay null until showEvaluatePopup binds them. Network requests
 * go through UserApi with the current user's access token and chatId, and their callbacks and
 * click listeners are handed this activity.
 */
package com.belvezo.answer.student.activity.chat;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvezo.answer.activity.chat.ChatActivity;
import com.belvezo.answer.activity.chat.loader.ChatFinishLoader;
import com.belvezo.answer.activity.chat.loader.ChatHistoryLoader;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.student.R;
import com.belvezo.answer.utils.UserApi;

public class SChatActivity extends ChatActivity{
    /**
     * A new PopupWindow is created each time one of the show methods runs.
     */
    PopupWindow finishPopup,evaluatePopup;
    /**
     * These views, like the other evaluation views, are bound only in showEvaluatePopup and stay
     * null until then.
     */
    private ImageView avatarView;
    ImageView noGoodIcon,goodIcon,veryGoodIcon;
    private TextView nameView,noGoodText,goodText,veryGoodText, grabCountView, satisfactionView, fansCountView;
    TextView submitView,reviewOneView,reviewTwoView,reviewThreeView;
    RelativeLayout noGoodReasonLayout;
    int unusedCount;
    /**
     * All selection flags start false, meaning nothing is chosen yet.
     */
    boolean chatEnded = false;
    boolean noGoodSelected = false;
    boolean goodSelected = false;
    boolean veryGoodSelected = false;
    boolean reviewOneSelected = false;
    boolean reviewTwoSelected = false;
    boolean reviewThreeSelected = false;
    boolean evaluateShown = false;
    public static final int STATE_IDLE = 0;
    public static final int STATE_WAITING = 1;
    public static final int STATE_DONE = 2;

    @Override
    public void initAdapter() {
        // The history loader gets the inherited context and is passed, along with chatListView, to
        // the parent's loadHistory.
        ChatHistoryLoader chl = new ChatHistoryLoader(context);
        loadHistory(chatListView, chl);
    }
    @Override
    public void updateEvaluateViews() {
        // The parent's update runs first. After that, the inherited teacher values (avatarUrl,
        // teacherName, grabCount, satisfaction, fansCount) are copied into the popup.
        super.updateEvaluateViews();
        Log.e("ktkt", "swriteXinXi");
        // Skips this before showEvaluatePopup has bound the views, because they are still null
        // then.
        if(avatarView!=null&&nameView!=null&&grabCountView!=null&&satisfactionView!=null&&fansCountView!=null){
            imageLoader.displayImage(avatarUrl, avatarView, displayOptions);
            nameView.setText(teacherName);
            grabCountView.setText(grabCount);
            satisfactionView.setText(satisfaction);
            fansCountView.setText(fansCount);
        }
        // The review labels are bound only by showEvaluatePopup, hence the evaluateShown check.
        // reviewOptions must hold at least three entries. Each name is padded with one space on
        // each side, so "X" becomes " X ".
        if(evaluateShown){
            reviewOneView.setText(" "+reviewOptions.get(0).getName()+" ");
            reviewTwoView.setText(" "+reviewOptions.get(1).getName()+" ");
            reviewThreeView.setText(" "+reviewOptions.get(2).getName()+" ");
        }
    }
    void requestEvaluate(String optype, String id) {
        // The result goes to an EvaluateCallback that holds this activity.
        UserApi.sendEvaluate(AnchorApplication.getInstance().getUserInfo()
                .getAccess_token(), chatId, optype, id, new EvaluateCallback(this));
    }
    @Override
    protected void onChatStart() {
        // prepareFinish runs before the finish loader is created. onChatStop below does the same
        // load without it.
        prepareFinish();
        ChatFinishLoader chl = new ChatFinishLoader(context);
        // Once the evaluation popup has been opened, start and stop events no longer load finish
        // info. Nothing in this class resets evaluateShown.
        if (!evaluateShown) {
            loadFinishInfo(chatListView, chl, 1);
        }
    }
    @Override
    protected void onChatStop() {
        ChatFinishLoader chl = new ChatFinishLoader(context);
        if (!evaluateShown) {
            loadFinishInfo(chatListView, chl, 1);
        }
    }

    private void submitSelection(final AlertDialog dialog, Integer selection) {
        // The progress view is shown before the request. DialogSubmitCallback is given both this
        // activity and the dialog.
        progressView.setVisibility(View.VISIBLE);
        UserApi.sendChoice(AnchorApplication.getInstance().getUserInfo()
                .getAccess_token(), chatId, selection, new DialogSubmitCallback(this, dialog));
    }
    protected void showFinishPopup(View parent, View v) {
        // finishChat is called with chatId before the popup is built, so the chat is ended
        // whichever popup button is pressed.
        finishChat(chatId);
        finishPopup = new PopupWindow();
        TextView tvAgain = (TextView) v.findViewById(R.id.tv_chat_again);
        TextView tvFinish = (TextView) v.findViewById(R.id.tv_chat_finish);
        tvAgain.setOnClickListener(new FinishAgainListener(this));
        tvFinish.setOnClickListener(new FinishListener(this));
        finishPopup.setContentView(v);
        finishPopup.setWidth(screenWidth);
        finishPopup.setHeight(screenHeight);
        // A colour value of 0 is fully transparent. The popup gets a clear background over its
        // full screenWidth by screenHeight size.
        ColorDrawable dw = new ColorDrawable(0);
        finishPopup.setBackgroundDrawable(dw);
        // Touches outside do not close the popup. Being focusable lets it take key events such as
        // back.
        finishPopup.setOutsideTouchable(false);
        finishPopup.setAnimationStyle(R.style.PopupAnimation);
        finishPopup.setFocusable(true);
        finishPopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
        finishPopup.update();
        // The dismiss listener is attached after the popup is shown, and it is given this
        // activity.
        finishPopup.setOnDismissListener(new FinishDismissListener(this));
    }

    protected void showEvaluatePopup(View parent, View v, int style) {
        // Set before any view work, so later updateEvaluateViews calls refresh the review labels
        // and onChatStart and onChatStop stop loading finish info.
        evaluateShown = true;
        evaluatePopup = new PopupWindow();
        // The view v must contain every id looked up here, because the listeners and setText calls
        // below use the results directly.
        avatarView = (ImageView) v.findViewById(R.id.imv_evaluate_touxiang);
        noGoodIcon = (ImageView) v.findViewById(R.id.iv_evaluate_nogood);
        goodIcon = (ImageView) v.findViewById(R.id.iv_evaluate_good);
        veryGoodIcon = (ImageView) v.findViewById(R.id.iv_evaluate_verygood);
        nameView = (TextView) v.findViewById(R.id.tv_evaluate_name);
        noGoodText = (TextView) v.findViewById(R.id.tv_evaluate_nogood);
        goodText = (TextView) v.findViewById(R.id.tv_evaluate_good);
        veryGoodText = (TextView) v.findViewById(R.id.tv_evaluate_verygood);
        grabCountView= (TextView) v.findViewById(R.id.tv_evaluate_qiangdanum);
        satisfactionView = (TextView) v.findViewById(R.id.tv_evaluate_manyidu);
        fansCountView = (TextView) v.findViewById(R.id.tv_evaluate_fensinum);
        submitView = (TextView) v.findViewById(R.id.tv_evaluate_tijiao);
        noGoodReasonLayout = (RelativeLayout)v.findViewById(R.id.tv_evaluate_nogood_why);
        reviewOneView = (TextView) v.findViewById(R.id.tv_evaluate_pj_no1);
        reviewTwoView = (TextView) v.findViewById(R.id.tv_evaluate_pj_no2);
        reviewThreeView = (TextView) v.findViewById(R.id.tv_evaluate_pj_no3);
        // Each rating icon and its text label get separate listener objects, and every one of them
        // is given this activity.
        noGoodIcon.setOnClickListener(new NoGoodIconListener(this));
        noGoodText.setOnClickListener(new NoGoodTextListener(this));
        goodIcon.setOnClickListener(new GoodIconListener(this));
        goodText.setOnClickListener(new GoodTextListener(this));
        veryGoodIcon.setOnClickListener(new VeryGoodIconListener(this));
        veryGoodText.setOnClickListener(new VeryGoodTextListener(this));
        reviewOneView.setOnClickListener(new ReviewOneListener(this));
        reviewTwoView.setOnClickListener(new ReviewTwoListener(this));
        reviewThreeView.setOnClickListener(new ReviewThreeListener(this));
        submitView.setOnClickListener(new SubmitListener(this));
        // Shows the teacher values held at this moment. updateEvaluateViews overwrites them when
        // newer data arrives.
        imageLoader.displayImage(avatarUrl, avatarView, displayOptions);
        nameView.setText(teacherName);
        grabCountView.setText(grabCount);
        satisfactionView.setText(satisfaction);
        fansCountView.setText(fansCount);
        // If reviewOptions is not loaded yet, the labels stay unset here. Because evaluateShown is
        // already true, updateEvaluateViews fills them in later.
        if(reviewOptions!=null){
            reviewOneView.setText(" "+reviewOptions.get(0).getName()+" ");
            reviewTwoView.setText(" "+reviewOptions.get(1).getName()+" ");
            reviewThreeView.setText(" "+reviewOptions.get(2).getName()+" ");
        }
        evaluatePopup.setContentView(v);
        evaluatePopup.setWidth(screenWidth);
        evaluatePopup.setHeight(screenHeight);
        // Only style 0 sets the transparent background. Any other style leaves the popup without a
        // background drawable.
        if (style == 0) {
            ColorDrawable dw = new ColorDrawable(0);
            evaluatePopup.setBackgroundDrawable(dw);
        }
        evaluatePopup.setOutsideTouchable(false);
        evaluatePopup.setAnimationStyle(R.style.PopupAnimation);
        evaluatePopup.setFocusable(true);
        evaluatePopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
        evaluatePopup.update();
        evaluatePopup.setOnDismissListener(new EvaluateDismissListener(this));
    }
    final void hideNoGoodReason() {
        // Needs showEvaluatePopup to have run first, because it uses noGoodReasonLayout and
        // submitView. Hiding the reason block and anchoring submit below lv_evaluate_1 moves the
        // submit button up into the freed space.
        noGoodReasonLayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) submitView.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.lv_evaluate_1);
        submitView.setLayoutParams(params);
    }
}
