/*
 * Shows a paged preview over images set up by PhotoPickerPreviewBaseActivity, with a check box
 * that toggles the current image in the shared PhotoPicker. A done button shows the selected count
 * against the limit. The activity registers as the picker's OnImageSelectedListener so the done
 * button is refreshed on selection changes, and it removes the listener in onDestroy. Every exit
 * (done button, return icon, back) sets result code 1004 with selectItems under "selectItem". The
 * flag is 1 for done and 2 otherwise, which is how the forum picker tells finishing apart from
 * just returning.
 */
package com.ralrevel.photovideo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import com.ralrevel.photovideo.R;
import com.ralrevel.photovideo.control.PhotoPicker;
import com.ralrevel.photovideo.utils.ActivityManage;

public class PhotoPickerPreviewActivity extends PhotoPickerPreviewBaseActivity implements View.OnClickListener, PhotoPicker.OnImageSelectedListener{


    private Button mBtnOk;
    private CheckBox mCbCheck;

    private View bottomBar;

    private String TAG = PhotoPickerPreviewActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityManage.addActivity(TAG, this);
        photoPicker.addOnImageSelectedListener(this);
        mTitleCount.setTextColor(Color.WHITE);// Change title color to show.
        mBtnOk = topBar.findViewById(R.id.btn_select_vp);
        mBtnOk.setVisibility(View.VISIBLE);
        mBtnOk.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        bottomBar = findViewById(R.id.bottom_bar);
        bottomBar.setVisibility(View.VISIBLE);
        mCbCheck = findViewById(R.id.cb_check);
        // Called once directly so the done button reflects the existing selection before any
        // change fires the listener.
        onImageSelected();
        // If the start position is out of range, for example with an empty list, the check box
        // state, title and both listeners are never set up.
        if (mImageItems.size() > mCurrentPosition) {
            String path = mImageItems.get(mCurrentPosition);
            boolean checked = photoPicker.isSelect(path);
            mCbCheck.setChecked(checked);


            // The title is one-based: position 0 of 5 images shows 1 and 5.
            mTitleCount.setText(getString(R.string.__picker_image_index, mCurrentPosition + 1, mImageItems.size()));
            mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Keeps mCurrentPosition in step with the pager; the check box click reads it
                    // to find which path to toggle.
                    mCurrentPosition = position;
                    String path = mImageItems.get(mCurrentPosition);
                    boolean checked = photoPicker.isSelect(path);
                    mCbCheck.setChecked(checked);
                    mTitleCount.setText(getString(R.string.__picker_image_index, mCurrentPosition + 1, mImageItems.size()));
                }
            });


            mCbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String path = mImageItems.get(mCurrentPosition);
                    final int maxCount = photoPicker.getSelectLimit();
                    // By the time onClick runs the box has already toggled. A new check made when
                    // selectItems already holds maxCount paths, for example 9 of 9, is reverted
                    // with a toast instead of being added.
                    if (mCbCheck.isChecked() && selectItems.size() >= maxCount) {
                        Toast.makeText(PhotoPickerPreviewActivity.this, getString(R.string.__picker_over_max_count_tips, maxCount),
                                Toast.LENGTH_SHORT).show();
                        mCbCheck.setChecked(false);
                    } else if (null != path) {
                        // Runs for both check and uncheck; the box's new state says which.
                        photoPicker.addSelectedImageItem(path, mCbCheck.isChecked());
                    }
                }
            });
        }
    }

    @Override
    public void onImageSelected() {
        // With 3 selected and a limit of 9 the button shows the done-with-count text built from 3
        // and 9 and is enabled; with none it shows plain done and is disabled.
        if (photoPicker.getSelectImageCount() > 0) {
            mBtnOk.setText(getString(R.string.__picker_done_with_count, photoPicker.getSelectImageCount(),
                    photoPicker.getSelectLimit()));
            mBtnOk.setEnabled(true);
        } else {
            mBtnOk.setText(getString(R.string.__picker_done));
            mBtnOk.setEnabled(false);
        }
    }


    @Override
    public void onImageSingleTap() {
        // A single tap toggles full-screen viewing by animating both bars out or in. The status
        // bar tint is set to resource 0 while they are hidden and back to color303135 when they
        // return.
        if (topBar.getVisibility() == View.VISIBLE) {
            topBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_out));
            bottomBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
            topBar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            tintManager.setStatusBarTintResource(0);
        } else {
            topBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_in));
            bottomBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
            topBar.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            tintManager.setStatusBarTintResource(R.color.color303135);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_select_vp) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("selectItem", selectItems);
            // Flag 1 tells the forum picker to finish with this selection instead of only updating
            // its grid.
            intent.putExtra("flag", 1);
            setResult(1004, intent);
            finish();
        } else if(id == R.id.iv_return_photopicker){
            Intent intent = new Intent();
            intent.putStringArrayListExtra("selectItem", selectItems);
            intent.putExtra("flag", 2);
            setResult(1004, intent);
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // Back reports the same result as the return icon, flag 2, before closing.
        Intent intent = new Intent();
        intent.putStringArrayListExtra("selectItem", selectItems);
        intent.putExtra("flag", 2);
        setResult(1004, intent);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addOnImageSelectedListener in onCreate, so the picker stops calling into this
        // finished activity.
        photoPicker.removeListener();
        ActivityManage.removeActivityByTag(TAG);
    }
}
