/*
 * Shows a single-choice photo grid in a PhotoPickerOneFragment and, when a photo is tapped,
 * returns its path under "headImage" in the launching intent with RESULT_OK and finishes. The
 * "isShowCamera" extra, true by default, is passed to the fragment together with three columns.
 */
package com.ralrevel.photovideo.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.ralrevel.photovideo.R;
import com.ralrevel.photovideo.adapter.HeadPhotoGridAdapter;
import com.ralrevel.photovideo.bean.Photo;
import com.ralrevel.photovideo.fragment.ImagePagerFragment;
import com.ralrevel.photovideo.fragment.PhotoPickerOneFragment;

public class PhotoPickerOneActivity extends AppCompatActivity {


    private int columnNumber = 3;
    private ImagePagerFragment imagePagerFragment;
    private String TAG = PhotoPickerOneActivity.class.getSimpleName();

    private boolean isShowCamera = true;

    private PhotoPickerOneFragment pickerOneFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The light status bar flag exists only from API 23 (M), so older versions skip it. It is
        // set on the decor view before super.onCreate.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_picker_one);

        Intent intent = getIntent();
        isShowCamera = intent.getBooleanExtra("isShowCamera", true);

        Log.e("isShowCamera", "isShowCamera = " + isShowCamera);
        // The tag "flg" lets a fragment restored after recreation be reused instead of adding
        // another to picker_photo_one.
        pickerOneFragment = (PhotoPickerOneFragment) getSupportFragmentManager().findFragmentByTag("flg");
        if (pickerOneFragment == null) {
            pickerOneFragment = PhotoPickerOneFragment.newInstance(this, isShowCamera, columnNumber);
            getSupportFragmentManager().beginTransaction().replace(R.id.picker_photo_one, pickerOneFragment, "flg").commit();
            // Forces the commit to run now so getPhotoGridAdapter is usable for the listener set
            // just below.
            getSupportFragmentManager().executePendingTransactions();
        }

        pickerOneFragment.getPhotoGridAdapter().setOnHeadPhotoClickListener(new HeadPhotoGridAdapter.OnHeadPhotoClickListener() {
            @Override
            public void onHeadPhotoClick(int position, Photo photo) {
                // The result is the launching intent itself, so the caller's extras return along
                // with headImage.
                Intent i = getIntent();
                i.putExtra("headImage", photo.getPath());
                setResult(RESULT_OK, i);
                finish();
            }
        });

        findViewById(R.id.iv_back_selectheadimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }



    @Override
    public void onBackPressed() {
        if (imagePagerFragment != null && imagePagerFragment.isVisible()) {
            imagePagerFragment.runExitAnimation(new Runnable() {
                @Override
                public void run() {
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        getSupportFragmentManager().popBackStack();
                    }
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public PhotoPickerOneActivity getActivity(){
        return this;
    }
}
