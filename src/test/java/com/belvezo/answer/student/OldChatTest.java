/*
 * Drives the old chat screen for a student's question that a teacher has taken, and checks the
 * notification shown when a teacher takes a waiting question. Each test registers its own user,
 * logs in through AppDriver, and writes a topic into the server's store while holding the store's
 * monitor. It then opens the screen and polls with waitFor until the UI or the stored topic
 * reaches the expected state. setUp resets AppDriver before each test and tearDown closes what the
 * test opened, so no screen carries over between tests.
 */
package com.belvezo.answer.student;

import static com.belvezo.answer.student.AppDriver.server;
import static com.belvezo.answer.student.AppDriver.texts;
import static com.belvezo.answer.student.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvezo.answer.server.Store;
import com.belvezo.answer.service.LoveAnchorService;
import com.belvezo.answer.student.activity.chat.SChatActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The older version's chat screen (SChatActivity on its base activity.chat.ChatActivity) against the
 * server stand-in, on a question of a user of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class OldChatTest {

    @Before
    public void setUp() {
        server();
        AppDriver.reset();
    }

    @After
    public void tearDown() {
        AppDriver.closeAll();
    }

    /**
     * Linear scan of the stored topics by _id. It returns the stored object itself, not a copy, so
     * callers read it while holding the store's monitor; it returns null when no id matches.
     */
    private static JsonObject topic(String id) {
        for (JsonElement e : server().store().list("topics")) {
            if (id.equals(e.getAsJsonObject().get("_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's question taken by teacher 102 (as the seed's t1004), with the teacher's reply. */
    private static void storeTakenTopic(Store.User user, String id) {
        // The copy and the add happen under the store's monitor, the same lock the waits below
        // take before reading the topic.
        synchronized (server().store()) {
            // deepCopy keeps the seed topic t1004 unchanged; only the copy gets the new id and
            // author.
            JsonObject topic = topic("t1004").deepCopy();
            topic.addProperty("_id", id);
            topic.addProperty("author_id", user.id);
            // Type 2 with evaluation_type 0 and an empty evaluation is the starting state; the
            // test later waits for type 3 and evaluation_type 1.
            topic.addProperty("type", 2);
            topic.addProperty("evaluation_type", 0);
            topic.add("evaluation", new JsonObject());
            // The copy's first reply becomes the user's question. It is copied again so the
            // teacher's answer keeps the new topic_id, giving two rows, question then answer, in
            // the order the history assertion expects.
            JsonObject question = topic.getAsJsonArray("topic_replay").get(0).getAsJsonObject();
            question.addProperty("topic_id", id);
            question.addProperty("user_id", user.id);
            question.addProperty("reply_content", "预付账款属于什么科目？");
            JsonObject reply = question.deepCopy();
            reply.addProperty("user_id", 102);
            reply.addProperty("reply_content", "属于资产类科目。");
            topic.getAsJsonArray("topic_replay").add(reply);
            server().store().list("topics").add(topic);
        }
    }

    private static void click(View view) {
        assertTrue(view.performClick());
        // Idling the main looper runs whatever the click posted before the next step looks at the
        // UI.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PopupWindow popup() {
        // Returns whichever popup the app opened last, so after a popup opens another one, this
        // returns the new one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void chatShowsHistoryAndFinishingThenEvaluatingStoresTheEvaluation() {
        Store.User user = server().store().addUser("13600000071", "pw", "学员71");
        AppDriver.logIn("13600000071");
        storeTakenTopic(user, "schat-1");
        SChatActivity chat = AppDriver.show(new Intent(RuntimeEnvironment.getApplication(), SChatActivity.class)
                .putExtra("topic_id", "schat-1"));

        ListView list = chat.findViewById(R.id.lv_old_chat);
        View finish = chat.findViewById(R.id.tv_old_chat_finish);
        // The history arrives asynchronously, so the test waits for both an adapter and a visible
        // finish button before reading rows.
        waitFor("the history", () -> list.getAdapter() != null && finish.getVisibility() == View.VISIBLE);
        ListAdapter rows = list.getAdapter();
        List<String> shown = new ArrayList<>();
        // Each row is inflated fresh with no convert view and its texts are appended, so shown
        // follows row order.
        for (int i = 0; i < rows.getCount(); i++) {
            shown.addAll(texts(rows.getView(i, null, list)));
        }
        assertEquals(List.of("预付账款属于什么科目？", "属于资产类科目。"), shown);

        click(finish);
        // Finishing is confirmed in the store rather than the UI, by the topic's type changing to
        // 3.
        waitFor("the question to end", () -> {
            synchronized (server().store()) {
                return topic("schat-1").get("type").getAsInt() == 3;
            }
        });
        // The confirm in the finish popup opens the evaluation popup, which then becomes the
        // latest popup read on the next line.
        click(popup().getContentView().findViewById(R.id.tv_chat_finish));
        View evaluate = popup().getContentView();
        TextView name = evaluate.findViewById(R.id.tv_evaluate_name);
        TextView reason2 = evaluate.findViewById(R.id.tv_evaluate_pj_no2);
        // The teacher's name and the reason labels are filled from a server reply, so both must be
        // non-empty before they are asserted or tapped.
        waitFor("the teacher's finish info", () -> name.getText().length() > 0 && reason2.getText().length() > 0);
        assertEquals("陈老师", name.getText().toString());

        // The not-good choice plus the second reason should be stored as score 0, with
        // eval_contents equal to that reason's text.
        click(evaluate.findViewById(R.id.iv_evaluate_nogood));
        click(reason2);
        click(evaluate.findViewById(R.id.tv_evaluate_tijiao));
        waitFor("the evaluation to be stored", () -> {
            synchronized (server().store()) {
                return topic("schat-1").get("evaluation_type").getAsInt() == 1;
            }
        });
        synchronized (server().store()) {
            JsonObject evaluation = topic("schat-1").getAsJsonObject("evaluation");
            assertEquals(0, evaluation.get("score").getAsInt());
            assertEquals("回复太慢", evaluation.get("eval_contents").getAsString());
        }
        waitFor("the popup to close", () -> !popup().isShowing());
    }

    @Test
    public void teacherTakingTheQuestionIsNotified() {
        Store.User user = server().store().addUser("13600000072", "pw", "学员72");
        AppDriver.logIn("13600000072");
        // The service has to be running before the message is delivered, or nothing would be there
        // to post the notification.
        AppDriver.startService(LoveAnchorService.class);
        // the message the server sends when teacher 102 takes the user's waiting question
        JsonObject taken = new JsonObject();
        taken.addProperty("module", "topics");
        taken.addProperty("action", "chat_waiting_success");
        taken.addProperty("type", "topics.chat_waiting_success");
        taken.addProperty("from_user", "102");
        JsonArray to = new JsonArray();
        to.add(String.valueOf(user.id));
        taken.add("to_user", to);
        taken.addProperty("create_time", System.currentTimeMillis());
        taken.addProperty("is_confirm", false);
        taken.addProperty("topic_id", "schat-2");
        taken.addProperty("teacher_name", "陈老师");
        taken.addProperty("teacher_id", 102);
        OldVersionTest.deliver(taken);

        // Robolectric's shadow of the notification manager lets the test count and read posted
        // notifications.
        ShadowNotificationManager notes = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
        waitFor("the notification", () -> notes.size() > 0);
        // Exactly one notification, posted under id 102, the same number as the message's
        // teacher_id.
        assertEquals(1, notes.size());
        assertEquals("您的消息已被陈老师老师抢答！", notes.getNotification(102).tickerText.toString());
    }
}
