/*
 * Drives the app's people-related screens under Robolectric on a tall screen (w360dp-h1600dp), so
 * that long lists lay out many rows at once. Each test logs in through AppDriver, opens a screen,
 * waits until RecyclerView rows or store records reach expected counts, and then checks the store,
 * the labels and the intents the app started. The helpers at the end give every step the same
 * shape: trigger a click or a synthetic touch, then drain the main looper so posted work runs.
 * Store reads hold the store's monitor, and nextIntent consumes started intents one at a time.
 */
package com.belvezo.answer.student;

import static com.belvezo.answer.student.AppDriver.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvezo.answer.server.Store;
import com.belvezo.answer.student.enumbean.TopicType;
import com.belvezo.answer.student.ui.addsubscription.AddSubscriptionActivity;
import com.belvezo.answer.student.ui.attention.AttentionActivity;
import com.belvezo.answer.student.ui.chat.ChatActivity;
import com.belvezo.answer.student.ui.collecttion.CollectionActivity;
import com.belvezo.answer.student.ui.fansinfo.FansInfoActivity;
import com.belvezo.answer.student.ui.invitenfriend.InvitenFriendActivity;
import com.belvezo.answer.student.ui.maintab.MainTabActivity;
import com.belvezo.answer.student.ui.mess.MessActivity;
import com.belvezo.answer.student.ui.setting.SettingActivity;
import com.belvezo.answer.student.ui.subscriptionlist.SubscriptionListActivity;
import com.belvezo.answer.student.ui.teacherinfo.TeacherInfoActivity;
import com.belvezo.answer.student.ui.teacherlist.TeacherListAcitvity;
import com.belvezo.answer.student.ui.webview.WebViewLibActivity;
import com.belvezo.answer.student.ui.weike.CcVidioAvtivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Teachers, fans, follows, collections, subscriptions, invitations and messages, through the
 * screens as the app starts them and the server stand-in in this process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PeopleTest {

    @Before
    public void freshApp() {
        // Runs before every test, so each one starts from AppDriver.reset; the tests assert seeded
        // counts such as two follows and three collections.
        AppDriver.reset();
    }

    @After
    public void closeScreens() {
        // Runs after every test, so screens shown by one test do not linger into the next.
        AppDriver.closeAll();
    }

    /**
     * Store checks below use user id 3 for this login, and the invitation link's invite_user_id=3
     * shows the same id.
     */
    private static final String USER = "13900000003";

    @Test
    public void followsListDeletesTheSelectedTeachersAndOffersTheTeacherList() {
        AppDriver.logIn(USER);
        Activity screen = AppDriver.show(new Intent(AppDriver.app(), AttentionActivity.class));
        RecyclerView list = screen.findViewById(R.id.rcv_attention);
        AppDriver.waitFor("the followed teachers", () -> rows(list) == 2);
        assertTrue(AppDriver.texts(list).containsAll(List.of("张老师", "陈老师")));

        TextView right = screen.findViewById(R.id.top_bar_tv_right);
        // The first click on the top bar's right text puts the list into selection mode, so the
        // next two taps select rows instead of opening them.
        click(right);
        tapRow(list, 0);
        tapRow(list, 1);
        // The label changes only once rows are selected; the second click then sends the deletion.
        assertEquals("删除", right.getText().toString());
        click(right);

        // Both seeded follows of user 3 must be gone from the store, not just from the screen.
        AppDriver.waitFor("the follows to be deleted", () -> records("attentions", 3).isEmpty());
        AppDriver.waitFor("the empty list", () -> screen.findViewById(R.id.error_or_null).getVisibility() == View.VISIBLE);
        TextView go = screen.findViewById(R.id.bt_error_go);
        assertEquals("去关注", go.getText().toString());
        // The empty view's button only starts the teacher list; nextIntent reads that intent
        // without showing the screen.
        click(go);
        assertEquals(TeacherListAcitvity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void teacherListOpensTheTeachersPageWhereFollowingIsStoredAndQuestionsOpenTheChat() {
        AppDriver.logIn(USER);
        Activity teachers = AppDriver.show(new Intent(AppDriver.app(), TeacherListAcitvity.class));
        RecyclerView teacherList = teachers.findViewById(R.id.rcv_teacherlist);
        AppDriver.waitFor("the teachers", () -> rows(teacherList) == 2);
        tapRow(teacherList, 1);
        // Unlike nextIntent, AppDriver.next returns the started screen itself, so its views can be
        // searched.
        Activity page = AppDriver.next();
        assertEquals(TeacherInfoActivity.class, page.getClass());

        RecyclerView questions = page.findViewById(R.id.rcv_teacherinfo);
        AppDriver.waitFor("the teacher's answered questions", () -> rows(questions) == 4);
        // the list asks for a second page once it shows its end; let that answer land before following
        AppDriver.waitFor("the end of the list", () -> AppDriver.texts(questions).contains("没有更多数据"));
        List<String> texts = AppDriver.texts(questions);
        assertTrue(texts.toString(), texts.containsAll(List.of("陈老师", "财务管理", "公司对外担保需要经过股东会决议吗？",
                "净现值法和内含报酬率法的结论不一致时怎么选？", "企业的流动比率过高说明什么问题？")));

        TextView follow = page.findViewById(R.id.tv_attention_btn);
        TextView fans = page.findViewById(R.id.tv_fensi_num);
        // Toggling twice leaves the follow as it was, whatever the seed holds. If teacher 102 is
        // unfollowed with 5 fans, the first pass expects 6 and the second expects 5 again.
        for (int i = 0; i < 2; i++) {
            boolean followed = AppDriver.server().store().follows(3, 102);
            // The count is read before the click, so the expected value is relative to what the
            // page showed.
            int count = Integer.parseInt(fans.getText().toString());
            click(follow);
            // This waits for the store and then for the label separately, since the request and
            // the screen update land at different times.
            AppDriver.waitFor("the follow to be stored", () -> AppDriver.server().store().follows(3, 102) != followed);
            AppDriver.waitFor("the follow to show", () -> follow.getText().toString().trim().equals(followed ? "关注" : "已关注"));
            String expected = String.valueOf(followed ? count - 1 : count + 1);
            AppDriver.waitFor("the fan count " + expected, () -> expected.equals(fans.getText().toString()));
        }

        // Positions passed to tapRow are adapter positions and include any header row, unlike
        // contents, which skips headers.
        tapRow(questions, 2);
        Intent chat = nextIntent();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("5f1a00000000000000009005", chat.getStringExtra("topic_id"));
        // The chat is told by ordinal which kind of topic it opens, so reordering TopicType
        // changes this extra.
        assertEquals(TopicType.他人问题.ordinal(), chat.getIntExtra("type", -1));
    }

    @Test
    public void followingNeedsALoggedInUser() {
        AppDriver.server();
        // No login here: the app's user info is cleared before the teacher page is opened.
        AppDriver.app().setUserInfo(null);
        Activity page = AppDriver.show(new Intent(AppDriver.app(), TeacherInfoActivity.class).putExtra("teacher_id", 101));
        AppDriver.waitFor("the teacher's page", () -> rows(page.findViewById(R.id.rcv_teacherinfo)) == 5);
        // The size counts every user's follows, so any store write from the click would change it.
        int followers = AppDriver.server().store().list("attentions").size();
        click(page.findViewById(R.id.tv_attention_btn));
        // click already drained the main looper, so the toast is present without waiting.
        assertEquals("您还没有登录!", ShadowToast.getTextOfLatestToast());
        assertEquals("关注", text(page, R.id.tv_attention_btn).trim());
        assertEquals(followers, AppDriver.server().store().list("attentions").size());
    }

    @Test
    public void fansPageShowsTheUserAndTheirQuestions() {
        AppDriver.logIn(USER);
        Activity screen = AppDriver.show(new Intent(AppDriver.app(), FansInfoActivity.class).putExtra("userId", 1));
        RecyclerView list = screen.findViewById(R.id.rcv_fansinfo);
        // contents reads the question and tag views row by row after the header, in list order.
        AppDriver.waitFor("the user's questions", () -> rows(list) == 7);
        assertEquals(List.of("合同的要约在什么情况下可以撤回？", "收到货款的分录怎么做？", "小规模纳税人的增值税税率是多少？", "固定资产按年限平均法怎么折旧？",
                "发票丢了怎么办？", "企业的流动比率过高说明什么问题？", "借贷记账法下，资产类账户的余额一般在哪一方？"),
                contents(list, R.id.tv_fensi_question));
        assertEquals(List.of("经济法", "会计基础", "税法", "会计基础", "财务管理", "财务管理", "会计基础"), contents(list, R.id.tv_fensi_biaoqian));
        // the header shows the user: name, evaluation rate, questions, follows
        assertEquals("小明", text(screen, R.id.tv_fans_name));
        assertEquals("43.0%", text(screen, R.id.tv_fans_dianpinglv));
        assertEquals("7", text(screen, R.id.tv_fans_attention));
        assertEquals("1", text(screen, R.id.tv_fensi_num));
    }

    @Test
    public void fansPageOfAUserWhoAskedNothingStillShowsTheUser() {
        AppDriver.logIn(USER);
        Activity screen = AppDriver.show(new Intent(AppDriver.app(), FansInfoActivity.class).putExtra("userId", 13));
        RecyclerView list = screen.findViewById(R.id.rcv_fansinfo);
        // A user with no questions still gets the header, which the assertions below read.
        AppDriver.waitFor("the user's page", () -> rows(list) == 0);
        row(list, 0); // the header, laid out
        assertEquals("老学员", text(screen, R.id.tv_fans_name));
        assertEquals("0", text(screen, R.id.tv_fans_attention));
    }

    @Test
    public void collectionsOpenTheirChatAndDeletingSeveralRemovesThem() {
        AppDriver.logIn(USER);
        Activity screen = AppDriver.show(new Intent(AppDriver.app(), CollectionActivity.class));
        RecyclerView list = screen.findViewById(R.id.rcv_collection);
        AppDriver.waitFor("the collected questions", () -> rows(list) == 3);
        assertTrue(AppDriver.texts(list).containsAll(List.of("公司对外担保需要经过股东会决议吗？",
                "企业的流动比率过高说明什么问题？", "借贷记账法下，资产类账户的余额一般在哪一方？")));

        // Row 1 is the middle collection, and its topic id is checked again below as the one that
        // survives deletion.
        tapRow(list, 1);
        Intent chat = nextIntent();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("5f1a00000000000000009002", chat.getStringExtra("topic_id"));

        TextView right = screen.findViewById(R.id.top_bar_tv_right);
        click(right);
        // Rows 0 and 2 are selected, leaving only row 1.
        tapRow(list, 0);
        tapRow(list, 2);
        click(right);
        AppDriver.waitFor("the collections to be deleted", () -> records("collections", 3).size() == 1);
        // deepCopy in records lets this read happen after the store's lock is released.
        assertEquals("5f1a00000000000000009002", records("collections", 3).get(0).get("topics_id").getAsString());
        // The list must refresh to the single remaining question.
        AppDriver.waitFor("the list to follow", () -> rows(list) == 1
                && List.of("企业的流动比率过高说明什么问题？").equals(contents(list, R.id.tv_collection_question)));
    }

    @Test
    public void collectionsTheServerDoesNotRemoveStayListed() {
        // Three seeded collections for user 3, of which the first and last are tried.
        deletionRefusedKeepsTheRows(CollectionActivity.class, R.id.rcv_collection, "collections", 3);
    }

    @Test
    public void followsTheServerDoesNotRemoveStayListed() {
        // Two seeded follows for user 3, so positions 0 and 1 are tried.
        deletionRefusedKeepsTheRows(AttentionActivity.class, R.id.rcv_attention, "attentions", 2);
    }

    @Test
    public void aTeachersQuestionOpensWithItsRepliesAndOnceCollectedInTheChatIsInTheCollections() {
        // A fresh user starts with no collections, so exactly one record is expected after the
        // click.
        Store.User user = AppDriver.server().store().addUser("13700002001", "pw", "新学员");
        AppDriver.logIn(user.username);
        Activity page = AppDriver.show(new Intent(AppDriver.app(), TeacherInfoActivity.class).putExtra("teacher_id", 101));
        RecyclerView questions = page.findViewById(R.id.rcv_teacherinfo);
        String question = "合同的要约在什么情况下可以撤回？";
        AppDriver.waitFor("the teacher's questions", () -> contents(questions, R.id.tv_teacher_question).contains(question));
        // The index among questions is shifted by one, because tapRow counts the header at adapter
        // position 0.
        tapRow(questions, 1 + contents(questions, R.id.tv_teacher_question).indexOf(question));
        // show turns the started intent into a live screen, so the chat's replies can be read.
        Activity chat = AppDriver.show(nextIntent());
        String reply = "撤回要约的通知在要约到达受要约人之前或者同时到达的，可以撤回。";
        AppDriver.waitFor("the teacher's reply", () -> AppDriver.texts(chat.findViewById(R.id.rcv_chat)).contains(reply));
        click(chat.findViewById(R.id.top_bar_rv_collection));
        // Collections are matched by the new user's id, not by 3.
        AppDriver.waitFor("the collection to be stored", () -> records("collections", user.id).size() == 1);

        Activity collections = AppDriver.show(new Intent(AppDriver.app(), CollectionActivity.class));
        RecyclerView list = collections.findViewById(R.id.rcv_collection);
        AppDriver.waitFor("the collected question", () -> rows(list) == 1);
        assertEquals(List.of(question), contents(list, R.id.tv_collection_question));
        tapRow(list, 0);
        Activity again = AppDriver.show(nextIntent());
        AppDriver.waitFor("its replies", () -> AppDriver.texts(again.findViewById(R.id.rcv_chat)).contains(reply));
    }

    @Test
    public void invitationShowsItsCountsAndSharesTheLinkThroughUmeng() {
        AppDriver.logIn(USER);
        Activity screen = AppDriver.show(new Intent(AppDriver.app(), InvitenFriendActivity.class));
        AppDriver.waitFor("the invitation info", () -> text(screen, R.id.tv_invite_people).equals("2人"));
        assertEquals("2个月", text(screen, R.id.tv_invite_time));

        // The invite button opens a share dialog rather than sharing directly.
        click(screen.findViewById(R.id.btn_invite_yaoqing));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.rv_share_weixin));

        // lastShare gives the ShareAction built by the click, so its platform and web content can
        // be compared field by field.
        ShareAction share = ShareAction.lastShare();
        assertEquals(SHARE_MEDIA.WEIXIN, share.getPlatform());
        // The link carries the logged-in user's id (3) and a user type of 0.
        assertEquals("http://h5.example/coupon.html?invite_user_id=3&invite_user_type=0", share.getWeb().toUrl());
        assertEquals("邀请你一起来提问", share.getWeb().getTitle());
        assertEquals("注册就送提问券，遇到难题随时问老师！", share.getWeb().getDescription());
        assertEquals(R.mipmap.logo_s, share.getWeb().getThumbImage().getResId());
        assertEquals("正在准备分享…", ShadowToast.getTextOfLatestToast());
        // The dialog is dismissed once the share starts.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void messagesListByKindAndEachKindOpensItsScreen() {
        AppDriver.logIn(USER);
        Activity screen = AppDriver.show(new Intent(AppDriver.app(), MessActivity.class));
        RecyclerView list = screen.findViewById(R.id.rcv_mess);
        AppDriver.waitFor("the messages", () -> rows(list) == 8);
        // newest first; the last one does nothing and has no button
        assertEquals(List.of("邀请好友得提问券", "你收藏的问题有新回复", "你关注的老师有新回答", "消息提醒设置已更新",
                "新课上线：会计分录入门", "初级会计考前冲刺攻略", "张老师回答了你的提问", "欢迎使用"), contents(list, R.id.tv_mess_chat));
        // Row 7 is the last, oldest message, whose go button is not visible.
        assertNotEquals(View.VISIBLE, row(list, 7).itemView.findViewById(R.id.tv_mess_go).getVisibility());

        // Each pair is a row index and the screen its go button must start, for rows 0 to 6.
        Object[][] kinds = {
                {0, InvitenFriendActivity.class}, {1, CollectionActivity.class}, {2, AttentionActivity.class},
                {3, SettingActivity.class}, {4, CcVidioAvtivity.class}, {5, WebViewLibActivity.class}, {6, ChatActivity.class}};
        List<Intent> opened = new ArrayList<>();
        for (Object[] kind : kinds) {
            // The button inside the row is reached by touch events sent to the list, as with rows,
            // rather than by performClick.
            tap(list, row(list, (Integer) kind[0]).itemView.findViewById(R.id.tv_mess_go));
            Intent intent = nextIntent();
            assertEquals(((Class<?>) kind[1]).getName(), intent.getComponent().getClassName());
            opened.add(intent);
        }
        // Index 4 in opened is row 4's video intent, 5 is the web page and 6 is the chat, matching
        // the table's order.
        assertEquals("v2001", opened.get(4).getStringExtra("videoId"));
        assertEquals("会计分录入门", opened.get(4).getStringExtra("videoName"));
        assertEquals("http://h5.example/article/sprint.html", opened.get(5).getStringExtra("url"));
        assertEquals("5f1a00000000000000009003", opened.get(6).getStringExtra("topic_id"));
    }

    @Test
    public void subscribingAndUnsubscribingTagsIsStoredAndShowsInTheQuestionsTab() {
        AppDriver.logIn(USER);
        // A controller, not show, is used so the main screen can later be paused and resumed.
        ActivityController<MainTabActivity> main = AppDriver.build(MainTabActivity.class,
                new Intent(AppDriver.app(), MainTabActivity.class)).setup();
        RecyclerView subscribed = main.get().findViewById(R.id.rcv_subs);
        AppDriver.waitFor("the subscribed tags", () -> rows(subscribed) == 2);
        assertEquals(List.of("会计基础", "税法"), contents(subscribed, R.id.tv_subscription_item_biaoqian));

        click(main.get().findViewById(R.id.rv_subs_choose));
        Activity add = AppDriver.next();
        assertEquals(AddSubscriptionActivity.class, add.getClass());
        RecyclerView tags = add.findViewById(R.id.rcv_addsubs);
        // The add screen lists the two tags not already subscribed.
        assertEquals(List.of("财务管理", "经济法"), contents(tags, R.id.tv_subscription_item_biaoqian));
        // Row 1's subscribe button stores tip 204 for user 3.
        tap(tags, row(tags, 1).itemView.findViewById(R.id.rv_addsubs_dy));
        AppDriver.waitFor("the subscription to be stored", () -> subscribed(3, 204));
        // Only the tapped tag's label flips; row 0 keeps its unsubscribed text.
        AppDriver.waitFor("the tag to show subscribed", () -> contents(tags, R.id.tv_addsubs_dy).equals(List.of("订阅", "已订阅")));

        // Row 0's other button opens that tag's question list instead of subscribing.
        tap(tags, row(tags, 0).itemView.findViewById(R.id.rv_addsubs_go));
        Activity tag = AppDriver.next();
        assertEquals(SubscriptionListActivity.class, tag.getClass());
        RecyclerView questions = tag.findViewById(R.id.rcv_sub_list);
        AppDriver.waitFor("the tag's questions", () -> rows(questions) == 3);
        assertEquals(List.of("公司对外担保需要经过股东会决议吗？", "净现值法和内含报酬率法的结论不一致时怎么选？", "企业的流动比率过高说明什么问题？"),
                contents(questions, R.id.tv_sub_list_content));

        Button button = tag.findViewById(R.id.bt_sub);
        click(button);
        AppDriver.waitFor("the subscription to be stored", () -> subscribed(3, 203));
        assertEquals("取消订阅", button.getText().toString());
        // The main screen is cycled through pause and resume, after which the tab is expected to
        // list the new tag.
        main.pause().resume();
        AppDriver.waitFor("the questions tab to list it", () -> rows(subscribed) == 4);
        // Four tags: the two seeded, then the new 203 and the 204 stored earlier.
        assertEquals(List.of("会计基础", "税法", "财务管理", "经济法"), contents(subscribed, R.id.tv_subscription_item_biaoqian));

        click(button);
        // The same button now removes the subscription, and its label turns back.
        AppDriver.waitFor("the subscription to be removed", () -> !subscribed(3, 203));
        assertEquals("订阅", button.getText().toString());
        main.pause().resume();
        AppDriver.waitFor("the questions tab to drop it", () -> rows(subscribed) == 3);
        assertEquals(List.of("会计基础", "税法", "经济法"), contents(subscribed, R.id.tv_subscription_item_biaoqian));
    }

    // --- helpers ---

    /** Opens the list on the seed, lets the server refuse deleting its first and last rows, and checks that all stay. */
    private static void deletionRefusedKeepsTheRows(Class<? extends Activity> type, int listId, String key, int count) {
        AppDriver.server().store().reseed(); // the deletion tests of this class may run first
        // The token is kept so the login can be revoked after the list has loaded.
        String token = AppDriver.logIn(USER);
        Activity screen = AppDriver.show(new Intent(AppDriver.app(), type));
        RecyclerView list = screen.findViewById(listId);
        AppDriver.waitFor("the " + key, () -> rows(list) == count);
        // Dropping the token only after the rows arrive lets the listing succeed while the
        // deletion request is refused.
        AppDriver.server().store().dropToken(token);

        TextView right = screen.findViewById(R.id.top_bar_tv_right);
        click(right);
        tapRow(list, 0);
        // The last row is count - 1, so with two rows both ends are distinct.
        tapRow(list, count - 1);
        click(right);
        // Polling the toast waits until the refused request has answered.
        AppDriver.waitFor("the refusal", () -> "由于网络原因，移除失败".equals(ShadowToast.getTextOfLatestToast()));
        // Neither the store nor the screen may lose a row on refusal.
        assertEquals(count, records(key, 3).size());
        assertEquals(count, rows(list));
    }

    /** A click, then what it posted (ButterKnife takes one click at a time). */
    private static void click(View view) {
        // performClick runs the listener at once; the idle then runs anything it posted to the
        // main looper.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts of the view with the id in the list's rows, in order. */
    private static List<String> contents(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Header rows come first in adapter positions, so data item i sits at header + i. With one
        // header and three rows, positions 1, 2 and 3 are read.
        int header = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        for (int i = 0; i < rows(list); i++) {
            // row scrolls each position into view first, so lists taller than the screen are still
            // read in full. A row without the id gives null and throws.
            texts.add(((TextView) row(list, header + i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static boolean subscribed(int userId, int tipId) {
        Store store = AppDriver.server().store();
        // The list is walked while holding the store's monitor, the same one records uses, so a
        // writer that also locks the store cannot change it mid-loop.
        synchronized (store) {
            for (JsonElement e : store.list("tag_subscriptions")) {
                JsonObject subscription = e.getAsJsonObject();
                // A match needs both the user and the tag id; any one match answers true.
                if (subscription.get("user_id").getAsInt() == userId && subscription.get("tip_id").getAsInt() == tipId) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<JsonObject> records(String key, int userId) {
        Store store = AppDriver.server().store();
        List<JsonObject> own = new ArrayList<>();
        synchronized (store) {
            for (JsonElement e : store.list(key)) {
                if (e.getAsJsonObject().get("user_id").getAsInt() == userId) {
                    // Each match is deep-copied, so callers see a snapshot that later store
                    // changes do not alter.
                    own.add(e.getAsJsonObject().deepCopy());
                }
            }
        }
        return own;
    }

    /** The next screen the app asks for, not shown. */
    private static Intent nextIntent() {
        // A one-element array lets the polling lambda hand back the intent it found.
        Intent[] started = new Intent[1];
        AppDriver.waitFor("a screen to be started",
                () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Taps the list's row at the adapter position. */
    private static void tapRow(RecyclerView list, int position) {
        // The whole item view is tapped, which reaches the adapter's item click handling.
        tap(list, row(list, position).itemView);
    }

    /** The holder of the row at the adapter position, once the list has laid it out. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Rows off screen have no holder, so the list scrolls first and the looper runs 100 ms of
        // layout.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // This gives null if the position still has no holder, and callers would then throw.
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps the view, a row of the list or a view in a row, as a finger would. */
    private static void tap(RecyclerView list, View view) {
        // The view's bounds are mapped into the list's coordinates, so the touch lands on the
        // view's centre even inside a row.
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        list.offsetDescendantRectToMyCoords(view, rect);
        long now = SystemClock.uptimeMillis();
        // Down and up 50 ms apart make a short press, under the platform's long-press timeout,
        // sent through the list as a finger would.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0));
        // Running the main looper lets click handlers posted by the touch run before the caller
        // checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
