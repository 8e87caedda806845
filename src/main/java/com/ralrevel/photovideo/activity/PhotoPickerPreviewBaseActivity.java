/*
 * Base screen for paging through full-size images one at a time. onCreate makes the status bar
 * translucent and tinted, then reads the start index and a flag from the intent. The flag decides
 * whether the path list comes from DataHolder or from an intent extra. Only after mImageItems and
 * mCurrentPosition are set does initView build the top bar and the ViewPager, because the adapter
 * and the "n / total" title read both. Subclasses supply onImageSingleTap, which the adapter's
 * listener calls for every tap on a page's photo.
 */
package com.ralrevel.photovideo.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrevel.photovideo.R;
import com.ralrevel.photovideo.adapter.ImagePageAdapter;
import com.ralrevel.photovideo.control.DataHolder;
import com.ralrevel.photovideo.control.PhotoPicker;
import com.ralrevel.photovideo.utils.CommonUtils;
import com.ralrevel.photovideo.utils.SystemBarTintManager;
import com.ralrevel.photovideo.views.ViewPagerFixed;

import java.util.ArrayList;

/**
 * preview the big image
 * 图片预览父类
 */
public abstract class PhotoPickerPreviewBaseActivity extends AppCompatActivity {
    protected ViewPagerFixed mViewPager;
    /**
     * Zero-based page index; it defaults to 0 when the intent has no "selected_image_position"
     * extra.
     */
    protected int mCurrentPosition = 0;
    protected ArrayList<String> mImageItems;
    /**
     * Filled from photoPicker.getSelectedImages(); nothing here reads it, but it is exposed to
     * subclasses.
     */
    protected ArrayList<String> selectItems;
    protected ImagePageAdapter mAdapter;
    protected RelativeLayout rlPhotoBar;
    protected View topBar;
    protected TextView mTitleCount;
    protected PhotoPicker photoPicker;
    protected ImageView ivReturn;

    /**
     * Picks where mImageItems comes from: DataHolder when true, the "SELECTED_PREVIEW_LIST" extra
     * when false (the default).
     */
    private boolean isSelectPreview;
    private String TAG = PhotoPickerPreviewBaseActivity.class.getSimpleName();
    protected SystemBarTintManager tintManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

//        设置系统顶部状态栏半透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A translucent status bar lets the layout draw underneath it, which is why initView
            // pushes the top bar down by the status bar height under the same version check.
            setTranslucentStatus(true);
        }

        // Paints a colour behind the now translucent status bar so it does not show the content
        // below it.
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.color303135);

        // Must run before initView, whose findViewById calls need this layout inflated.
        setContentView(R.layout.activity_photo_picker_preview);
        photoPicker = PhotoPicker.getInstance();
        mCurrentPosition = getIntent().getIntExtra("selected_image_position", 0);
        isSelectPreview = getIntent().getBooleanExtra("SELECTED_PREVIEW", false);

        // When the SELECTED_PREVIEW flag is set, the list comes from DataHolder under
        // DH_CURRENT_IMAGE_FOLDER_ITEMS. Otherwise it is read from the intent extra. Either way
        // a null list makes initView fail on size().
        if (isSelectPreview) {
            mImageItems = (ArrayList<String>) DataHolder.getInstance().retrieve(DataHolder.DH_CURRENT_IMAGE_FOLDER_ITEMS);
        } else {
            mImageItems = this.getIntent().getStringArrayListExtra("SELECTED_PREVIEW_LIST");
        }

        selectItems = photoPicker.getSelectedImages();

        initView();
    }

    private void initView() {
        topBar = findViewById(R.id.top_preview_bar);

//        如果Android版本是4.4及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The top margin equals the status bar height so the bar sits just below the
            // translucent status bar instead of under it.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBar.getLayoutParams();
            layoutParams.topMargin = CommonUtils.calcStatusBarHeight(this);
            topBar.setLayoutParams(layoutParams);
        }
        topBar.setBackgroundColor(Color.parseColor("#cc22292c"));

        // The shared preview layout has a select button that this base screen hides.
        topBar.findViewById(R.id.btn_select_vp).setVisibility(View.GONE);

        ivReturn = topBar.findViewById(R.id.iv_return_photopicker);
        ivReturn.setImageResource(R.drawable.selector_back_red);

        mTitleCount = topBar.findViewById(R.id.tv_photopicker_info);
        mViewPager = findViewById(R.id.vp_preview);

        mAdapter = new ImagePageAdapter(this, mImageItems);
        mAdapter.setPhotoViewClickListener(new ImagePageAdapter.PhotoViewClickListener() {
            @Override
            public void OnPhotoTapListener(View view, float x, float y) {
                onImageSingleTap();
            }
        });
        mViewPager.setAdapter(mAdapter);
        // Passing false jumps straight to the start page with no scroll animation.
        mViewPager.setCurrentItem(mCurrentPosition, false);
        // Example: mCurrentPosition 2 with 5 items gives the format arguments 3 and 5.
        mTitleCount.setText(getString(R.string.__picker_image_index, (mCurrentPosition + 1), mImageItems.size()));
    }

    /**
     * 设置系统顶部
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets or clears only the translucent-status bit and leaves the other window flags as they
        // are; setAttributes then applies the change.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        window.setAttributes(winParams);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Called on the UI thread from the adapter's photo tap listener, once per tap.
     */
    public abstract void onImageSingleTap();
}
