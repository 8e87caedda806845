/*
 * Drives the photo and video picker screens end to end over rows added with MediaRows. The tests
 * cover the multi-select limit, the preview's check box, the single-image picker, and the confirm
 * and edit paths for video. Each screen is built from the intent the previous screen started, so
 * the chain follows what the app actually passed along. Photo selections are read back from the
 * PhotoPicker singleton or from result intents. Video results arrive through the listener that
 * setUp registers, which copies the video path, cover path and origin tag into picked.
 */
package com.ralrevel.photovideo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.widget.CheckBox;

import com.ralrevel.photovideo.activity.PhotoPickerActivity;
import com.ralrevel.photovideo.activity.PhotoPickerOneActivity;
import com.ralrevel.photovideo.activity.PhotoPickerPreviewActivity;
import com.ralrevel.photovideo.activity.SelectVideoActivity;
import com.ralrevel.photovideo.activity.VideoEditActivity;
import com.ralrevel.photovideo.control.PhotoPicker;
import com.ralrevel.photovideo.fragment.PhotoPickerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import static com.wf.cydx.TestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {

    /**
     * The select listener fills this array with the video path, the cover path and then the from
     * tag; JUnit makes a new instance, and so a new array, for each test.
     */
    private final String[] picked = new String[3];

    @Before
    public void setUp() {
        // The provider must be registered before any picker screen queries media.
        MediaRows.install();
        // PhotoPicker is a process-wide singleton, so the listener is set again before each test
        // to point at this test's array.
        PhotoPicker.getInstance().setSelectVpListener((photos, videoPath, coverPath, type, fromTag) -> {
            picked[0] = videoPath;
            picked[1] = coverPath;
            picked[2] = fromTag;
        });
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void picksTwoPhotosAndRefusesAThird() throws Exception {
        String a = MediaRows.add("a.jpg", "image/jpeg", 0);
        String b = MediaRows.add("b.jpg", "image/jpeg", 0);
        MediaRows.add("v.mp4", "video/mp4", 1000);
        // Rows are added as a, b, v, c; newest first with the video hidden by ONLY_SHOW_TYPE
        // image, cells 0 to 2 hold c, b and a.
        String c = MediaRows.add("c.jpg", "image/jpeg", 0);
        PhotoPickerActivity picker = open(PhotoPickerActivity.class, new Intent().putExtra("ONLY_SHOW_TYPE", "image")
                .putExtra("MAX_COUNT", 2).putExtra("EXTRA_INTO_TYPE", true));
        // The loop clicks the selection overlay on c, b and then a; the third click goes past
        // MAX_COUNT 2 and must raise the toast.
        for (int i = 0; i < 3; i++) {
            MediaRows.cell(picker, i, R.id.v_selected).performClick();
        }
        assertEquals("最多只能选择2张", ShadowToast.getTextOfLatestToast());
        PhotoPickerFragment grid = (PhotoPickerFragment) picker.getSupportFragmentManager().findFragmentByTag("tag");
        // This checks the grid's own items, all three images newest first, not the selection.
        assertEquals(Arrays.asList(c, b, a), grid.getPhotoGridAdapter().getCurrentPhotoPaths());

        picker.findViewById(R.id.btn_select_vp).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result holds only c and b, the two clicks before the refused one.
        assertEquals(Arrays.asList(c, b), shadowOf(picker).getResultIntent().getStringArrayListExtra("SELECTED_PHOTOS"));
    }

    @Test
    public void previewCheckBoxAddsAndRemoves() throws Exception {
        String a = MediaRows.add("a.jpg", "image/jpeg", 0);
        PhotoPickerActivity picker = open(PhotoPickerActivity.class, new Intent().putExtra("EXTRA_INTO_TYPE", true));
        // Tapping the image itself rather than the v_selected overlay opens the preview for
        // result.
        MediaRows.cell(picker, 0, R.id.iv_show_photo).performClick();
        Intent previewIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
        PhotoPickerPreviewActivity preview = open(PhotoPickerPreviewActivity.class, previewIntent);

        CheckBox check = (CheckBox) preview.findViewById(R.id.cb_check);
        // The check box changes the picker's shared selection directly: the first click selects a,
        // the second clears it, and the third selects it again before confirming.
        check.performClick();
        assertEquals(Collections.singletonList(a), PhotoPicker.getInstance().getSelectedImages());
        check.performClick();
        assertTrue(PhotoPicker.getInstance().getSelectedImages().isEmpty());
        check.performClick();
        preview.findViewById(R.id.btn_select_vp).performClick();

        // This hands the preview's result code and intent back to the picker, which then sets its
        // own result carrying SELECTED_PHOTOS.
        shadowOf(picker).receiveResult(previewIntent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertEquals(Collections.singletonList(a), shadowOf(picker).getResultIntent().getStringArrayListExtra("SELECTED_PHOTOS"));
    }

    @Test
    public void previewKeepsThePickersMaximum() throws Exception {
        MediaRows.add("a.jpg", "image/jpeg", 0);
        String b = MediaRows.add("b.jpg", "image/jpeg", 0);
        PhotoPickerActivity picker = open(PhotoPickerActivity.class, new Intent().putExtra("MAX_COUNT", 1).putExtra("EXTRA_INTO_TYPE", true));
        // With MAX_COUNT 1, selecting cell 0 (b, the newest) fills the limit before the preview
        // opens on cell 1 (a).
        MediaRows.cell(picker, 0, R.id.v_selected).performClick();
        MediaRows.cell(picker, 1, R.id.iv_show_photo).performClick();
        PhotoPickerPreviewActivity preview = open(PhotoPickerPreviewActivity.class, shadowOf(picker).getNextStartedActivityForResult().intent);
        preview.findViewById(R.id.cb_check).performClick();
        assertEquals("最多只能选择1张", ShadowToast.getTextOfLatestToast());
        // The refused check leaves the selection as b alone, which shows that the preview used the
        // picker's maximum of 1.
        assertEquals(Collections.singletonList(b), PhotoPicker.getInstance().getSelectedImages());
    }

    @Test
    public void singleImagePickerReturnsHeadImage() throws Exception {
        MediaRows.add("a.jpg", "image/jpeg", 0);
        String b = MediaRows.add("b.jpg", "image/jpeg", 0);
        // The single picker opens with an empty intent and returns on the first tap, with no
        // confirm button.
        PhotoPickerOneActivity one = open(PhotoPickerOneActivity.class, new Intent());
        MediaRows.cell(one, 1, R.id.iv_show_photo).performClick(); // cell 0 is the camera

        assertEquals(Activity.RESULT_OK, shadowOf(one).getResultCode());
        // b is the newer row, so it sits at cell 1, right after the camera cell.
        assertEquals(b, shadowOf(one).getResultIntent().getStringExtra("headImage"));
    }

    @Test
    public void shortVideoIsConfirmed() throws Exception {
        // The duration is 30000 ms, below the 60 s limit that the long-video test goes past with
        // 90000.
        String video = MediaRows.add("short.mp4", "video/mp4", 30000);
        // A frame at time 0 gives the retriever a cover image, which picked[1] checks as a
        // non-empty file.
        ShadowMediaMetadataRetriever.addFrame(video, 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        PhotoPickerActivity picker = open(PhotoPickerActivity.class, new Intent().putExtra("FROM_WHERE", "publish"));
        MediaRows.cell(picker, 0, R.id.iv_show_photo).performClick();
        // The confirm screen is taken from getNextStartedActivity because it reports back through
        // the PhotoPicker listener, not through an activity result.
        SelectVideoActivity confirm = open(SelectVideoActivity.class, shadowOf(picker).getNextStartedActivity());
        confirm.findViewById(R.id.btn_finish).performClick();

        assertEquals(video, picked[0]);
        assertTrue(new File(picked[1]).length() > 0);
        assertEquals("publish", picked[2]);
        // Once the listener fires, the picker screen closes as well.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void longVideoGoesToEditingAndKeepsItsSamples() throws Exception {
        String video = MediaRows.add("long.mp4", "video/mp4", 90000);
        ShadowMediaMetadataRetriever.addFrame(video, 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        byte[] samples = "samples of the long video".getBytes();
        // The extractor serves these bytes as the track's samples, and the edited output is later
        // compared with them byte for byte.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video), MediaFormat.createVideoFormat("video/avc", 8, 8), samples);
        PhotoPickerActivity picker = open(PhotoPickerActivity.class, new Intent().putExtra("FROM_WHERE", "publish"));
        MediaRows.cell(picker, 0, R.id.iv_show_photo).performClick();
        SelectVideoActivity confirm = open(SelectVideoActivity.class, shadowOf(picker).getNextStartedActivity());
        confirm.findViewById(R.id.btn_finish).performClick();
        // At 90 s the video is over the limit, so finishing is refused with this toast, and the
        // edit entry is the way forward.
        assertEquals("视频超过60s，请编辑", ShadowToast.getTextOfLatestToast());

        confirm.findViewById(R.id.tv_video_edit).performClick();
        VideoEditActivity editor = open(VideoEditActivity.class, shadowOf(confirm).getNextStartedActivity());
        editor.findViewById(R.id.btn_video_edit_finish).performClick();
        // Editing writes the new file off the main thread, and await idles the main looper until
        // the listener has set the path.
        await(() -> picked[0] != null);

        assertArrayEquals(samples, Files.readAllBytes(new File(picked[0]).toPath()));
        assertTrue(new File(picked[1]).length() > 0);
        // All three screens in the chain close once the edited video is delivered.
        assertTrue(picker.isFinishing() && confirm.isFinishing() && editor.isFinishing());
    }
}
