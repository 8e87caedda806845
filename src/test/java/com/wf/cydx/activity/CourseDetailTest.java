/*
 * Covers the course detail screens: playing a joined course's first part, the play record sent on
 * pause and chapter tests that unlock parts. It also covers likes and favourites, joining free and
 * priced courses, handing over to the online screen and the face-check timer. setUp registers a
 * 60-second media entry for each video the fixtures use and collects every ShadowMediaPlayer
 * created, so playing can tell whether a given video has started. open keeps the
 * ActivityController in screen so tests can drive lifecycle steps such as pause, and it waits
 * until the course name shows.
 */
package com.wf.cydx.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.wf.cydx.R;
import com.wf.cydx.event.ChapterExamEvent;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Courses;

import static com.wf.cydx.TestSupport.await;
import static com.wf.cydx.TestSupport.loginAs;
import static com.wf.cydx.TestSupport.unreachable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CourseDetailTest {

    /**
     * This prefix is joined to part paths such as c101/1.mp4 to form each player's data source.
     */
    private static final String VIDEO = "http://video.example:8070/";
    /**
     * This list only grows, so a video counts as playing if any player ever made for it is now
     * STARTED.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private BackendServer backend;
    /**
     * This field holds the controller of the screen most recently built by open; each call
     * replaces it.
     */
    private ActivityController<? extends Activity> screen;

    @Before
    public void setUp() {
        backend = loginAs("13800000002");
        for (String video : new String[]{"c101/1.mp4", "c101/3.mp4", "c102/1.mp4", "c103/1.mp4", "c104/1.mp4"}) {
            // Each MediaInfo gives a 60000 ms duration and no preparation delay. Players therefore
            // prepare at once and report 60000 as the length, which appears as VEDIOLENGTH below.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO + video), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private boolean playing(String video) {
        return players.stream().anyMatch(p -> p.getState() == ShadowMediaPlayer.State.STARTED
                && DataSource.toDataSource(VIDEO + video).equals(p.getDataSource()));
    }

    private Activity open(Class<? extends Activity> screen, String id) {
        this.screen = Robolectric.buildActivity(screen, new Intent().putExtra("id", id)).setup();
        Activity activity = this.screen.get();
        TextView name = activity.findViewById(R.id.tv_course_name);
        // The course name stays empty until the detail reply is bound, so a non-empty name marks
        // the screen as loaded.
        await(() -> name.length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static TxVideoPlayerController controller(Activity activity) {
        NiceVideoPlayer player = activity.findViewById(R.id.nice_video_player);
        // The controller is taken to be the player's last child.
        return (TxVideoPlayerController) player.getChildAt(player.getChildCount() - 1);
    }

    @Test
    public void joinedCoursePlaysItsFirstPartAndPausingSendsThePlayRecord() {
        Activity activity = open(CourseDetailCommonPlayActivity.class, "c101");
        // The joined course c101 starts its first part by itself and hides the not-bought bar.
        await(() -> playing("c101/1.mp4"));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_buy).getVisibility());
        assertEquals("已加入", text(activity, R.id.tv_add_course));
        assertEquals("免费", text(activity, R.id.tv_price));
        assertEquals("好评率：87%", text(activity, R.id.tv_haopin));

        RecyclerView teachers = activity.findViewById(R.id.teacher_recyclerView);
        await(() -> teachers.getChildCount() == 1);
        teachers.getChildAt(0).performClick();
        // Tapping the teacher row starts a screen whose url extra is the teacher's page.
        assertEquals("http://page.example:8070/teacher/wang.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        // Advancing the main looper by 5 seconds moves the shadow player to 5000 ms. That position
        // is sent as RECORDLENGTH when the screen pauses, in a record for part cd101 under chapter
        // ch101.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        screen.pause();
        await(() -> Courses.record(backend, "u1002", "cd101") != null);
        JsonObject record = Courses.record(backend, "u1002", "cd101");
        assertEquals("ch101", record.get("CHAPTERID").getAsString());
        assertEquals("5000", record.get("RECORDLENGTH").getAsString());
        assertEquals("60000", record.get("VEDIOLENGTH").getAsString());
    }

    @Test
    public void lockedPartOffersItsChapterTestAndThePassedTestUnlocksIt() {
        Activity activity = open(CourseDetailCommonPlayActivity.class, "c101");
        ((View) activity.findViewById(R.id.radio_mulu)).performClick();
        // Tapping the catalog tab posts the fragment change, so the looper is idled before the
        // catalog is read from the container.
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListView catalog = (ExpandableListView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        // The catalog shows five rows, and row 1 must be drawn in the primary colour.
        await(() -> catalog.getChildCount() == 5);
        assertEquals(activity.getColor(R.color.colorPrimary), ((TextView) catalog.getChildAt(1)).getCurrentTextColor());

        // Row 4 is a locked part. Tapping it offers its chapter test in a dialog, and confirming
        // starts ExamChapterActivity for part cd201 without playing c101/3.mp4.
        catalog.performItemClick(catalog.getChildAt(4), 4, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent test = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExamChapterActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("cd201", test.getStringExtra("COURSEDETAILID"));
        assertFalse(playing("c101/3.mp4"));

        // A ChapterExamEvent, as a passing chapter report posts, unlocks the part, so the same tap
        // now plays its video.
        EventBus.getDefault().post(new ChapterExamEvent());
        catalog.performItemClick(catalog.getChildAt(4), 4, 0);
        await(() -> playing("c101/3.mp4"));
    }

    @Test
    public void likeAndFavouriteReachTheStandInAndShowInTheNextDetail() {
        Activity activity = open(CourseDetailCommonPlayActivity.class, "c101");
        // Tapping like raises the count from 1 to 2 once the backend replies.
        assertEquals("1", text(activity, R.id.tv_zan));
        activity.findViewById(R.id.iv_zan).performClick();
        await(() -> "2".equals(text(activity, R.id.tv_zan)));
        await(() -> playing("c101/1.mp4"));
        controller(activity).getIvFavor().performClick();
        // The favourite icon is checked by the resource it was created from, since drawables
        // cannot be compared directly.
        await(() -> shadowOf(controller(activity).getIvFavor().getDrawable()).getCreatedFromResId() == R.drawable.favored);

        // A second open of c101 loads the detail afresh, so the like count, liked icon and
        // favoured icon must come from the state the backend stored.
        Activity again = open(CourseDetailCommonPlayActivity.class, "c101");
        assertEquals("2", text(again, R.id.tv_zan));
        assertEquals(R.drawable.yizan, shadowOf(((ImageView) again.findViewById(R.id.iv_zan)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.favored, shadowOf(controller(again).getIvFavor().getDrawable()).getCreatedFromResId());

        // The one favourite is listed by name; a long press followed by confirming removes it and
        // empties the list.
        RecyclerView favourites = Robolectric.buildActivity(MyFavorActivity.class).setup().get().findViewById(R.id.recyclerView);
        await(() -> favourites.getChildCount() == 1);
        assertEquals("安全生产基础", ((TextView) favourites.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        favourites.getChildAt(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> favourites.getChildCount() == 0);
    }

    /** Joins through AddCourseActivity; returns it after the confirm's reply. */
    private Activity join(Activity detail) {
        detail.findViewById(R.id.tv_add_course).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        Activity add = Robolectric.buildActivity(AddCourseActivity.class, intent).setup().get();
        // Clearing earlier toasts lets the wait below end only on the toast from this confirm.
        ShadowToast.reset();
        add.findViewById(R.id.btn_confirm).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        return add;
    }

    @Test
    public void freeCourseJoinsAndPlaysWhileAPricedOneStaysLocked() {
        Activity free = open(CourseDetailCommonPlayActivity.class, "c102");
        // c102 is not joined, so the not-bought bar is visible and nothing plays.
        assertEquals(View.VISIBLE, free.findViewById(R.id.ll_no_buy).getVisibility());
        assertFalse(playing("c102/1.mp4"));
        Activity add = join(free);
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The join result is delivered by hand, as the system would when AddCourseActivity
        // finishes; the detail then plays and shows joined.
        shadowOf(free).receiveResult(new Intent(free, AddCourseActivity.class), Activity.RESULT_OK, null);
        await(() -> playing("c102/1.mp4"));
        assertEquals("已加入", text(free, R.id.tv_add_course));

        Activity priced = open(CourseDetailCommonPlayActivity.class, "c103");
        // Confirming the priced course c103 creates an order and shows the 199.00 price. The join
        // screen stays open, and a reopened detail stays locked.
        add = join(priced);
        assertEquals("199.00元", text(add, R.id.tv_price));
        assertEquals("订单已生成，支付完成后即可学习", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        Activity reopened = open(CourseDetailCommonPlayActivity.class, "c103");
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.ll_no_buy).getVisibility());
        assertFalse(playing("c103/1.mp4"));

        RecyclerView orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get().findViewById(R.id.recyclerView);
        // The new order is the fourth row, unpaid at the course's price.
        await(() -> orders.getChildCount() == 4);
        assertEquals("¥199.00 待支付", ((TextView) orders.getChildAt(3).findViewById(R.id.tv_right)).getText().toString());
    }

    @Test
    public void ccLineHandsOverToTheOnlineScreenWhichPlaysThePart() {
        loginAs("13800000001");
        Activity common = open(CourseDetailCommonPlayActivity.class, "c104");
        // Opening c104 in the common screen starts the online screen and finishes itself.
        Intent online = shadowOf(common).getNextStartedActivity();
        assertEquals(CourseDetailOnlineActivity.class.getName(), online.getComponent().getClassName());
        assertTrue(common.isFinishing());

        // The device's part: the video view's surface, there once the window has drawn.
        ActivityController<CourseDetailOnlineActivity> controller = Robolectric.buildActivity(CourseDetailOnlineActivity.class, online).create();
        Activity activity = controller.get();
        ((TextureView) activity.findViewById(R.id.tv_paly_video)).setSurfaceTexture(new SurfaceTexture(0));
        // postCreate(null) and visible() complete the steps setup() would run after create, now
        // with a surface already set on the video view.
        controller.start().postCreate(null).resume().visible();
        await(() -> playing("c104/1.mp4"));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_buy).getVisibility());

        // Paused by the user: a return to the screen does not play it again.
        activity.findViewById(R.id.iv_play).performClick();
        assertFalse(playing("c104/1.mp4"));
        // A full pause, stop, start and resume cycle must leave a video paused by the user still
        // paused.
        controller.pause().stop().start().resume();
        assertFalse(playing("c104/1.mp4"));

        // Turned, or its definitions asked for, while the detail cannot be had.
        unreachable(() -> {
            Activity early = Robolectric.buildActivity(CourseDetailOnlineActivity.class, online).setup().get();
            Configuration landscape = new Configuration(early.getResources().getConfiguration());
            landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
            early.onConfigurationChanged(landscape);
            early.findViewById(R.id.definition).performClick();
        });
        // The detail arriving before the video view's surface: the part is set up all the same.
        Robolectric.buildActivity(CourseDetailOnlineActivity.class, online).setup();
        await(() -> playing("c104/1.mp4"));
    }

    @Test
    public void aRedrawAfterJoiningKeepsOneFaceCheckTimer() {
        loginAs("13800000001");
        CourseDetailCommonPlayActivity activity = (CourseDetailCommonPlayActivity) open(CourseDetailCommonPlayActivity.class, "c101");
        await(() -> playing("c101/1.mp4"));
        // Calling onActivityResult with the add-course request code redraws the screen as a join
        // does, and playback starts again.
        activity.onActivityResult(activity.REQUEST_CODE_ADD_COURSE, Activity.RESULT_OK, null);
        await(() -> playing("c101/1.mp4"));
        ((NiceVideoPlayer) activity.findViewById(R.id.nice_video_player)).pause();
        // Idling 605 seconds runs every timer due by then. Draining all started intents and
        // counting FaceDetectExpActivity gives 1 only if the redraw left a single face-check
        // timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(605));
        int checks = 0;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            checks += FaceDetectExpActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, checks);
    }
}
