/*
 * Runs a media picker screen. It reads its options from the launching Intent, resets the shared
 * PhotoPicker, and puts a PhotoPickerFragment grid into the container. It then ties the grid
 * adapter's callbacks to the done and preview buttons, so their enabled state and counts follow
 * the selection. Tapping a video returns it or opens SelectVideoActivity. Tapping an image, or the
 * preview button, opens PhotoPickerPreviewActivity, whose result code 1004 either ends the picker
 * or refreshes the buttons. Selected paths leave as an activity result or through
 * photoPicker.selectVpListener, chosen by showType, fromTag and the intent flags.
 */
package com.ralrevel.photovideo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrevel.photovideo.R;
import com.ralrevel.photovideo.bean.PhotoVideo;
import com.ralrevel.photovideo.control.DataHolder;
import com.ralrevel.photovideo.control.PhotoPicker;
import com.ralrevel.photovideo.fragment.ImagePagerFragment;
import com.ralrevel.photovideo.fragment.PhotoPickerFragment;
import com.ralrevel.photovideo.listener.OnItemCheckListener;
import com.ralrevel.photovideo.listener.OnPhotoClickListener;
import com.ralrevel.photovideo.utils.ActivityManage;
import com.ralrevel.photovideo.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体的集合
 */
public class PhotoPickerActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView ivReturnPhotoPicker;
    private Button btnSelectVP;
    private TextView tvTitle;
    private PhotoPicker photoPicker;
    private PhotoPickerFragment pickerFragment;
    private ImagePagerFragment imagePagerFragment;
    /**
     * Upper limit on selections, replaced by the MAX_COUNT extra in initData; a value of 1 or less
     * switches the check listener into single-pick handling.
     */
    private int maxCount = 9;
    private boolean showGif = false;
    private int columnNumber = 3;
    /**
     * Holds the ONLY_SHOW_TYPE extra; "video", "image" and "media" each pick a title, and any
     * other value or null leaves the layout's own title.
     */
    private String showType;
    private ArrayList<String> originalPhotos = null;
    private boolean intentPublish;
    private boolean mIsHxType;
    private boolean mIsBusiness;
    private String fromTag;
    /**
     * Used as the key for registering with ActivityManage and, when fromTag is empty, as the
     * source tag handed to selectVpListener.
     */
    private String TAG = PhotoPickerActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of the three calls matters: initData writes into views found by initView, and
        // initListener uses the pickerFragment that initData creates or finds.
        super.onCreate(savedInstanceState);
        ActivityManage.addActivity(TAG, this);
        setContentView(R.layout.activity_photo_picker);
        initView();
        initData();
        initListener();
    }


    private void initView() {
        ivReturnPhotoPicker = findViewById(R.id.iv_return_photopicker);
        btnSelectVP = findViewById(R.id.btn_select_vp);
        tvTitle = findViewById(R.id.tv_photopicker_info);
    }

    private void initData() {
        photoPicker = PhotoPicker.getInstance();
        // clear() runs before originalPhotos are added below, so the shared singleton's selection
        // starts from this launch and not from an earlier use.
        photoPicker.clear();
        boolean showCamera = getIntent().getBooleanExtra("SHOW_CAMERA", true);
        // This local shadows the field; setShowGif copies it into the field, and the local value
        // is what goes to the fragment.
        boolean showGif = getIntent().getBooleanExtra("SHOW_GIF", false);
        boolean previewEnabled = getIntent().getBooleanExtra("PREVIEW_ENABLED", true);
        intentPublish = getIntent().getBooleanExtra("INTENT_PUBLISH", false);
        mIsHxType = getIntent().getBooleanExtra("EXTRA_INTO_TYPE", false);
        mIsBusiness = getIntent().getBooleanExtra("EXTRA_INTO_TYPE", false);
        showType = getIntent().getStringExtra("ONLY_SHOW_TYPE");
        maxCount = getIntent().getIntExtra("MAX_COUNT", 9);
        this.fromTag = getIntent().getStringExtra("FROM_WHERE");
        this.columnNumber = getIntent().getIntExtra("column", 3);
        originalPhotos = getIntent().getStringArrayListExtra("ORIGINAL_PHOTOS");
        setShowGif(showGif);

        if ("video".equals(showType)) {
            tvTitle.setText(getResources().getText(R.string.picker_all_video));
        } else if ("image".equals(showType)) {
            tvTitle.setText(getResources().getText(R.string.__picker_all_image));
        } else if ("media".equals(showType)) {
            tvTitle.setText(getResources().getText(R.string.picker_all_imagevideo));
        }

        // Example: with two original photos and MAX_COUNT 9, the done button is enabled and
        // formatted with 2 and 9, and both paths are added to the shared selection.
        if (originalPhotos != null && originalPhotos.size() > 0) {
            btnSelectVP.setEnabled(true);
            btnSelectVP.setText(getString(R.string.__picker_done_with_count, originalPhotos.size(), maxCount));
            photoPicker.addSelectedImg(originalPhotos);
        } else {
            btnSelectVP.setEnabled(false);
        }


        // Looking the fragment up by tag first means a recreated activity reuses the fragment the
        // FragmentManager restored, instead of stacking a second grid into the container.
        pickerFragment = (PhotoPickerFragment) getSupportFragmentManager().findFragmentByTag("tag");
        if (pickerFragment == null) {
            pickerFragment = PhotoPickerFragment
                    .newInstance(this, showCamera, showGif, previewEnabled, columnNumber, maxCount, originalPhotos, showType);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, pickerFragment, "tag")
                    .commit();
            // Runs the commit now rather than later, so the fragment's transaction has run before
            // initListener asks it for its adapter.
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    private void initListener() {
        ivReturnPhotoPicker.setOnClickListener(this);
        btnSelectVP.setOnClickListener(this);
        // Called by the grid adapter whenever an item is checked. selectedItemCount drives the
        // enabled state, colour and label of both buttons. The return value reports whether the
        // check is allowed.
        pickerFragment.getPhotoGridAdapter().setOnItemCheckListener(new OnItemCheckListener() {
            @Override
            public boolean onItemCheck(int position, final PhotoVideo photoVideo, final int selectedItemCount) {
                btnSelectVP.setEnabled(selectedItemCount > 0);
                pickerFragment.getButtonPreview().setEnabled(selectedItemCount > 0);
                if (selectedItemCount > 0) {
                    pickerFragment.getButtonPreview().setTextColor(Color.BLACK);
                }
                if (selectedItemCount <= 0) {
                    pickerFragment.getButtonPreview().setTextColor(Color.GRAY);
                    btnSelectVP.setText(getString(R.string.__picker_done));
                    pickerFragment.getButtonPreview().setText("预览");
                }
                // Single-pick mode: if the tapped path is not in the adapter's selected list, that
                // list is cleared and redrawn. The method then returns before the max-count check
                // and the count labels below.
                if (maxCount <= 1) {
                    List<String> selectedPhotos = pickerFragment.getPhotoGridAdapter().getSelectedPhotos();
                    if (!selectedPhotos.contains(photoVideo.getPath())) {
                        selectedPhotos.clear();
                        pickerFragment.getPhotoGridAdapter().notifyDataSetChanged();
                    }
                    return true;
                }
                // Past the limit, the toast is shown and false is returned, so the labels keep
                // their previous counts. Example: with maxCount 9, a tenth check gives
                // selectedItemCount 10 and is refused.
                if (selectedItemCount > maxCount) {
                    Toast.makeText(getActivity(), getString(R.string.__picker_over_max_count_tips, maxCount), Toast
                            .LENGTH_LONG).show();
                    return false;
                }
                // Example: three selections with maxCount 9 make the preview label show 3 and the
                // done label show 3 and 9.
                pickerFragment.getButtonPreview().setText(getString(R.string.__picker_preview_with_count, selectedItemCount));
                btnSelectVP.setText(getString(R.string.__picker_done_with_count, selectedItemCount, maxCount));
                return true;
            }
        });
        pickerFragment.getPhotoGridAdapter().setOnPhotoClickListener(new OnPhotoClickListener() {
            @Override
            public void onClick(View v, int position, boolean showCamera, PhotoVideo photoVideo, int selectedItemCount) {
                List<String> photos = pickerFragment.getPhotoGridAdapter().getCurrentPhotoPaths();
                List<String> imgPaths = pickerFragment.getPhotoGridAdapter().getCurrentImgPaths();
                Log.d(TAG, "setOnPhotoClickListener  onclick");
                // The type value 2 marks a video. A video cannot be combined with anything already
                // selected, so it is handled only when selectedItemCount is zero.
                if (photoVideo.getType() == 2) {     //类型 2 为视频
                    if (selectedItemCount >= 1) {
                        Toast.makeText(PhotoPickerActivity.this, "不能同时选择图片或视频", Toast.LENGTH_SHORT).show();
                    } else {
                        // In this mode the video path and duration go straight back to the caller
                        // as the result and the picker closes. Otherwise the video is passed on to
                        // SelectVideoActivity, and this screen stays open.
                        if (mIsHxType) {
                            Intent intent = new Intent();
                            intent.putExtra("selectType", "video");
                            intent.putExtra("videoPath", photoVideo.getPath());
                            intent.putExtra("videoTime", photoVideo.getDuration());
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            Intent intent = new Intent(PhotoPickerActivity.this, SelectVideoActivity.class);
                            intent.putExtra("time", photoVideo.getDuration());
                            intent.putExtra("path", photoVideo.getPath());
                            intent.putExtra("fromTag", fromTag);
                            getActivity().startActivity(intent);
                        }
                    }
                } else {
                    // position indexes the adapter's full path list. getCurrentImgIndex turns that
                    // path into its index among images only, which is what the preview pages
                    // through.
                    String currentPhoto = photos.get(position);
                    Intent i = new Intent(PhotoPickerActivity.this, PhotoPickerPreviewActivity.class);
                    i.putExtra("selected_image_position", pickerFragment.getPhotoGridAdapter().getCurrentImgIndex(currentPhoto));
                    i.putExtra("SELECTED_PREVIEW", true);
                    // The image list goes into the DataHolder singleton before the preview is
                    // started, so it is already stored when the preview activity runs.
                    DataHolder.getInstance().save(DataHolder.DH_CURRENT_IMAGE_FOLDER_ITEMS, imgPaths);
                    startActivityForResult(i, 1003);
                }
            }
        });
        pickerFragment.addOnClickPreviewListener(new PhotoPickerFragment.OnClickPreviewListener() {
            @Override
            public void onClickPreview() {
                // Previews only the shared PhotoPicker selection, starting at its first entry.
                // SELECTED_PREVIEW false tells the preview it gets an explicit list rather than
                // the DataHolder folder.
                if (photoPicker.getSelectedImages() != null && photoPicker.getSelectedImages().size() > 0) {
                    Intent i = new Intent(PhotoPickerActivity.this, PhotoPickerPreviewActivity.class);
                    i.putExtra("selected_image_position", 0);
                    i.putExtra("SELECTED_PREVIEW", false);
                    i.putStringArrayListExtra("SELECTED_PREVIEW_LIST", photoPicker.getSelectedImages());
                    startActivityForResult(i, 1003);
                } else {
                    Toast.makeText(PhotoPickerActivity.this, "未选中预览图片", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // While the pager fragment is showing, back plays its exit animation first. The pop then
        // happens inside the callback, undoing the back-stack entry added in
        // addImagePagerFragment.
        if (imagePagerFragment != null && imagePagerFragment.isVisible()) {
            imagePagerFragment.runExitAnimation(new Runnable() {
                public void run() {
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        getSupportFragmentManager().popBackStack();
                    }
                }
            });
        } else {
            // With no visible pager, back falls through to the default handling.
            super.onBackPressed();
        }
    }

    /**
     * Swaps the grid for the pager in the same container. addToBackStack lets popBackStack in
     * onBackPressed bring the grid back.
     */
    public void addImagePagerFragment(ImagePagerFragment imagePagerFragment) {
        this.imagePagerFragment = imagePagerFragment;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, this.imagePagerFragment)
                .addToBackStack(null)
                .commit();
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
        // Removes the registration that onCreate made under the same TAG.
        ActivityManage.removeActivityByTag(TAG);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_select_vp) {
            Log.e("photo", "c");
            //点击发送
            ArrayList<String> selectPhotos = pickerFragment.getPhotoGridAdapter().getSelectedPhotoPaths();
            Log.d(TAG, "btn_select_vp click");
            if (selectPhotos != null) {
                Log.e("photo", "d");
                // The routing is checked in this order: a video-only picker, then a non-empty
                // fromTag, then mIsHxType, then mIsBusiness. Each result-intent branch calls
                // setResult before the shared finish below, so the caller receives it. The
                // listener branches deliver paths directly instead.
                if ("video".equals(showType)) {
                    Log.e("photo", "e");
                    Intent intent = new Intent();
                    intent.putExtra("selectType", "video");
                    intent.putStringArrayListExtra("SELECTED_VIDEO", selectPhotos);
                    setResult(RESULT_OK, intent);
                } else {
                    if (!TextUtils.isEmpty(fromTag)) {
                        // The caller's fromTag is passed as the last argument. The final else
                        // passes this activity's TAG instead.
                        photoPicker.selectVpListener.getSelectPath(selectPhotos, "", "", 0, fromTag);
                    } else {
                        if (mIsHxType) {
                            Log.e("photo", "h");
                            Intent intent = new Intent();
                            intent.putExtra("selectType", "pic");
                            intent.putStringArrayListExtra("SELECTED_PHOTOS", selectPhotos);
                            setResult(RESULT_OK, intent);
                        } else {
                            if (mIsBusiness) {
                                Log.e("photo", "i");
                                Intent intent = new Intent();
                                intent.putExtra("selectType", "pic");
                                intent.putStringArrayListExtra("SELECTED_PHOTOS", selectPhotos);
                                setResult(RESULT_OK, intent);
                            } else { //选中的图片回传
                                Log.e("photo", "j");
                                photoPicker.selectVpListener.getSelectPath(selectPhotos, "", "", 0, TAG);
                            }
                        }
                    }
                }
                finish();
            }
        } else if (id == R.id.iv_return_photopicker) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004 is the result code this handler expects back from the preview, and the request code
        // is not checked. The grid selection is replaced with the returned selectItem list before
        // either branch runs.
        if (data != null && resultCode == 1004) {
            pickerFragment.getPhotoGridAdapter().replaceSelectPhotoList(data.getStringArrayListExtra("selectItem"));
            int selectedItemCount = pickerFragment.getPhotoGridAdapter().getSelectedItemCount();
            // A missing flag defaults to 1, which means finish. Any other value keeps the picker
            // open and only resyncs the buttons with the new count.
            int flag = data.getIntExtra("flag", 1);
            if (flag == 1) {
                ArrayList<String> selectedPaths = data.getStringArrayListExtra("selectItem");
                // An empty or missing list skips delivery, but finish still runs, so the picker
                // closes without sending any paths.
                if (!ListUtils.isListEmpty(selectedPaths)) {
                    if (!TextUtils.isEmpty(fromTag)) {
                        photoPicker.selectVpListener.getSelectPath(selectedPaths, "", "", 0, fromTag);
                    } else {
                        if (mIsHxType) {
                            Intent intent = new Intent();
                            intent.putExtra("selectType", "pic");
                            intent.putStringArrayListExtra("SELECTED_PHOTOS", data.getStringArrayListExtra("selectItem"));
                            setResult(RESULT_OK, intent);
                        } else {
                            if (mIsBusiness) {
                                Intent intent = new Intent();
                                intent.putExtra("selectType", "pic");
                                intent.putStringArrayListExtra("SELECTED_PHOTOS", data.getStringArrayListExtra("selectItem"));
                                setResult(RESULT_OK, intent);
                            } else { //选中的图片回传
                                photoPicker.selectVpListener.getSelectPath(data.getStringArrayListExtra("selectItem"), "", "", 0, TAG);
                            }
                        }
                    }
                }
                finish();
            } else {
                // The same button rules as the check listener apply here, but driven by the
                // adapter's count after the replace. Over the limit, only the toast appears, and
                // the labels keep their old counts.
                btnSelectVP.setEnabled(selectedItemCount > 0);
                pickerFragment.getButtonPreview().setEnabled(selectedItemCount > 0);
                if (selectedItemCount <= 0) {
                    btnSelectVP.setText(getString(R.string.__picker_done));
                    pickerFragment.getButtonPreview().setTextColor(Color.GRAY);
                    pickerFragment.getButtonPreview().setText(getString(R.string.__picker_preview));
                } else if (selectedItemCount > maxCount) {
                    Toast.makeText(getActivity(), getString(R.string.__picker_over_max_count_tips, maxCount), Toast
                            .LENGTH_LONG).show();
                } else {
                    pickerFragment.getButtonPreview().setTextColor(Color.BLACK);
                    pickerFragment.getButtonPreview().setText(getString(R.string.__picker_preview_with_count, selectedItemCount));
                    btnSelectVP.setText(getString(R.string.__picker_done_with_count, selectedItemCount, maxCount));
                }
                // Redraws the grid so its check marks match the replaced selection.
                pickerFragment.getPhotoGridAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Gives the anonymous listeners a plain reference to this activity, for Toast contexts and
     * startActivity.
     */
    public PhotoPickerActivity getActivity() {
        return this;
    }
}
