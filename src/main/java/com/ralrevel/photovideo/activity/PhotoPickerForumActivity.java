/*
 * Runs a multi-photo picker around a PhotoPickerForumFragment grid. The limit comes from the "max"
 * extra and the starting selection from "ORIGINAL_PHOTOS". The chosen paths go back to the caller
 * under "SELECTED_PHOTOS", put into the launching intent itself. The PhotoPicker singleton is
 * cleared and seeded here, and the preview screen reads and changes it. Check events from the grid
 * adapter update the done and preview buttons and can refuse a check over the limit. Tapping a
 * photo or the preview button opens PhotoPickerPreviewActivity, and onActivityResult either
 * finishes with the preview's selection or copies it back into the grid.
 */
package com.ralrevel.photovideo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralrevel.photovideo.R;
import com.ralrevel.photovideo.bean.Photo;
import com.ralrevel.photovideo.control.DataHolder;
import com.ralrevel.photovideo.control.PhotoPicker;
import com.ralrevel.photovideo.fragment.ImagePagerFragment;
import com.ralrevel.photovideo.fragment.PhotoPickerForumFragment;
import com.ralrevel.photovideo.listener.OnItemCheckForumListener;
import com.ralrevel.photovideo.listener.OnPhotoClickForumListener;
import com.ralrevel.photovideo.utils.ActivityManage;

import java.util.ArrayList;
import java.util.List;

