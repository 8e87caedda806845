/*
 * Reads all its input from the launching Intent in onCreate, computes the crop and the scaling
 * there, and keeps the finished bitmap in a field until the done tap writes it. Every exit goes
 * through finish(). Success sets RESULT_OK with the output uri. A read or write error sets
 * UCrop.RESULT_ERROR with the exception. The back view sets no result at all.
 */
package com.ralrevel.photovideo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.kevin.crop.UCrop;
import com.ralrevel.photovideo.R;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * UCrop's target screen: shows the input image cut to the asked aspect ratio (centred) and scaled
 * down to at most the asked size, and on 完成 writes it as a jpg to the output uri.
 */
public class CropActivity extends AppCompatActivity implements View.OnClickListener {

    private Uri outputUri;
    private Bitmap cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        Intent intent = getIntent();
        outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Uri inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        // The input uri's path is decoded as a local file; null means the image could not be read,
        // and the screen closes with an error result.
        Bitmap source = BitmapFactory.decodeFile(inputUri.getPath());
        if (source == null) {
            setResultError(new FileNotFoundException("无法读取图片 " + inputUri));
            return;
        }
        // The aspect and max-size extras default to 0 when absent, so the launcher has to supply
        // positive values for the ratio and the scale below to make sense.
        float aspect = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0) / intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        // Finds the largest box with this ratio that fits inside the source: for 16:9 on
        // 4000x3000, width = min(4000, round(3000 * 1.778) = 5333) = 4000 and height = min(3000,
        // round(4000 / 1.778) = 2250) = 2250.
        int width = Math.min(source.getWidth(), Math.round(source.getHeight() * aspect));
        int height = Math.min(source.getHeight(), Math.round(source.getWidth() / aspect));
        // Capped at 1, so the image is only ever shrunk: with a 1920x1080 limit, min(1920 / 4000,
        // 1080 / 2250) = 0.48, which turns the 4000x2250 box into 1920x1080.
        float scale = Math.min(1f, Math.min((float) intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0) / width,
                (float) intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0) / height));
        // The offsets centre the box in the source; in the example they are (0, (3000 - 2250) / 2
        // = 375).
        cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        cropped = Bitmap.createScaledBitmap(cropped, Math.round(width * scale), Math.round(height * scale), true);

        ((ImageView) findViewById(R.id.iv_crop_image)).setImageBitmap(cropped);
        findViewById(R.id.tv_crop_done).setOnClickListener(this);
        findViewById(R.id.iv_crop_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_crop_done) {
            // try-with-resources closes the file on every path; a failure to open or write it ends
            // in setResultError.
            try (FileOutputStream out = new FileOutputStream(outputUri.getPath())) {
                // Always JPEG at quality 90, whatever extension the output path has.
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri));
                finish();
            } catch (IOException e) {
                setResultError(e);
            }
        } else {
            // Finishes without calling setResult, so the caller gets RESULT_CANCELED.
            finish();
        }
    }

    private void setResultError(Throwable error) {
        // The exception travels in the result Intent as a Serializable extra under
        // UCrop.EXTRA_ERROR.
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }
}
