/*
 * Drives the offline class plan screen through a teacher's proxy sign-in and a supervisor's
 * photo-and-video report, against the backend that loginAs returns. Each test logs in, opens
 * CourseDetailOfflineActivity for plan p1 and waits for its session list. It then follows the
 * Intents that the screen starts, building StudyNumActivity, SupervisorActivity, CropActivity and
 * DuDaoUpdateActivity itself from those Intents. Results are read from toasts, row texts and the
 * records the backend keeps. The tall 400x2400dp screen keeps the rows these tests read by child
 * index laid out together.
 */
package com.wf.cydx.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrevel.photovideo.MediaRows;
import com.ralrevel.photovideo.activity.CropActivity;
import com.wf.cydx.R;
import com.wf.cydx.fragment.WebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;
import backend.Study;

import static com.wf.cydx.TestSupport.await;
import static com.wf.cydx.TestSupport.forgetFileProviderRoots;
import static com.wf.cydx.TestSupport.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ClassCourseTest {

    /**
     * The plan loads asynchronously, so this returns only once the adapter is set. Callers then
     * build rows through getAdapter().getView rather than reading child views.
     */
    private static ListView sessions(Activity plan) {
        ListView sessions = plan.findViewById(R.id.mylist_child_plan);
        await(() -> sessions.getAdapter() != null);
        return sessions;
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the returned screen's views
     * are attached and its first requests are sent.
     */
    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The id must name a TextView under view; any other view type makes the cast throw.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The students of a session, once listed. */
    private static RecyclerView students(Intent intent) {
        // A fresh StudyNumActivity is built for each intent, so the planSubId extra the caller
        // sets decides which session's students load. The wait holds until exactly two rows are
        // laid out.
        RecyclerView list = open(StudyNumActivity.class, intent).findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 2);
        return list;
    }

    @Test
    public void teacherProxySignsInUntilHalfAnHourAfterTheStartAndWithdrawsASignIn() {
        BackendServer backend = loginAs("13800000003");
        // Left for another app before the plan arrives (the stand-in holds its reply till then).
        ActivityController<CourseDetailOfflineActivity> screen;
        // While this block holds the backend's monitor, the screen is paused, its state saved and
        // stopped. The plan's reply therefore reaches a screen that is already stopped.
        synchronized (backend) {
            screen = Robolectric.buildActivity(CourseDetailOfflineActivity.class, new Intent().putExtra("id", "p1"))
                    .setup().pause().saveInstanceState(new Bundle()).stop();
        }
        CourseDetailOfflineActivity plan = screen.get();
        ListView sessions = sessions(plan);
        // The stopped screen is brought back only after the sessions are listed. The next line
        // then checks that a WebFragment still fills the container after a result arrived while
        // stopped.
        screen.start().resume();
        assertTrue(plan.getSupportFragmentManager().findFragmentById(R.id.container) instanceof WebFragment);
        // Session 0 is past the half-hour limit, so its sign-in button only shows the refusal
        // toast and starts no screen.
        sessions.getAdapter().getView(0, null, sessions).findViewById(R.id.txtQD).performClick();
        assertEquals("开课时间已超过半小时，无法代签", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(plan).getNextStartedActivity());
        // Session 1 is still within the limit, so its button carries the proxy sign-in label and
        // opens the student list for planSubId ps2.
        View later = sessions.getAdapter().getView(1, null, sessions);
        assertEquals("代签", text(later, R.id.txtQD));
        later.findViewById(R.id.txtQD).performClick();
        Intent intent = shadowOf(plan).getNextStartedActivity();
        assertEquals("ps2", intent.getStringExtra("planSubId"));
        RecyclerView list = students(intent);
        assertEquals("张三", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("未签到", text(list.getChildAt(0), R.id.tv_state));

        // putExtra changes the same intent, so the planSubId switches to ps1, a session whose
        // first student has already signed in with a recorded time.
        RecyclerView signed = students(intent.putExtra("planSubId", "ps1"));
        assertEquals("已签到 2020-01-01 08:55:00", text(signed.getChildAt(0), R.id.tv_state));
        // Withdrawing asks for confirmation first; only the yes button sends the request, and the
        // wait lasts until the row reads not signed in again.
        signed.getChildAt(0).findViewById(R.id.tv_withdraw).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        await(() -> "未签到".equals(text(signed.getChildAt(0), R.id.tv_state)));
    }

    private static void click(Activity activity, int id) {
        // Idling before the click runs pending layout and callbacks so the view is ready. Idling
        // after it runs what the click posts, such as a started activity or a toast.
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void supervisionTakesFourCroppedPhotosAndAVideoThenIsSaved() throws Exception {
        BackendServer backend = loginAs("13800000005");
        // Granting these permissions up front lets the camera and storage requests go ahead
        // without a permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        forgetFileProviderRoots();
        MediaRows.install();
        Activity plan = open(CourseDetailOfflineActivity.class, new Intent().putExtra("id", "p1"));
        sessions(plan);
        click(plan, R.id.btn_dudao_update);
        // The button's case falls through: the pictures screen, then the supervision on top.
        SupervisorActivity activity = (SupervisorActivity) open(SupervisorActivity.class, shadowOf(plan).getNextStartedActivity());
        // The same click also started DuDaoUpdateActivity. Its intent is kept unopened until the
        // end, where it shows the saved supervision state.
        Intent update = shadowOf(plan).getNextStartedActivity();
        assertEquals(DuDaoUpdateActivity.class.getName(), update.getComponent().getClassName());
        ((EditText) activity.findViewById(R.id.et_search)).setText("课堂秩序良好");
        ((EditText) activity.findViewById(R.id.et_jyijian)).setText("继续保持");

        ShadowActivity shadow = shadowOf(activity);
        // The four photo slots are filled in order; slot i reports its uploaded address in
        // imageAddress, imageAddress2, imageAddress3 and imageAddress4 respectively.
        int[] slots = {R.id.imagePic, R.id.imagePic2, R.id.imagePic3, R.id.imagePic4};
        for (int i = 0; i < 4; i++) {
            // The check runs just before the fourth slot is tapped. With three photos, submitting
            // must be refused with the toast asking for the back-to-front photo.
            if (i == 3) {
                click(activity, R.id.btn_submit);
                assertEquals("请上传从后往前拍照片", ShadowToast.getTextOfLatestToast());
            }
            click(activity, slots[i]);
            // The camera's part: the photo written where the app asked, then the result.
            ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
            // The capture result carries no data, so the app reads the file it named. A 300x200
            // JPEG is written to photo.jpeg in external storage before RESULT_OK is delivered.
            try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "photo.jpeg"))) {
                Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
            // A successful capture starts a crop screen for result. CropActivity is built from
            // that intent, its done button sets the result, and that code and intent are handed
            // back to the supervisor screen.
            ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
            Activity cropper = open(CropActivity.class, crop.intent);
            cropper.findViewById(R.id.tv_crop_done).performClick();
            shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
            if (i == 0) {
                // The next slot is tapped while this picture's upload is still on its way.
                activity.findViewById(slots[1]).performClick();
            }
            // The lambda below needs an effectively final copy of the loop index.
            int slot = i;
            // The address array is rebuilt on each poll so it sees the fields' current values. The
            // wait ends when slot i's upload address is set.
            await(() -> new String[]{activity.imageAddress, activity.imageAddress2, activity.imageAddress3, activity.imageAddress4}[slot] != null);
            // After the first upload, the tap made while it ran must not have filled slot 2. The
            // looper is idled and the camera request that tap queued is dropped, so the next pass
            // reads a fresh request.
            if (i == 0) {
                assertNull(activity.imageAddress2);
                ShadowLooper.idleMainLooper();
                shadow.getNextStartedActivityForResult();
            }
        }
        click(activity, R.id.btn_submit);
        // All four photos are in place but no video yet, so submitting is refused with the video
        // toast.
        assertEquals("请上传视频", ShadowToast.getTextOfLatestToast());

        MediaRows.add("dudao.mp4", "video/mp4", 20000);
        click(activity, R.id.iv_video);
        ShadowActivity.IntentForResult video = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, video.intent.getAction());
        // The video result's data is the external files content URI. The wait for the
        // upload-success toast shows the video was found and sent.
        shadow.receiveResult(video.intent, Activity.RESULT_OK, new Intent().setData(MediaStore.Files.getContentUri("external")));
        await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        click(activity, R.id.btn_submit);
        // A successful save finishes the supervision screen, so the wait ends once isFinishing
        // turns true.
        await(activity::isFinishing);

        // The record saved for plan p1 must carry the typed content and the logged-in user's name.
        JsonObject record = Study.supervision(backend, "p1");
        assertEquals("课堂秩序良好", record.get("SUPERVISOR_CONTENT").getAsString());
        assertEquals("管理员", record.get("USER_NAME").getAsString());
        // Each picture and video address, with the image host prefix removed, must name a file the
        // backend received. VIEDO1 is the key exactly as the record spells it.
        for (String key : new String[]{"PIR1", "PIR2", "PIR3", "PIR4", "VIEDO1"}) {
            assertTrue(backend.files.containsKey(record.get(key).getAsString().replace("http://img.example:8070/", "")));
        }
        // The intent kept from the first click now opens a screen that must read the plan's state
        // as supervised.
        Activity state = open(DuDaoUpdateActivity.class, update);
        await(() -> "督导状态：已督导".equals(text(state.getWindow().getDecorView(), R.id.tv_state)));
    }
}
