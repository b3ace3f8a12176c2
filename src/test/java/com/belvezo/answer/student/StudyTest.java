/*
 * Drives the student app's study screens end to end under Robolectric. Each test opens an activity
 * through AppDriver, then acts as a user would with taps, clicks and seek-bar drags. It then
 * checks the views, the intents the app asks to start, dialogs, toasts and the records in
 * AppDriver.server()'s store. tap, click and drag each end by idling the main looper, so posted
 * work has run before the next assertion. Started intents are only queued: nextStarted takes the
 * next one, and AppDriver.show opens it when a test follows the app onto that screen.
 */
package com.belvezo.answer.student;

import static com.belvezo.answer.student.AppDriver.app;
import static com.belvezo.answer.student.AppDriver.texts;
import static com.belvezo.answer.student.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.enumbean.ClassDetailsType;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.ClassDetailsBean;
import com.belvezo.answer.student.modelbean.LiveInfoBean;
import com.belvezo.answer.student.modelbean.PlayBackInfo;
import com.belvezo.answer.student.ui.dialog.ChooseClassTypeDialog;
import com.belvezo.answer.student.ui.dialog.DownloadDialog;
import com.belvezo.answer.student.ui.dialog.ShareDialog;
import com.belvezo.answer.student.ui.diantai.DianTaiActivity;
import com.belvezo.answer.student.ui.haowen.HaoWenActivity;
import com.belvezo.answer.student.ui.jingyanxuetang.MediaPlayActivity;
import com.belvezo.answer.student.ui.liveplay.LivePlayActivity;
import com.belvezo.answer.student.ui.playback.PlayBackActivity;
import com.belvezo.answer.student.ui.studycenter.StudyCenterActivity;
import com.belvezo.answer.student.ui.studycenter.classdetails.ClassDetailsActivity;
import com.belvezo.answer.student.ui.studycenter.classtable.ClassTableActivity;
import com.belvezo.answer.student.ui.studycenter.dropschool.DropSchoolActivity;
import com.belvezo.answer.student.ui.studycenter.preview.PreViewActivity;
import com.belvezo.answer.student.ui.studycenter.studycanterplay.RecordActivity;
import com.belvezo.answer.student.ui.webview.WebViewLibActivity;
import com.belvezo.answer.student.ui.weike.CcVidioAvtivity;
import com.belvezo.answer.student.ui.weike.FullScreenActivity;
import com.belvezo.answer.student.ui.weike.WeiKeActivity;
import com.belvezo.answer.student.ui.weike.WeiKeAdapter;
import com.belvezo.answer.student.utils.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.entity.QAMsg;
import com.gensee.player.Player;
import com.gensee.vod.VodSite;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jeek.calendar.widget.calendar.CalendarUtils;
import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Articles, radio, short videos, the experience school, the study centre, recorded, replayed
 * and live classes, leaving a class and downloads, each through the app's screens and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyTest {

    /**
     * Runs before each test so that every test starts from AppDriver.reset() rather than from the
     * state a previous test left behind.
     */
    @Before
    public void freshApp() {
        AppDriver.reset();
    }

    /**
     * Runs after each test, whether it passed or failed, so the screens a test opened are closed
     * through AppDriver before the next test starts.
     */
    @After
    public void closeScreens() {
        AppDriver.closeAll();
    }

    /** The seed's user with the study centre's courses (小明). */
    private static final String USER = "13800000001";

    /**
     * Logs in the seed user before each test; tests for another account call AppDriver.logIn again
     * with that account's number.
     */
    @Before
    public void logIn() {
        AppDriver.logIn(USER);
    }

    /**
     * The article list and the radio list are both paged ten at a time, and the eleventh row of
     * each opens a web page whose extras are checked.
     */
    @Test
    public void articlesAndRadioPageByTypeAndOpenTheirPage() {
        HaoWenActivity articles = AppDriver.show(new Intent(app(), HaoWenActivity.class));
        // The adapter is a BaseQuickAdapter, which is what lets the paging helper read getData()
        // sizes.
        RecyclerView articleList = articles.findViewById(R.id.rcv_haowen);
        assertPagesOfEleven(articleList, "初级会计十二周备考计划", "会计职业道德八条");
        // Position 10 is the eleventh row, which exists only after the second page has loaded.
        tapRow(articleList, 10, 0);
        // Only the intent is inspected here; the web screen itself is never opened.
        Intent page = nextStarted();
        assertEquals(WebViewLibActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://h5.example/article/dp-a11.html?id=11", page.getStringExtra("url"));
        // The share path is the page URL with an extra t=1 query parameter, so it differs from the
        // URL extra.
        assertEquals("http://h5.example/article/dp-a11.html?id=11&t=1", page.getStringExtra("webview_share_path"));
        assertEquals("会计职业道德八条", page.getStringExtra("webview_share_title"));

        DianTaiActivity radio = AppDriver.show(new Intent(app(), DianTaiActivity.class));
        RecyclerView radioList = radio.findViewById(R.id.rcv_diantai);
        assertPagesOfEleven(radioList, "每日一听：会计等式", "每日一听：内部控制");
        tapRow(radioList, 10, 0);
        page = nextStarted();
        assertEquals("http://h5.example/radio/dp-r11.html?id=11", page.getStringExtra("url"));
        // The radio row passes a share text as well as the URL, which the article row's checks do
        // not cover.
        assertEquals("不相容职务分离", page.getStringExtra("webview_share_text"));
    }

    /** The list shows the first ten of its type, and scrolling to its end loads the eleventh. */
    private static void assertPagesOfEleven(RecyclerView list, String first, String last) {
        // The adapter can still be null while the first request is in flight, so the null check
        // must come before getData().
        waitFor("the first page", () -> adapter(list) != null && adapter(list).getData().size() == 10);
        assertTrue(texts(list).contains(first));
        // Scrolling to the adapter's last position brings the end of the list into view, and that
        // is what asks for the next page.
        list.scrollToPosition(adapter(list).getItemCount() - 1);
        // Eleven items in all means the second page brought exactly one more.
        waitFor("the second page", () -> adapter(list).getData().size() == 11);
        // The eleventh item's row has to be scrolled into view before texts can read it, since
        // only bound rows have views.
        list.scrollToPosition(10);
        waitFor("the last item shown", () -> texts(list).contains(last));
    }

    /**
     * Playing a short video is counted once on the server. Its position, 120000 ms, must survive a
     * trip to full screen and back. The share dialog's copy button puts the video's page link on
     * the clipboard.
     */
    @Test
    public void shortVideoPlaysIsCountedKeepsItsPlaceInFullScreenAndIsShared() {
        // Without WiFi reported, the players would stop to ask about mobile data.
        onWifi();
        // Kept as a controller rather than shown through AppDriver, so the test can pause and
        // resume this screen around the full-screen one.
        ActivityController<WeiKeActivity> screen = AppDriver.build(WeiKeActivity.class, new Intent(app(), WeiKeActivity.class)).setup();
        RecyclerView videos = screen.get().findViewById(R.id.rcv_weike);
        waitFor("the videos", () -> adapter(videos) != null && adapter(videos).getData().size() == 2);
        // This is the baseline read_count of the first video's record, taken before the tap.
        int counted = readCount("dp-v1");
        tapRow(videos, 0, R.id.iv_bofang);
        View row = videos.findViewHolderForAdapterPosition(0).itemView;
        // WeiKeAdapter.player is a static field shared by the adapter's rows, so it is polled here
        // rather than read from the row.
        waitFor("the video to play", () -> WeiKeAdapter.player != null && WeiKeAdapter.player.isPlaying());
        assertEquals("CCVID0001", text(row, R.id.videoNameText));
        assertEquals("10:00", text(row, R.id.videoDuration));
        // Exactly one more read is expected from one play.
        waitFor("the play to be counted", () -> readCount("dp-v1") == counted + 1);

        // 120000 ms is two minutes, so the full screen must show 02:00.
        drag(row.findViewById(R.id.skbProgress), 120000);
        assertEquals(120000, WeiKeAdapter.player.getCurrentPosition());
        tap(videos, row.findViewById(R.id.iv_fullscreen));
        Intent full = nextStarted();
        assertEquals(FullScreenActivity.class.getName(), full.getComponent().getClassName());
        // Pausing the list screen by hand matches what the platform does when the full-screen
        // activity covers it.
        screen.pause();
        ActivityController<FullScreenActivity> fullScreen = AppDriver.build(FullScreenActivity.class, full).setup();
        // The full-screen player continues at the list player's position.
        assertEquals("02:00", text(fullScreen.get().getWindow().getDecorView(), R.id.playDuration));
        fullScreen.get().onBackPressed();
        // The full-screen controller is driven through pause, stop and destroy, so the list screen
        // resumes after a normal close.
        fullScreen.pause().stop().destroy();
        screen.resume();
        // After resume the shared player is still running, at the same 120000 ms.
        assertTrue(WeiKeAdapter.player.isPlaying());
        assertEquals(120000, WeiKeAdapter.player.getCurrentPosition());
        // The row's elapsed-time text updates on its own schedule, so it is waited for rather than
        // read at once.
        waitFor("the row's time", () -> "02:00".equals(text(row, R.id.playDuration)));

        // Row 1 is the second video, dp-v2, whose page link the copy button must place on the
        // clipboard.
        tapRow(videos, 1, R.id.rv_weike_share);
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        click(share.findViewById(R.id.rv_share_copy));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://h5.example/video/dp-v2.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // This is the baseline read count of dp-v2 before its own player screen opens.
        int pushed = readCount("dp-v2");
        // statisticTimes set to true is the extra under which the count is expected to rise by one
        // below.
        CcVidioAvtivity video = AppDriver.show(new Intent(app(), CcVidioAvtivity.class).putExtra("videoId", "CCVID0002")
                .putExtra("videoName", "报表勾稽关系速记").putExtra("video_record_id", "dp-v2").putExtra("statisticTimes", true));
        assertEquals("报表勾稽关系速记", text(video.getWindow().getDecorView(), R.id.top_bar_tv_title));
        waitFor("the video to start", () -> "10:00".equals(text(video.getWindow().getDecorView(), R.id.tv_cc_vidio_duration)));
        waitFor("the play to be counted", () -> readCount("dp-v2") == pushed + 1);
    }

    /**
     * The experience school shows two tabs of items. The second tab holds one group, which expands
     * into its lessons when tapped, and tapping a lesson plays it in the shared player area.
     */
    @Test
    public void experienceSchoolListsItsItemsByTabAndPlays() {
        onWifi();
        MediaPlayActivity school = AppDriver.show(new Intent(app(), MediaPlayActivity.class));
        // Robolectric does not create surfaces by itself, so the callbacks are fired by hand for
        // the player to get its surface.
        surfaceCreated(school.findViewById(R.id.playerSurfaceView));
        FixedIndicatorView tabs = school.findViewById(R.id.fragment_cc_indicator);
        // The tab views appear only after the tab titles have loaded, so two children mean both
        // titles are in.
        waitFor("the tabs", () -> tabs.getChildCount() == 2);
        assertEquals(Arrays.asList("会计入门", "实操技巧"), texts(tabs));
        RecyclerView first = tabList(school, 0);
        assertTrue(texts(first).containsAll(Arrays.asList("认识会计这份工作", "会计科目与账户")));

        click(tabs.getChildAt(1));
        RecyclerView second = tabList(school, 1);
        // Before it is expanded, the second tab holds just its single group row.
        assertEquals(1, second.getAdapter().getItemCount());
        tapRow(second, 0, 0);
        // After the tap the group's lessons are added below it, so the lesson's title becomes
        // visible.
        waitFor("the lessons of the group", () -> texts(second).contains("增值税申报"));
        // Row 1 is the first lesson under the expanded group.
        tapRow(second, 1, 0);
        View player = school.findViewById(R.id.rl_play);
        // The name is set once the lesson has started, so it is waited for rather than read at
        // once.
        waitFor("the lesson to play", () -> "增值税申报".equals(text(player, R.id.videoNameText)));
        assertEquals("10:00", text(player, R.id.videoDuration));
    }

    /**
     * The study centre lists three courses and a notice. A recorded course opens RecordActivity.
     * The live course's details list the lessons of a day, where live, replay and material rows
     * each open their own screen, and the top-bar menu leads to leaving a class.
     */
    @Test
    public void studyCentreOpensCoursesTimetableMaterialsAndLessons() {
        StudyCenterActivity centre = AppDriver.show(new Intent(app(), StudyCenterActivity.class));
        RecyclerView courses = centre.findViewById(R.id.rcv_studyCenter);
        // The list's item count includes nothing beyond the three courses here.
        waitFor("the courses", () -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 3);
        // rowTexts scrolls each row into view first, because texts of the list alone would miss
        // unbound rows.
        assertTrue(rowTexts(courses).containsAll(Arrays.asList("初级会计直播班", "中级会计录播课", "税法基础直播班")));
        assertEquals("6月12日晚第2讲直播，请准时进入直播间", text(centre.getWindow().getDecorView(), R.id.tv_study_center_notify_msg));
        tapRow(courses, 1, 0);
        Intent recorded = nextStarted();
        assertEquals(RecordActivity.class.getName(), recorded.getComponent().getClassName());
        // 502 is the order id of the recorded course in row 1.
        assertEquals("502", recorded.getStringExtra("orderId"));

        ClassDetailsActivity details = openLessonsOfJune12(courses);
        RecyclerView list = ((ScheduleLayout) details.findViewById(R.id.slSchedule)).getSchedulerRecyclerView();
        // The day's rows mix the class title, both lessons, their state labels and the material
        // row at the end.
        assertTrue(rowTexts(list).containsAll(Arrays.asList("初级会计直播1班", "第1讲 会计要素", "第2讲 会计等式", "观看回放", "正在直播", "资料预览")));

        // Rows are looked up by classplanLiveId, because their positions depend on how the day's
        // list is built.
        tapRow(list, rowOf(list, "CL12"), R.id.tv_class_table_go);
        Intent live = nextStarted();
        assertEquals(LivePlayActivity.class.getName(), live.getComponent().getClassName());
        // The live screen receives its room as a serialized LiveInfoBean extra.
        LiveInfoBean room = (LiveInfoBean) live.getSerializableExtra("LiveInfoBean");
        assertEquals("LIVE12", room.getLivenum());
        assertEquals("gensee.example", room.getGenseeDomainName());
        // CL11 is over, so its row leads to the replay screen rather than the live room.
        tapRow(list, rowOf(list, "CL11"), R.id.tv_class_table_go);
        Intent replay = nextStarted();
        assertEquals(PlayBackActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("VOD11", ((PlayBackInfo) replay.getSerializableExtra("PlayBackInfo")).getVodId());

        // The last row is the item type that carries two buttons; hope_2 opens the material
        // preview and hope_1 opens the download dialog.
        tapRow(list, adapter(list).getData().size() - 1, R.id.rv_classdetails_y_hope_2);
        // Here the started intent is actually opened, unlike the intents above that were only
        // inspected.
        PreViewActivity preview = AppDriver.show(nextStarted());
        RecyclerView files = preview.findViewById(R.id.rcv_preview);
        waitFor("the material", () -> files.getAdapter() != null && texts(files).contains("课后练习"));
        assertEquals("第1讲课件", text(preview.getWindow().getDecorView(), R.id.top_bar_tv_title));
        // The preview lists group headers and items together; row 1 is the first item under the
        // first header.
        assertTrue(texts(files).containsAll(Arrays.asList("课件", "第1讲 PPT", "第1讲 板书", "习题")));
        tapRow(files, 1, 0);
        assertEquals("http://h5.example/material/m11/ppt.html", nextStarted().getStringExtra("url"));

        // The click on tv_classdetails_start must succeed, because click asserts that performClick
        // was handled.
        click(details.findViewById(R.id.tv_classdetails_start));
        click(details.findViewById(R.id.iv_class_table_topbar_right));
        // Robolectric keeps the last popup that was shown, which is how the menu is reached
        // without a view reference.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        click(menu.getContentView().findViewById(R.id.rv_pop_classDetails));
        assertEquals(DropSchoolActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Choosing the menu entry both starts DropSchoolActivity and dismisses the popup.
        assertFalse(menu.isShowing());
    }

    /** The class details' live lesson joins its live room; a message goes through the room, a blank one nowhere. */
    @Test
    public void liveLessonFromClassDetailsChatsThroughItsRoom() {
        // WiFi is reported so the live room can start without a mobile-data question.
        onWifi();
        StudyCenterActivity centre = AppDriver.show(new Intent(app(), StudyCenterActivity.class));
        RecyclerView courses = centre.findViewById(R.id.rcv_studyCenter);
        waitFor("the courses", () -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 3);
        RecyclerView list = ((ScheduleLayout) openLessonsOfJune12(courses).findViewById(R.id.slSchedule)).getSchedulerRecyclerView();
        tapRow(list, rowOf(list, "CL12"), R.id.tv_class_table_go);
        // This time the live room is opened from the intent, so the join reaches Player.
        LivePlayActivity live = AppDriver.show(nextStarted());
        // lastJoined records the room number of the last join, LIVE12 for CL12.
        assertEquals("LIVE12", Player.lastJoined().getNumber());
        ListView chat = live.findViewById(R.id.lv_liveplay_chat);
        EditText input = live.findViewById(R.id.et_liveplay_chat);
        input.setText("老师，板书看不清");
        click(live.findViewById(R.id.sendBtn));
        // The chat shows the sender's name before the message, so the joined lines are searched
        // for the whole entry.
        waitFor("the room's chat", () -> String.join("\n", texts(chat)).contains("小明: 老师，板书看不清"));
        // A sent message empties the input field.
        assertEquals("", input.getText().toString());
        input.setText("  ");
        click(live.findViewById(R.id.sendBtn));
        // A blank message adds no chat line, so the one earlier message is still the only one.
        assertEquals(1, chat.getAdapter().getCount());
        // A blank message is not sent, and the input keeps its spaces.
        assertEquals("  ", input.getText().toString());
    }

    /**
     * From the study centre's live course to its details, and through its timetable to the lessons of
     * 2024-06-12, the day of its first lesson: the timetable hands the day back to the details.
     */
    private static ClassDetailsActivity openLessonsOfJune12(RecyclerView courses) {
        // Row 0 of the study centre is the live course.
        tapRow(courses, 0, 0);
        ClassDetailsActivity details = AppDriver.show(nextStarted());
        RecyclerView list = ((ScheduleLayout) details.findViewById(R.id.slSchedule)).getSchedulerRecyclerView();
        // Before a day is chosen, the list shows the classDetails_none text for today.
        waitFor("today's lessons", () -> texts(list).contains(details.getString(R.string.classDetails_none)));
        // The month argument is 5 for June here, matching the 2024-06-12 of this helper's comment.
        // The first lesson's day and the day a week later must both carry a calendar hint.
        assertTrue(CalendarUtils.getInstance(details).hasTaskHint(2024, 5, 12));
        assertTrue(CalendarUtils.getInstance(details).hasTaskHint(2024, 5, 19));
        click(details.findViewById(R.id.tv_classdetails_schedulecode));
        // The intent is kept, because receiveResult below must be matched to this same request.
        Intent timetableIntent = nextStarted();
        ClassTableActivity timetable = AppDriver.show(timetableIntent);
        RecyclerView table = timetable.findViewById(R.id.rcv_class_table);
        waitFor("the timetable", () -> table.getAdapter() != null && texts(table).contains("初级会计直播1班"));
        // Tapping the class row expands its lessons under it.
        tapRow(table, 0, 0);
        waitFor("the lessons of the class", () -> texts(table).contains("第3讲 借贷记账法"));
        // Row 1, directly under the class row, is the first lesson.
        assertTrue(texts(table.findViewHolderForAdapterPosition(1).itemView).contains("第1讲 会计要素"));
        // Tapping the lesson title chooses its day and finishes the timetable with a result.
        tapRow(table, 1, R.id.tv_class_table_title);
        assertTrue(timetable.isFinishing());
        // Robolectric does not deliver activity results by itself, so the timetable's result code
        // and intent are handed to the details screen here.
        shadowOf(details).receiveResult(timetableIntent, shadowOf(timetable).getResultCode(), shadowOf(timetable).getResultIntent());
        // The header switches to the chosen lesson's month, June 2024.
        assertEquals("2024年6月课程", text(details.getWindow().getDecorView(), R.id.tv_classdetails_kecheng));
        // The day's rows arrive asynchronously. More than two rows, ending with the 你希望页面 type,
        // show that the day's lessons are complete; the material and download tests rely on that
        // final row.
        waitFor("the lessons of the day", () -> adapter(list).getData().size() > 2
                && ((ClassDetailsBean) adapter(list).getData().get(adapter(list).getData().size() - 1)).getItemType() == ClassDetailsType.你希望页面.ordinal());
        return details;
    }

    /** The row of the lesson in the course details. */
    private static int rowOf(RecyclerView list, String classplanLiveId) {
        // Searches the day's data in order and returns the first match.
        for (int i = 0; i < adapter(list).getData().size(); i++) {
            if (classplanLiveId.equals(((ClassDetailsBean) adapter(list).getData().get(i)).getClassplanLiveId())) {
                return i;
            }
        }
        // A missing id fails the test, with the id as the message.
        throw new AssertionError(classplanLiveId);
    }

    /**
     * A recorded lesson plays and is logged once. It can be sought to 05:00, paused and restarted
     * with the big button. When reopened it resumes at 300000 ms, and after being played to its
     * end at 600000 ms it starts from 0 again.
     */
    @Test
    public void recordedLessonPlaysWithItsControllerAndResumesWhereItWasLeft() {
        onWifi();
        // This is the baseline number of logged plays for record R2.
        int played = plays("R2");
        ActivityController<RecordActivity> first = playRecorded("第二章 存货");
        PolyvVideoView video = first.get().findViewById(R.id.polyv_video_view);
        View controller = first.get().findViewById(R.id.polyv_player_media_controller);
        assertEquals("pv_r2", video.getCurrentVideoId());
        assertTrue(video.isPlaying());
        // In the controller's texts, 00:00 is the elapsed time, 10:00 the length and 全屏 the
        // full-screen label.
        assertEquals(Arrays.asList("00:00", "10:00", "全屏"), texts(controller));
        waitFor("the play to be logged", () -> plays("R2") == played + 1);

        // The controller's first SeekBar is its progress bar; 300000 ms is five minutes, hence
        // 05:00.
        drag(first(controller, SeekBar.class), 300000);
        assertEquals(Arrays.asList("05:00", "10:00", "全屏"), texts(controller));
        // The controller's first ImageView, in layout order, is taken as its play and pause
        // button.
        click(first(controller, ImageView.class));
        assertFalse(video.isPlaying());
        View bigStart = first.get().findViewById(R.id.iv_study_play_startBtn_big);
        assertEquals(View.VISIBLE, bigStart.getVisibility());
        click(bigStart);
        assertTrue(video.isPlaying());
        // Destroying the screen is what lets the reopened lesson pick up the position where it was
        // left.
        first.pause().stop().destroy();

        ActivityController<RecordActivity> again = playRecorded("第二章 存货");
        PolyvVideoView resumed = again.get().findViewById(R.id.polyv_video_view);
        // 300000 ms is the position left at the seek above.
        assertEquals(300000, resumed.getCurrentPosition());
        // One second of clock lets the controller refresh its elapsed text to the restored
        // position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("05:00", texts(again.get().findViewById(R.id.polyv_player_media_controller)).get(0));
        // 600000 ms equals the lesson's 10:00 length, so the seek puts the player in its completed
        // state.
        drag(first(again.get().findViewById(R.id.polyv_player_media_controller), SeekBar.class), 600000);
        assertTrue(resumed.isCompletedState());
        again.pause().stop().destroy();

        ActivityController<RecordActivity> fromStart = playRecorded("第二章 存货");
        // After a completed play, the lesson starts again from 0 rather than resuming at the end.
        assertEquals(0, ((PolyvVideoView) fromStart.get().findViewById(R.id.polyv_video_view)).getCurrentPosition());
        fromStart.pause().stop().destroy();
    }

    /** Opens the recorded course as the study centre does and plays the lesson of its list. */
    private static ActivityController<RecordActivity> playRecorded(String lesson) {
        // These extras are the course title and order id that the study centre passes for its
        // recorded course row.
        ActivityController<RecordActivity> screen = AppDriver.build(RecordActivity.class,
                new Intent(app(), RecordActivity.class).putExtra("title", "中级会计录播课").putExtra("orderId", "502")).setup();
        RecyclerView lessons = screen.get().findViewById(R.id.rcv_study_play);
        waitFor("the lessons", () -> lessons.getAdapter() != null && texts(lessons).contains(lesson));
        assertEquals("中级会计录播课", text(screen.get().getWindow().getDecorView(), R.id.top_bar_tv_title));
        // Only rows with bound views are checked; a null holder is skipped, so the lesson must be
        // on screen after loading.
        for (int i = 0; i < lessons.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = lessons.findViewHolderForAdapterPosition(i);
            if (row != null && texts(row.itemView).contains(lesson)) {
                // The lesson is started from the row's state view, whose text then switches to the
                // playing string.
                tapRow(lessons, i, R.id.tv_study_play_state_lv2);
                assertTrue(texts(lessons.findViewHolderForAdapterPosition(i).itemView).contains(screen.get().getString(R.string.playing)));
                return screen;
            }
        }
        // If no bound row shows the lesson, the test fails with the lesson's name.
        throw new AssertionError(lesson);
    }

    /** How often the user started the recorded lesson, by the server's log. */
    private static int plays(String recordId) {
        // Counts the entries in the store's learning plays array whose recordId matches; zero when
        // there is none.
        int count = 0;
        // Holds the store's lock while reading, as every store read in this class does.
        synchronized (AppDriver.server().store()) {
            for (JsonElement e : AppDriver.server().store().object("learning").getAsJsonArray("plays")) {
                count += e.getAsJsonObject().get("recordId").getAsString().equals(recordId) ? 1 : 0;
            }
        }
        return count;
    }

    /**
     * A replay of CL11 shows its one-hour length and chat history. It pauses and resumes through
     * the big play button and seeks to the half-hour. Picking the third speed closes the drawer
     * and leaves that speed highlighted when the drawer is opened again.
     */
    @Test
    public void replayPlaysPausesSeeksChangesSpeedAndShowsTheChat() {
        onWifi();
        // The replay info is fetched with the logged-in user's token, through the app's own
        // HttpMethods.
        String token = app().getAccess_token();
        HttpMethods http = StudentApplication.getAppComponent().httpMethods();
        // The recording's chat is registered under VOD11 before the screen opens, so the history
        // is there when the replay loads.
        VodSite.putRecording("VOD11", new ArrayList<DocInfo>(), Arrays.asList(new ChatMsg("张老师", "同学们好，开始上课", 1718154000L),
                new ChatMsg("小红", "老师好", 1718154060L)), new ArrayList<QAMsg>());
        // toBlocking().first() waits for the request on this thread, so the bean is ready before
        // the screen is built.
        PlayBackInfo replay = http.getReplayInfo(token, "CL11").toBlocking().first().getData();
        ActivityController<PlayBackActivity> screen = AppDriver.build(PlayBackActivity.class,
                new Intent(app(), PlayBackActivity.class).putExtra("PlayBackInfo", replay)).setup();
        View root = screen.get().getWindow().getDecorView();
        // The length text appears once the replay has loaded; 01:00:00 is one hour.
        waitFor("the replay", () -> "01:00:00".equals(text(root, R.id.tv_playback_doc_videoDuration)));
        assertEquals("第1讲 会计要素", text(root, R.id.top_bar_tv_title));
        RecyclerView chat = root.findViewById(R.id.rcv_playback_chatlog);
        waitFor("the chat history", () -> chat != null && texts(chat).containsAll(Arrays.asList("张老师", "同学们好，开始上课", "小红", "老师好")));

        // Clicking the small play button while the replay is playing pauses it, which shows the
        // big play button.
        click(root.findViewById(R.id.lv_playback_play));
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_playback_big_play).getVisibility());
        click(root.findViewById(R.id.iv_playback_big_play));
        assertEquals(View.GONE, root.findViewById(R.id.iv_playback_big_play).getVisibility());
        // 1800000 ms is thirty minutes, hence 00:30:00.
        drag(root.findViewById(R.id.seekbar_playback_doc), 1800000);
        assertEquals("00:30:00", text(root, R.id.tv_playback_doc_playDuration));

        DrawerLayout drawer = root.findViewById(R.id.playback_drawer);
        click(root.findViewById(R.id.playback_tv_speed));
        // The drawer slides open with an animation that runs only as frames are drawn, hence
        // settle before checking that it is open.
        settle(root);
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        RecyclerView speeds = root.findViewById(R.id.playback_speed_rcv);
        // Row 2 is the third speed, which is labelled 1.5倍.
        tapRow(speeds, 2, 0);
        settle(root);
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
        // Choosing a speed must not close the screen itself, only the drawer.
        assertFalse(screen.get().isFinishing());
        click(root.findViewById(R.id.playback_tv_speed));
        settle(root);
        TextView fast = speeds.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_speed_tv);
        assertEquals("1.5倍", fast.getText().toString());
        // The chosen speed is shown in the item_speed_h colour.
        assertEquals(ContextCompat.getColor(app(), R.color.item_speed_h), fast.getCurrentTextColor());
        screen.pause();
        // Work posted during pause is run before the screen is stopped and destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        screen.stop().destroy();
    }

    /**
     * A request to leave a class needs a class type, two times and a reason. Without a reason it
     * is refused with a toast and nothing is stored. With a reason it is stored for user plan
     * 1001, the form is cleared, and the request appears in the log, where it can be withdrawn.
     */
    @Test
    public void leavingAClassIsRequestedRefusedWithoutAReasonLoggedAndWithdrawn() {
        DropSchoolActivity leave = AppDriver.show(new Intent(app(), DropSchoolActivity.class));
        // The two fragments are the request form, at index 0, and the log, at index 1.
        waitFor("the forms", () -> leave.getSupportFragmentManager().getFragments().size() == 2);
        View form = leave.getSupportFragmentManager().getFragments().get(0).getView();
        click(form.findViewById(R.id.lv_drop_school_choose_classType));
        waitFor("the class types", () -> ShadowDialog.getLatestDialog() instanceof ChooseClassTypeDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog types = ShadowDialog.getLatestDialog();
        RecyclerView typeList = types.findViewById(R.id.rcv_choose_class_type_dialog);
        // The dialog lists the user's two courses followed by a cancel row.
        assertEquals(Arrays.asList("初级会计直播班", "中级会计录播课", "取消"), rowTexts(typeList));
        tapRow(typeList, 0, 0);
        assertFalse(types.isShowing());
        assertEquals("初级会计直播班", text(form, R.id.tv_drop_school_fragment_classType));
        // The wheels are set in layout order: year, month, day, hour and minute. The month is
        // given as shown, so 3 appears as 03.
        pickTime(form.findViewById(R.id.lv_drop_school_choose_drop_time), 2025, 3, 1, 9, 0);
        pickTime(form.findViewById(R.id.lv_drop_school_choose_resume_time), 2025, 5, 1, 9, 0);
        assertEquals("2025-03-01 09:00", text(form, R.id.tv_drop_school_fragment_start_time));

        // This is the size of the user's stored list before submitting, also used as the position
        // of the new request.
        int stored = stops().size();
        click(form.findViewById(R.id.tv_drop_school_fragment_go));
        assertEquals(leave.getString(R.string.dropschool_des_none), ShadowToast.getTextOfLatestToast());
        // The refused request left the store unchanged.
        assertEquals(stored, stops().size());

        ((EditText) form.findViewById(R.id.editview_drop_school_fragment_stopCause)).setText("外派出差两个月");
        click(form.findViewById(R.id.tv_drop_school_fragment_go));
        waitFor("the request to be saved", () -> stops().size() == stored + 1);
        // The new request is the last in stored order, at the old size as its index.
        JsonObject stop = stops().get(stored).getAsJsonObject();
        assertEquals("1001", stop.get("userplanId").getAsString());
        assertEquals("外派出差两个月", stop.get("stopCause").getAsString());
        ViewPager pages = leave.findViewById(R.id.viewpager_drop_school);
        // After a successful request the pager moves to the log and the form's class type is
        // emptied.
        waitFor("the log", () -> pages.getCurrentItem() == 1 && "".equals(text(form, R.id.tv_drop_school_fragment_classType)));
        RecyclerView log = leave.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rcv_drop_school);
        waitFor("the request in the log", () -> log.getAdapter() != null && log.getAdapter().getItemCount() == stored + 1);
        // The new row may be off screen, so it is scrolled into view and waited for before
        // reading.
        log.scrollToPosition(stored);
        waitFor("the row", () -> log.findViewHolderForAdapterPosition(stored) != null);
        List<String> row = texts(log.findViewHolderForAdapterPosition(stored).itemView);
        assertTrue(row.containsAll(Arrays.asList("初级会计直播班", "审核中", "休学时间 2025-03-01 09:00", "复课时间 2025-05-01 09:00", "外派出差两个月")));

        tapRow(log, stored, R.id.rv_drop_school_log_framgment_cancel);
        // tv_sample_finish confirms the withdrawal in the dialog that the cancel button opens.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sample_finish));
        // Status 1 is the stored state of a withdrawn request, which the log shows as 已取消.
        waitFor("the request to be withdrawn", () -> stops().get(stored).getAsJsonObject().get("status").getAsInt() == 1);
        waitFor("the log to show it", () -> texts(log.findViewHolderForAdapterPosition(stored).itemView).contains("已取消"));
    }

    /**
     * A user without class types gets a toast and an empty log, and asking for the class types
     * again opens a loading dialog that the server's answer closes.
     */
    @Test
    public void noClassTypesToLeaveCloseTheLoadingDialog() {
        // This account has no class types that could be left.
        AppDriver.logIn("13800000002");
        DropSchoolActivity leave = AppDriver.show(new Intent(app(), DropSchoolActivity.class));
        // both forms answer first, as the log's answer closes the loading dialog they share
        waitFor("the first answers", () -> "没有获取到班型信息,请重试!".equals(ShadowToast.getTextOfLatestToast())
                && texts(leave).contains(leave.getString(R.string.study_drop_schoollog_none)));
        // Asking again shows the loading dialog, which becomes the latest dialog.
        click(leave.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_drop_school_choose_classType));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // the same toast again within 2.5 s is not shown: the closing dialog tells the answer
        waitFor("the answer to close the loading dialog", () -> !loading.isShowing());
    }

    /** Picks the day and time in the form's time picker and confirms. */
    private static void pickTime(View chooser, int... values) {
        // The chooser opens the picker dialog, which then becomes the latest dialog.
        click(chooser);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        // NumberPicker wheels are collected in layout order, and values are set in that order.
        collect(picker, NumberPicker.class, wheels);
        // Only as many wheels as values are set; passing more values than wheels would fail on
        // get.
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        click(picker.findViewById(R.id.tv_finish));
    }

    /** The requests to leave a class stored for the user (小明, id 1). */
    private static List<JsonElement> stops() {
        // Returns copies of the store's learning stops that belong to user_id 1.
        List<JsonElement> mine = new ArrayList<>();
        synchronized (AppDriver.server().store()) {
            for (JsonElement e : AppDriver.server().store().object("learning").getAsJsonArray("stops")) {
                if (e.getAsJsonObject().get("user_id").getAsInt() == 1) {
                    // Gson's deepCopy separates the returned elements from the store, so later
                    // writes don't change a list already taken.
                    mine.add(e.deepCopy());
                }
            }
        }
        return mine;
    }

    /**
     * The lesson's handout downloads through the download dialog, which shows at least one
     * progress text. It lands on disk at its full 262144 bytes, and a second tap opens it as a
     * PDF.
     */
    @Test
    public void materialDownloadsWithProgressToDiskAndOpens() throws Exception {
        // Storage permissions are granted up front, so the download goes ahead without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric's MimeTypeMap is empty, so the pdf type is added here for the open intent to
        // carry it.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        StudyCenterActivity centre = AppDriver.show(new Intent(app(), StudyCenterActivity.class));
        RecyclerView courses = centre.findViewById(R.id.rcv_studyCenter);
        waitFor("the courses", () -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 3);
        ClassDetailsActivity details = openLessonsOfJune12(courses);
        RecyclerView list = ((ScheduleLayout) details.findViewById(R.id.slSchedule)).getSchedulerRecyclerView();

        tapRow(list, adapter(list).getData().size() - 1, R.id.rv_classdetails_y_hope_1);
        waitFor("the download dialog", () -> ShadowDialog.getLatestDialog() instanceof DownloadDialog);
        DownloadDialog dialog = (DownloadDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // 262144 bytes divided by 1024 is 256, shown with two decimals as 256.00KB.
        assertEquals("256.00KB", text(dialog.getWindow().getDecorView(), R.id.tv_download_size));
        assertEquals("第1讲讲义.pdf", text(dialog.getWindow().getDecorView(), R.id.tv_download_file_path));
        String ok = details.getString(R.string.download_ok);
        // The first tap on OK starts the download; the same button opens the file once the text
        // shows the finished string.
        click(dialog.findViewById(R.id.tv_download_ok));
        List<String> shown = new ArrayList<>();
        // Ten seconds of wall clock are allowed, because the download runs off the main thread and
        // only posts its progress back.
        long end = System.currentTimeMillis() + 10000;
        // The main looper is stepped one task at a time, so each progress text can be seen before
        // the next one replaces it.
        while (!dialog.getText().contains(ok)) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                // When the main looper has nothing to run, a short sleep leaves the download
                // thread time to post more progress.
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            // Only changes are recorded, so each distinct dialog text appears once in order.
            if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(dialog.getText())) {
                shown.add(dialog.getText());
            }
            assertTrue("download finished", System.currentTimeMillis() < end);
        }
        // At least one of the texts seen must be a progress message with a size in bytes.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("正在为您下载中\\(.*B\\)")));
        // The file is saved under the SD path in kuaiDa/ziliao, using the file name that the
        // dialog showed.
        File file = new File(FileUtils.getSDPATH() + "/kuaiDa/ziliao/第1讲讲义.pdf");
        assertEquals(262144, file.length());
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).startsWith("第1讲讲义 会计要素"));

        // Now that the download has finished, the same OK button opens the file.
        click(dialog.findViewById(R.id.tv_download_ok));
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        // The intent's data path points at the downloaded file.
        assertEquals(file.getAbsolutePath(), open.getData().getPath());
    }

    /**
     * A user who has not bought the experience school sees the cover picture, gets a toast on
     * tapping an item, and nothing starts playing even after a second.
     */
    @Test
    public void experienceSchoolPlaysNothingForWhoHasNotBoughtIt() {
        AppDriver.logIn("13800000002");
        onWifi();
        MediaPlayActivity school = AppDriver.show(new Intent(app(), MediaPlayActivity.class));
        surfaceCreated(school.findViewById(R.id.playerSurfaceView));
        RecyclerView first = tabList(school, 0);
        assertEquals(View.VISIBLE, school.findViewById(R.id.iv_pic).getVisibility());
        tapRow(first, 0, 0);
        assertEquals("您还没购买课程", ShadowToast.getTextOfLatestToast());
        // A second of clock gives any delayed start its chance, so the empty name and 00:00 show
        // that nothing started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", text(school.findViewById(R.id.rl_play), R.id.videoNameText));
        assertEquals("00:00", text(school.findViewById(R.id.rl_play), R.id.videoDuration));
    }

    // --- helpers ---

    private static <T extends View> void collect(View root, Class<T> type, List<T> found) {
        // A matching view is added and not searched further, so views of the type nested inside it
        // are skipped.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            // Children are visited depth first in child order, which gives the layout order that
            // pickTime relies on.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
    }

    /** The first view of the type under the root, in layout order. */
    private static <T extends View> T first(View root, Class<T> type) {
        // The search is pre-order: the root itself, then each child's subtree in turn.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no view of the type exists under the root.
        return null;
    }

    /** The list of the experience school's tab. */
    private static RecyclerView tabList(MediaPlayActivity school, int tab) {
        // A tab's fragment is created lazily, so both its presence and its view are waited for.
        waitFor("tab " + tab, () -> school.getSupportFragmentManager().getFragments().size() > tab
                && school.getSupportFragmentManager().getFragments().get(tab).getView() != null);
        RecyclerView list = school.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rv);
        // At least one laid-out child means the tab's items have been bound.
        waitFor("the items of tab " + tab, () -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /** The platform has made the surface of the view, as it does when the screen shows. */
    private static void surfaceCreated(SurfaceView view) {
        // Robolectric hands out a FakeSurfaceHolder that keeps the callbacks registered on the
        // view.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        // The callbacks are copied first, so a callback that registers or removes callbacks cannot
        // disturb the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
    }

    /** The phone is on WiFi, so players start without asking about mobile data. */
    private static void onWifi() {
        // Makes WiFi the active network, reported as connected.
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Returns the read_count of the store's dailypush record with the given _id, and fails the
     * test if there is none.
     */
    private static int readCount(String id) {
        synchronized (AppDriver.server().store()) {
            for (JsonElement e : AppDriver.server().store().list("dailypush")) {
                if (e.getAsJsonObject().get("_id").getAsString().equals(id)) {
                    return e.getAsJsonObject().get("read_count").getAsInt();
                }
            }
        }
        throw new AssertionError(id);
    }

    /**
     * Fails with a ClassCastException if the id's view is not a TextView, and with a
     * NullPointerException if it is absent.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The user drags the seek bar's thumb to the value and lets go. */
    private static void drag(SeekBar bar, int value) {
        // The listener is taken from the shadow and called directly, in the order a real drag
        // produces: start, progress from the user, stop.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(value);
        listener.onProgressChanged(bar, value, true);
        listener.onStopTrackingTouch(bar);
        // Work posted by the listener runs before the caller checks positions, such as the 120000
        // ms or 05:00 above.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast is unchecked; the lists this is used on are BaseQuickAdapter lists, whose getData()
     * the tests read.
     */
    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** A click on the view; ButterKnife takes the next click only after the main looper's turn. */
    private static void click(View view) {
        // performClick returns false when no click listener is set, so a view that ignores clicks
        // fails the test here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen's animations run to their end, frame by frame, as the display draws them. */
    private static void settle(View root) {
        // The root must already be laid out with a non-zero size, since createBitmap rejects zero
        // width or height.
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Fifty steps of 20 ms give one second of animation clock, with a draw after each step so
        // the drawer moves on each frame.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.draw(new Canvas(frame));
        }
    }

    /** The texts of all rows of the list, each scrolled into view. */
    private static List<String> rowTexts(RecyclerView list) {
        List<String> all = new ArrayList<>();
        // Each position is scrolled into view and waited for in turn, because only bound rows have
        // views to read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            final int position = i;
            list.scrollToPosition(position);
            waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
            all.addAll(texts(list.findViewHolderForAdapterPosition(position).itemView));
        }
        return all;
    }

    /** The next screen the app asks for, not shown. */
    private static Intent nextStarted() {
        // A one-element array carries the intent out of the lambda, which cannot assign a local
        // variable.
        final Intent[] started = new Intent[1];
        waitFor("a screen to be started",
                () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Taps the row at the adapter position, on its child view with the id (0: the row itself). */
    private static void tapRow(RecyclerView list, int position, int childId) {
        // The row is scrolled into view first, since an unbound position has no holder and no view
        // to tap.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // A child id of 0 taps the row itself; otherwise the child must exist in the row, or tap
        // gets a null target.
        tap(list, childId == 0 ? row : row.findViewById(childId));
    }

    /** A finger tap on the view, sent through the list as the screen would. */
    private static void tap(View parent, View target) {
        // Both locations are in window coordinates, so their difference is the target's offset
        // inside the parent.
        int[] origin = new int[2];
        int[] at = new int[2];
        parent.getLocationInWindow(origin);
        target.getLocationInWindow(at);
        // The tap lands on the target's centre: a target at x 100 of width 40, under a parent at x
        // 0, gives x = 100 - 0 + 20 = 120.
        float x = at[0] - origin[0] + target.getWidth() / 2f;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down event and then an up event 50 ms later, at the same point, make a tap rather than
        // a drag or a long press.
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Running the main looper afterwards lets the click handlers and their posted work
        // complete before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
