package com.belvezo.answer.activity.chat;

import com.belvezo.answer.activity.BaseActivity;

/**
 * The older version's chat about one question ("topic_id"), shown by its subclass.
 */
public abstract class ChatActivity extends BaseActivity {
}
