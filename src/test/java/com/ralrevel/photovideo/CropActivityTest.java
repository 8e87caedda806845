/*
 * Runs CropActivity under Robolectric the way UCrop starts it and checks both outcomes of the done
 * button. A 400 x 200 PNG is cut to 166:171 and scaled to fit 100 px. An output path whose folder
 * does not exist ends with UCrop.RESULT_ERROR and an error in the result intent. The crop helper
 * lets UCrop build its intent on a throwaway host, takes that intent from the host's shadow and
 * builds CropActivity from it, so the crop screen gets exactly the extras UCrop sets.
 */
package com.ralrevel.photovideo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.kevin.crop.UCrop;
import com.ralrevel.photovideo.activity.CropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    /**
     * This is the application cache folder: the input PNG and the successful output are written
     * here, and the failing output points below it.
     */
    private final File dir = RuntimeEnvironment.getApplication().getCacheDir();

    /**
     * Starts CropActivity the way SupervisorActivity does, with a 166:171 frame, at most 100 px.
     */
    private CropActivity crop(File input, File output) {
        // A blank Activity serves only as the caller on whose shadow UCrop.start records the
        // intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UCrop.of(Uri.fromFile(input), Uri.fromFile(output))
                .withAspectRatio(166, 171)
                .withMaxResultSize(100, 100)
                .withTargetActivity(CropActivity.class)
                .start(host);
        // UCrop only records the start on the host; nothing runs until that recorded intent is
        // built into a real CropActivity here.
        return Robolectric.buildActivity(CropActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void cutsToTheAspectWithinTheMaxSizeAndAnUnwritableOutputGivesTheError() throws Exception {
        File input = new File(dir, "wide.png");
        try (FileOutputStream out = new FileOutputStream(input)) {
            // The bitmap is 400 x 200, wider than 166:171, so the crop must trim the width while
            // keeping the full 200 px height.
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropActivity crop = crop(input, new File(dir, "cropImage.jpeg"));
        crop.findViewById(R.id.tv_crop_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // UCrop.getOutput reads the output Uri from the result intent, and decoding that file
        // checks the pixels actually written.
        Bitmap result = BitmapFactory.decodeFile(UCrop.getOutput(shadowOf(crop).getResultIntent()).getPath());
        assertEquals(97, result.getWidth()); // 194 x 200 is 166:171 of the 200 px height, halved to fit 100
        assertEquals(100, result.getHeight());

        // The input is the same, but the output folder is never created, so writing the cropped
        // file fails and the screen reports an error instead of RESULT_OK.
        crop = crop(input, new File(dir, "no/such/dir/cropImage.jpeg"));
        crop.findViewById(R.id.tv_crop_done).performClick();
        assertEquals(UCrop.RESULT_ERROR, shadowOf(crop).getResultCode());
        assertNotNull(UCrop.getError(shadowOf(crop).getResultIntent()));
    }
}
