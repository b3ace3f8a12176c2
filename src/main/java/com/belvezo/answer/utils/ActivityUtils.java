package com.belvezo.answer.utils;

import android.content.Context;
import android.content.Intent;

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
}
