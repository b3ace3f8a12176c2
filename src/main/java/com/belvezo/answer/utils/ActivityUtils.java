package com.belvezo.answer.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.belvezo.answer.application.AnchorApplication;

/**
 * Opens screens of the older version.
 */
public class ActivityUtils {

    /** Opens the chat about the question, with the app's chat screen. */
    public static void toChat(Context context, String topicId) {
        Intent intent = new Intent(context, AnchorApplication.getInstance().getChatActivity());
        intent.putExtra("topic_id", topicId);
        context.startActivity(intent);
    }

    /**
     * Opens a link to another site than the page the web view shows in the browser, away from the
     * page's JavaScript bridge. Returns false for a link of the same site, which the caller loads.
     */
    public static boolean openOffSite(Context context, WebView view, String url) {
        String host = Uri.parse(url).getHost();
        if (host != null && host.equalsIgnoreCase(Uri.parse(String.valueOf(view.getUrl())).getHost())) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }
}
