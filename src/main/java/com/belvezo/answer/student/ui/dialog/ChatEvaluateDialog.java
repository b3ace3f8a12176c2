/*
 * Runs the rating dialog: tapping one of three rating views highlights it and records a score
 * string, and tapping tv_evaluate_bumanyi also reveals up to three reason labels filled from the
 * list given to show(List). Each reason label toggles an entry in a shared key-to-boolean map. The
 * caller's listener on tv_evaluate_up then reads getScore and getEval_contents. The reason list
 * must be supplied before tv_evaluate_bumanyi is tapped, because that click reads it.
 */
package com.belvezo.answer.student.ui.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.BaseCenterDialog;
import com.belvezo.answer.student.modelbean.ChatEvalutionBumanyiBean;
import com.belvezo.answer.student.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天界面评分界面
 */
public class ChatEvaluateDialog extends BaseCenterDialog {

    /**
     * Reason items supplied through show(List). Only the names at indexes 0 to 2 are ever copied
     * into the three reason labels.
     */
    private List<ChatEvalutionBumanyiBean> chatEvalutionBumanyiBeanList;

    private View.OnClickListener onClickListenerUp;

    /**
     * Seeds keys 1, 2 and 3 with false, so map.get in evaluateBumanyiOnClick and getEval_contents
     * always finds a Boolean to unbox.
     */
    public ChatEvaluateDialog(Context context, View.OnClickListener onClickListenerUp) {
        super(context);
        this.onClickListenerUp = onClickListenerUp;
        map = new HashMap<>();
        map.put(1, false);
        map.put(2, false);
        map.put(3, false);
    }

    /**
     * Toggle state per reason key 1 to 3, where true means chosen. Picking another rating doesn't
     * clear it, so reasons toggled earlier still appear in getEval_contents.
     */
    private Map<Integer, Boolean> map;

    @BindView(R.id.tv_evaluate_manyi)
    TextView tv_evaluate_manyi;
    @BindView(R.id.tv_evaluate_henmanyi)
    TextView tv_evaluate_henmanyi;
    @BindView(R.id.tv_evaluate_bumanyi)
    TextView tv_evaluate_bumanyi;

    @BindView(R.id.tv_evaluate_bumanyi_why1)
    TextView tv_evaluate_bumanyi_why1;
    @BindView(R.id.tv_evaluate_bumanyi_why2)
    TextView tv_evaluate_bumanyi_why2;
    @BindView(R.id.tv_evaluate_bumanyi_why3)
    TextView tv_evaluate_bumanyi_why3;

    @BindView(R.id.tv_evaluate_up)
    TextView tv_evaluate_up;

