/*
 * Fetches the next page of chat history from the VodSite for the chat-log fragment, and keeps the
 * page number itself.
 */
package com.belvezo.answer.student.ui.playback.chatlogfragment;

import android.app.Activity;

import com.gensee.vod.VodSite;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.di.FragmentScope;

import javax.inject.Inject;

@FragmentScope
public class PlayBackFragmentPresenter extends RxPresenterImpl<PlayBackFragmentContract.View> implements
        PlayBackFragmentContract.Presenter {

    private StudentApplication app;
    private Activity activityContext;
    /**
     * Starts at 1 for the page already on screen, so the first loadMore asks for page 2 and the
     * next for page 3; nothing here resets it.
     */
    private int pageIndex = 1;

    @Inject
    public PlayBackFragmentPresenter(StudentApplication app, Activity activityContext) {
        this.app = app;
        this.activityContext = activityContext;
    }

    @Override
    public void loadMore(VodSite vodSite, String vodId) {
        pageIndex++;
        // Only sends the request; the returned page is not handled in this class.
        vodSite.getChatHistory(vodId, pageIndex);
    }
}