public class PhotoPickerForumActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Default limit, replaced in onCreate by the "max" extra, which itself defaults to 9 when
     * absent.
     */
    private int maxCount = 9;

    private MenuItem menuDoneItem;

    private ImageView ivReturnForumPicker;
    private Button btnSelectForumPhoto;


    private boolean menuIsInflated = false;

    private boolean showGif = false;

    private int columnNumber = 3;

    /**
     * Paths preselected by the caller; may be null when the extra is missing.
     */
    private ArrayList<String> originalPhotos = null;

    /**
     * Set only through addImagePagerFragment; onBackPressed checks it to decide whether back
     * closes the pager or the activity.
     */
    private ImagePagerFragment imagePagerFragment;
    private PhotoPickerForumFragment pickerFragment;

    private PhotoPicker photoPicker;
    /**
     * Key under which this activity is registered in ActivityManage in onCreate and removed in
     * onDestroy.
     */
    private String TAG = PhotoPickerForumActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManage.addActivity(TAG, this);
        Intent intent = getIntent();
        maxCount = intent.getIntExtra("max", 9);
        setShowGif(showGif);
        setContentView(R.layout.activity_photo_forum_picker);
        photoPicker = PhotoPicker.getInstance();
        // The shared picker is cleared before addSelectedImg below, so the seeded paths are added
        // after the reset.
        photoPicker.clear();
        ivReturnForumPicker = findViewById(R.id.iv_return_forum_picker);
        btnSelectForumPhoto = findViewById(R.id.btn_select_forum_photo);
        ivReturnForumPicker.setOnClickListener(this);
        btnSelectForumPhoto.setOnClickListener(this);
        originalPhotos = getIntent().getStringArrayListExtra("ORIGINAL_PHOTOS");
        // With no original photos the done button stays disabled; with, for example, 2 originals
        // and max 9 it shows the done-with-count text built from 2 and 9.
        if(null != originalPhotos && originalPhotos.size() > 0){
            btnSelectForumPhoto.setEnabled(true);
            btnSelectForumPhoto.setText(getString(R.string.__picker_done_with_count, originalPhotos.size(), maxCount));
            photoPicker.addSelectedImg(originalPhotos);
        }else{
            btnSelectForumPhoto.setEnabled(false);
        }

        // Looking the fragment up by its tag reuses one the FragmentManager restored after
        // recreation instead of stacking a second grid in the container.
        pickerFragment = (PhotoPickerForumFragment) getSupportFragmentManager().findFragmentByTag("tag");
        if (pickerFragment == null) {
            pickerFragment = PhotoPickerForumFragment.newInstance(this, false, showGif, true, columnNumber , 9, originalPhotos);
            getSupportFragmentManager().beginTransaction().replace(R.id.container_forum, pickerFragment, "tag").commit();
            // Runs the commit at once so the fragment is attached before its adapter and preview
            // button are used just below.
            getSupportFragmentManager().executePendingTransactions();
        }

        // Called with the selected count including the item being checked; returning false refuses
        // the check. The enable state of both buttons is set before the limit test, so it follows
        // the passed count even when the check is refused.
        pickerFragment.getPhotoGridForumAdapter().setOnItemCheckForumListener(new OnItemCheckForumListener() {
            @Override
            public boolean onItemCheck(int position, Photo photo, int selectedItemCount) {
                Log.e(TAG, "" + selectedItemCount);
                final int total = selectedItemCount;
                btnSelectForumPhoto.setEnabled(total > 0);
                pickerFragment.getBtnPreview().setEnabled(total > 0);
                if(total <= 0){
                    btnSelectForumPhoto.setText(R.string.__picker_done);
                    pickerFragment.getBtnPreview().setTextColor(Color.GRAY);
                    pickerFragment.getBtnPreview().setText(getString(R.string.__picker_preview));
                }
                // Single-choice mode: if the tapped photo's decoded path is not yet selected, the
                // previous selection is cleared so the new check replaces it, and the count labels
                // are not updated.
                if (maxCount <= 1) {
                    List<String> photos = pickerFragment.getPhotoGridForumAdapter().getSelectedPhotos();
                    if (!photos.contains(Uri.decode(photo.getPath()))) {
                        photos.clear();
                        pickerFragment.getPhotoGridForumAdapter().notifyDataSetChanged();
                    }
                    return true;
                }

                // For example, with maxCount 9 and a tenth check, total is 10, so a toast is
                // shown, false is returned and the labels keep their previous text.
                if (total > maxCount) {
                    Toast.makeText(getActivity(), getString(R.string.__picker_over_max_count_tips, maxCount),
                            Toast.LENGTH_LONG).show();
                    return false;
                }
                pickerFragment.getBtnPreview().setTextColor(Color.BLACK);
                pickerFragment.getBtnPreview().setText(getString(R.string.__picker_preview_with_count, total));
                btnSelectForumPhoto.setText(getString(R.string.__picker_done_with_count, total, maxCount));
                return true;
            }
        });


        pickerFragment.getPhotoGridForumAdapter().setOnPhotoClickForumListener(new OnPhotoClickForumListener() {
            @Override
            public void onClick(View v, int position, boolean showCamera) {
                // When the grid shows a camera cell at position 0, the photo index is one less
                // than the adapter position, so position 4 becomes index 3.
                final int index = showCamera ? position - 1 : position;
                List<String> photos = pickerFragment.getPhotoGridForumAdapter().getCurrentPhotoPaths();
                Intent intent = new Intent(PhotoPickerForumActivity.this, PhotoPickerPreviewActivity.class);
                intent.putExtra("selected_image_position", index);
                intent.putExtra("SELECTED_PREVIEW", true);
                // The folder's full path list goes through DataHolder rather than the intent, and
                // it is saved before the preview starts so it is there when the preview reads it.
                DataHolder.getInstance().save(DataHolder.DH_CURRENT_IMAGE_FOLDER_ITEMS, photos);

                startActivityForResult(intent, 1004);
            }
        });

        // The preview button shows only the currently selected images, starting at the first one,
        // which is why SELECTED_PREVIEW is false here and the list travels as an extra.
        pickerFragment.addOnClickForumPreviewListener(new PhotoPickerForumFragment.onClickForumPreviewListener() {
            @Override
            public void onClickForumPreview() {
                Intent intent = new Intent(PhotoPickerForumActivity.this, PhotoPickerPreviewActivity.class);
                intent.putExtra("selected_image_position", 0);
                intent.putExtra("SELECTED_PREVIEW", false);
                intent.putStringArrayListExtra("SELECTED_PREVIEW_LIST", photoPicker.getSelectedImages());
                startActivityForResult(intent, 1003);
            }
        });


    }



    @Override
    public void onBackPressed() {
        // While the pager is visible, back runs its exit animation first and then pops the
        // back-stack entry that addImagePagerFragment pushed.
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

    public void addImagePagerFragment(ImagePagerFragment imagePagerFragment) {
        this.imagePagerFragment = imagePagerFragment;
        // The pager replaces the grid in the same container; addToBackStack lets the pop in
        // onBackPressed bring the grid back.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_forum, this.imagePagerFragment)
                .addToBackStack(null).commit();
    }

    public boolean isShowGif() {
        return showGif;
    }

    public void setShowGif(boolean showGif) {
        this.showGif = showGif;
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
        ActivityManage.removeActivityByTag(TAG);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_return_forum_picker) {
            finish();
        } else if (id == R.id.btn_select_forum_photo) {
            // The result reuses getIntent(), so the caller's own extras come back alongside
            // SELECTED_PHOTOS.
            ArrayList<String> selectPhotos = pickerFragment.getPhotoGridForumAdapter().getSelectedPhotoPaths();
            Intent data = getIntent();
            data.putStringArrayListExtra("SELECTED_PHOTOS", selectPhotos);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This tests the result code, not the request code. The preview returns 1004 on every
        // exit, so results from both launches, 1003 and 1004, land here.
        if(null != data && resultCode == 1004){
            // Flag 1 comes from the preview's done button and finishes this picker with that
            // selection. A missing flag defaults to 2 and, like the return paths, falls to the
            // else branch.
            if(data.getIntExtra("flag", 2) == 1){
                Intent i = getIntent();
                i.putStringArrayListExtra("SELECTED_PHOTOS", data.getStringArrayListExtra("selectItem"));
                setResult(RESULT_OK, i);
                finish();
            }else{
                //点击返回的时候，更新数据
                pickerFragment.getPhotoGridForumAdapter().replaceSelectPhotoList(data.getStringArrayListExtra("selectItem"));
                // The count is read after replaceSelectPhotoList and goes through the same label
                // rules as onItemCheck. A count over maxCount only shows the toast and leaves the
                // labels as they were.
                final int total = pickerFragment.getPhotoGridForumAdapter().getSelectedItemCount();
                btnSelectForumPhoto.setEnabled(total > 0);
                pickerFragment.getBtnPreview().setEnabled(total > 0);
                if(total <= 0){
                    btnSelectForumPhoto.setText(R.string.__picker_done);
                    pickerFragment.getBtnPreview().setTextColor(Color.GRAY);
                    pickerFragment.getBtnPreview().setText(getString(R.string.__picker_preview));
                }else if (total > maxCount) {
                    Toast.makeText(getActivity(), getString(R.string.__picker_over_max_count_tips, maxCount),
                            Toast.LENGTH_LONG).show();
                }else{
                    btnSelectForumPhoto.setText(getString(R.string.__picker_done_with_count, total, maxCount));
                    pickerFragment.getBtnPreview().setTextColor(Color.BLACK);
                    pickerFragment.getBtnPreview().setText(getString(R.string.__picker_preview_with_count, total));
                }
                pickerFragment.getPhotoGridForumAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Gives anonymous listeners a way to reach this activity, for example as the Toast context
     * inside onItemCheck where this is the listener.
     */
    public PhotoPickerForumActivity getActivity(){
        return this;
    }
}