    @BindView(R.id.rv_evaluate_bumanyi_why)
    RelativeLayout rv_evaluate_bumanyi_why;



    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.dialog_evaluate);
    }

    @Override
    protected void initView() {

    }

    /**
     * 因为不满意具体原因设置
     *
     * @param chatEvalutionBumanyiBeanList
     */
    public void show(List<ChatEvalutionBumanyiBean> chatEvalutionBumanyiBeanList) {
        // The list is stored before showing so that a later tap on tv_evaluate_bumanyi can fill
        // the reason labels from it.
        this.chatEvalutionBumanyiBeanList = chatEvalutionBumanyiBeanList;
        super.show();
    }

    /**
     * Every branch sets all three rating icons, so only the tapped view shows its _y drawable. The
     * score becomes "1", "2" or "0", and the reasons panel is visible only in the "0" case.
     */
    @OnClick({R.id.tv_evaluate_manyi, R.id.tv_evaluate_henmanyi, R.id.tv_evaluate_bumanyi})
    public void evaluateOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_evaluate_manyi:
                tv_evaluate_bumanyi.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.chat_evalaute_bumanyi, 0, 0);
                tv_evaluate_manyi.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.chat_evalaute_manyi_y, 0, 0);
                tv_evaluate_henmanyi.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.chat_evalaute_henmanyi, 0, 0);
                rv_evaluate_bumanyi_why.setVisibility(View.GONE);
                score = "1";
                break;
            case R.id.tv_evaluate_henmanyi:
                tv_evaluate_bumanyi.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.chat_evalaute_bumanyi, 0, 0);
                tv_evaluate_manyi.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.chat_evalaute_manyi, 0, 0);
                tv_evaluate_henmanyi.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.chat_evalaute_henmanyi_y, 0, 0);
                rv_evaluate_bumanyi_why.setVisibility(View.GONE);
                score = "2";
                break;
            case R.id.tv_evaluate_bumanyi:
                tv_evaluate_bumanyi.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.chat_evalaute_bumanyi_y, 0, 0);
                tv_evaluate_manyi.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.chat_evalaute_manyi, 0, 0);
                tv_evaluate_henmanyi.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.chat_evalaute_henmanyi, 0, 0);
                rv_evaluate_bumanyi_why.setVisibility(View.VISIBLE);
                score = "0";

                // Indexes 0, 1 and 2 map to why1, why2 and why3, and items past index 2 are
                // skipped. With fewer than three items, the unused labels keep whatever text they
                // had. The "" + prefix renders a null name as "null".
                for (int i = 0; i < chatEvalutionBumanyiBeanList.size(); i++) {
                    switch (i) {
                        case 0:
                            tv_evaluate_bumanyi_why1.setText("" + chatEvalutionBumanyiBeanList.get(i).getName());
                            break;
                        case 1:
                            tv_evaluate_bumanyi_why2.setText("" + chatEvalutionBumanyiBeanList.get(i).getName());
                            break;
                        case 2:
                            tv_evaluate_bumanyi_why3.setText("" + chatEvalutionBumanyiBeanList.get(i).getName());
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Passes the label's current map state and its key (1 to 3) so that bumanyiBackground can flip
     * both the state and the styling.
     */
    @OnClick({R.id.tv_evaluate_bumanyi_why1, R.id.tv_evaluate_bumanyi_why2, R.id.tv_evaluate_bumanyi_why3})
    public void evaluateBumanyiOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_evaluate_bumanyi_why1:
                bumanyiBackground(tv_evaluate_bumanyi_why1, map.get(Integer.valueOf(1)), 1);
                break;
            case R.id.tv_evaluate_bumanyi_why2:
                bumanyiBackground(tv_evaluate_bumanyi_why2, map.get(Integer.valueOf(2)), 2);
                break;
            case R.id.tv_evaluate_bumanyi_why3:
                bumanyiBackground(tv_evaluate_bumanyi_why3, map.get(Integer.valueOf(3)), 3);
                break;
        }
    }

    private void bumanyiBackground(TextView textView, boolean isChoose, int type) {
        // The map stores the inverse of the old state, but the styling below branches on the old
        // value. For example, if the old value was true, the map now holds false and the
        // unselected background with the hint colour is applied.
        map.put(type, isChoose ? false : true);
        if (isChoose) {
            textView.setBackgroundResource(R.drawable.chat_evaluate_bad_background);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorHintColor));
        } else {
            textView.setBackgroundResource(R.drawable.chat_evaluate_bad_background_y);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorQianHong));
        }
    }

    /**
     * Joins the keys whose value is true with commas. For example, keys 1 and 3 chosen build
     * "1,3," and the trim below gives "1,3". The order follows HashMap iteration, not click order.
     */
    public String getEval_contents() {
        String eval_contents = "";

        for (Integer key : map.keySet()) {
            if (map.get(key)) {
                eval_contents += key + ",";
            }
        }

        // Drops the trailing comma. When nothing is chosen the string stays empty and "" is
        // returned.
        if (StringUtils.isNotEmpty(eval_contents)) {
            eval_contents = eval_contents.substring(0, eval_contents.length() - 1);
        }

        return eval_contents;
    }

    /**
     * Holds null until one of the three rating views has been clicked.
     */
    private String score;

    public String getScore() {
        return score;
    }

    @Override
    protected void initEvent() {
        // The submit view calls the caller's listener directly. The dialog neither dismisses
        // itself nor checks that a score exists.
        tv_evaluate_up.setOnClickListener(onClickListenerUp);
    }

    @Override
    protected void initData() {

    }
}
