/*
 * Shows the user's messages in a pull-to-refresh list. Pages of 15 are fetched from ApiClient with
 * the current access token, and the replies go to MessListCallback. Loading starts on every
 * resume; pull-down resets to the first page, and load-more requests the current page while pages
 * remain. Without a logged-in token the screen opens WelcomeActivity and closes itself.
 */
package com.belvezo.answer.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.home.MessResult;
import com.belvezo.answer.model.home.MessResult.DataEntity;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.adapter.MessAdapter;
import com.belvezo.answer.student.ui.welcome.WelcomeActivity;
import com.belvezo.answer.utils.ApiClient;
import com.belvezo.answer.utils.ScreenUtils;
import com.belvezo.answer.utils.SharedPrefs;
import com.belvezo.answer.widget.PullListView;
import com.belvezo.answer.widget.PullListView.OnLoadMoreListener;
import com.belvezo.answer.widget.PullListView.OnRefreshListener;

import java.util.ArrayList;

import org.xutils.x;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.old_activity_mess)
public class MessActivity extends FragmentActivity implements OnLoadMoreListener, OnRefreshListener{
    Context context = null;
    @ViewInject(R.id.lv_mess_list)
    PullListView listView;
    @ViewInject(R.id.mess_ll_loading)
    View loadingView;
    MessAdapter messAdapter;
    ArrayList<DataEntity> messages;
    ArrayList<DataEntity> newMessages;
    MessResult lastResult;
    SharedPrefs sharedPrefs;
    @ViewInject(R.id.iv_mess_close)
    private ImageView closeButton;
    @ViewInject(R.id.iv_mess_tongzhi)
    private ImageView notifyIcon;
    @ViewInject(R.id.tv_mess_tip)
    TextView emptyTip;
    /**
     * Public static screen size, rewritten on each onCreate.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    private final int REFRESH_TYPE = 1;
    private final int LOAD_MORE_TYPE = 2;
    private boolean loading = false;
    /**
     * Stays 0 unless assigned, so with pageIndex at 1 load-more requests nothing.
     */
    int totalPages;
    int pageSize = 15;
    /**
     * 1-based page number passed to getMessages; onRefresh sets it back to 1.
     */
    int pageIndex = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_mess);
        context = this;
        x.view().inject(this);
        sharedPrefs = new SharedPrefs(context,"sph5",Context.MODE_APPEND);
        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getScreenHeight(this);
        initViews();
    }
    private void initViews(){
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
        closeButton.setOnClickListener(new MessCloseListener(this));
        notifyIcon.setOnClickListener(new MessNotifyListener(this));
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen requests the current page again.
        loadMessages();
    }
    private void loadMessages(){
    	// Each link in the chain is null-checked. A missing app instance, user or token sends the
    	// user to WelcomeActivity and finishes this activity instead of making a request.
    	if (AnchorApplication.getInstance() != null && AnchorApplication.getInstance().getUserInfo() != null && AnchorApplication.getInstance().getUserInfo().getAccess_token() != null){
    		ApiClient.getMessages(AnchorApplication.getInstance().getUserInfo().getAccess_token(),pageIndex, pageSize, new MessListCallback(this));
        }else {
            Intent intent = new Intent(context,WelcomeActivity.class);
            context.startActivity(intent);
            finish();
        }
    }
    @Override
    public void onRefresh() {
        this.pageIndex = 1;
        loadMessages();
    }
    @Override
    public void onLoadMore() {
        // Requests only while pageIndex is within totalPages: pageIndex 2 with totalPages 3 stops
        // the footer and reloads, while pageIndex 4 does nothing. pageIndex is not advanced here.
        if(this.pageIndex <= totalPages){
            listView.stopLoadMore();
            loadMessages();
        }
    }
}
