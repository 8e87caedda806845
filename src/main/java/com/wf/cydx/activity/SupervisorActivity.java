/*
 * Collects a supervision report made of two text answers, four cropped photos and one recorded
 * video, then submits it with the id passed in the launching intent. Tapping a photo slot stores
 * its number in type, asks for permissions, sends the camera output to a temporary file, crops it,
 * and hands the crop result to the picture listener, which shows it and uploads it. Each upload
 * reply stores a server address for the slot that started it. Tapping the video view records a
 * clip, uploads it and shows a thumbnail. Submit proceeds only when every text, address and the
 * video flag are set.
 */
package com.wf.cydx.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralrevel.photovideo.activity.CropActivity;
import com.kevin.crop.UCrop;
import com.wf.cydx.R;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.listener.OnPictureSelectedListener;
import com.wf.cydx.util.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State is shared across asynchronous callbacks: type says which slot the current capture belongs
 * to, and imageAddress to imageAddress4, videopost and videoServerPath are what submit checks and
 * sends.
 */
public class SupervisorActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.et_jyijian)
    EditText etjyijian;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.imagePic)
    ImageView imagePic;
    @BindView(R.id.imagePic2)
    ImageView imagePic2;
    @BindView(R.id.imagePic3)
    ImageView imagePic3;
    @BindView(R.id.imagePic4)
    ImageView imagePic4;
    @BindView(R.id.iv_video)
    ImageView ivvideo;
    @BindView(R.id.btn_submit)
    Button btn_submit;


    /**
     * Request code for a picker result carrying a file path in the headImage extra;
     * onActivityResult sends that path straight to cropping.
     */
    private static final int SELECT_HEADIMAGE_CODE = 20;
    /**
     * Slots 1 to 4 are the photo views and 5 is the video view; set on each tap and read when the
     * crop result arrives, so the latest tap decides which view a crop result fills.
     */
    String type = "1";
    public static final int VIDEO_RECORD_REQUEST = 2;
    private String mTempPhotoPath;
    private OnPictureSelectedListener mOnPictureSelectedListener;
    private Uri mDestinationUri;
    private static final int CAMERA_REQUEST_CODE = 1;
    private String imagePath;
    private File imgfil;
    /**
     * Stays "0" until a video upload succeeds; submit refuses while it is "0".
     */
    String videopost = "0";
    private String id;
    String imageAddress3;
    String imageAddress4;
    public static final String IMAGE_BASE_NAME = "tmp";
    public static final String IMAGE_BASE_TYPE = ".jpeg";
    /**
     * Directory used by bitmapTofile, created there on demand.
     */
    public static final String IMAGE_PATH = "/sdcard/com.jd.gas/data/image/";
    String imageAddress;
    String imageAddress2;
    String videoServerPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supervisor);
        ButterKnife.bind(this);
        // If the extra is absent, id is null and is sent as it is by submitImageInfo.
        id = getIntent().getStringExtra("id");
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("督导");
        // Every crop writes to this same cache file, so each crop overwrites the one before.
        mDestinationUri = Uri.fromFile(new File(getCacheDir(), "cropImage" + ".jpeg"));
        // The camera writes here, cropping reads it, and deleteTempPhotoFile removes it once
        // cropping ends.
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo" + ".jpeg";
        initView();
    }

    private void initView() {

        // The listener is the only consumer of crop results; handleCropResult calls it with the
        // cropped Uri and a bitmap that is null if decoding failed.
        setOnPictureSelectedListener(new OnPictureSelectedListener() {
            @Override
            public void onPictureSelected(final Uri fileUri, Bitmap bitmap) {
                //在这里进行图片上传服务器操作
                String encodedPath = fileUri.getEncodedPath();
                // Uri.decode turns escapes such as %20 back into characters, giving a plain file
                // path for the upload; a null bitmap clears the preview.
                if (type.equals("1")) {
                    imagePath = Uri.decode(encodedPath);
                    imagePic.setImageBitmap(bitmap);
                } else if (type.equals("2")) {
                    imagePath = Uri.decode(encodedPath);
                    imagePic2.setImageBitmap(bitmap);
                } else if (type.equals("3")) {
                    imagePath = Uri.decode(encodedPath);
                    imagePic3.setImageBitmap(bitmap);
                } else if (type.equals("4")) {
                    imagePath = Uri.decode(encodedPath);
                    imagePic4.setImageBitmap(bitmap);
                }
                // The preview is set before the upload starts; the reply is matched to its slot
                // inside uploadImage.
                uploadImage(imagePath);
            }
        });

    }

    /**
     * 上传图片
     */
    private void uploadImage(String imagePath) {
        // The slot is the one the picture was taken for, whichever slot is tapped before the reply.
        final String slot = type;
        //这里上传服务器操作
        GetData.getInstance().uploadIMG(imagePath, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject data) {
                // A reply without the result key throws JSONException, which is only printed, so
                // that slot's address stays empty and submit keeps asking for the photo.
                try {
                    if (slot.equals("1")) {
                        imageAddress = data.getString("result");
                    } else if (slot.equals("2")) {
                        imageAddress2 = data.getString("result");
                    } else if (slot.equals("3")) {
                        imageAddress3 = data.getString("result");
                    } else if (slot.equals("4")) {
                        imageAddress4 = data.getString("result");
                    } else if (slot.equals("5")) {
                        // Slot 5 stores no address; it loads the uploaded image from the server
                        // image base into the video view.
                        Glide.with(SupervisorActivity.this).load("http://images.example:8070/app/images/" + data.getString("result")).into(ivvideo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures show nothing, and the slot address keeps whatever value it had before.
            @Override
            public void onError(String code) {
            }
        });
    }

    /**
     * Uploads a File and shows the server copy, named by the result key and joined to the image
     * base, in the video view.
     */
    private void uploadVideoCover(File f1) {
        //这里上传服务器操作
        GetData.getInstance().uploadIMG(f1, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    Glide.with(SupervisorActivity.this).load("http://images.example:8070/app/images/" + data.getString("result")).into(ivvideo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String code) {
            }
        });
    }

    /**
     * On success, videopost becomes "1", and that is the only thing the submit check looks at for
     * the video. videoServerPath holds the server path sent with the form.
     */
    private void postvideo(final String path) {
        // The dialog is hidden in both callbacks, so it stays up until the server answers.
        showProgressDialog("正在上传");
        GetData.getInstance().uploadvideo(path, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject data) {
                hideProgressDialog();
                videopost = "1";
                Toast.makeText(SupervisorActivity.this, "上传成功", Toast.LENGTH_LONG).show();

                try {
                    // If result is missing, videopost is already "1" while videoServerPath stays
                    // null, and submit still goes ahead with it.
                    videoServerPath = data.getString("result");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String code) {
                // On failure videopost keeps its earlier value, so a previous successful upload
                // still counts.
                hideProgressDialog();
                Toast.makeText(SupervisorActivity.this, "上传失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Each capture tap sets type before starting the permission flow, since the capture result is
     * matched to type later.
     */
    @OnClick({R.id.iv_back, R.id.imagePic, R.id.imagePic2, R.id.btn_submit, R.id.iv_video, R.id.imagePic3, R.id.imagePic4})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_video:
                type = "5";
                applyTakevideo();
                break;
            case R.id.imagePic:
                type = "1";
                applyTakePhoto();
                break;
            case R.id.imagePic2:
                type = "2";
                applyTakePhoto();
                break;
            case R.id.imagePic3:
                type = "3";
                applyTakePhoto();
                break;
            case R.id.imagePic4:
                type = "4";
                applyTakePhoto();
                break;

            case R.id.btn_submit:
                // Checks follow the order of the form and stop at the first missing item; a photo
                // counts only once its upload reply has stored an address, not when its preview
                // appears.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    Toast.makeText(this, "请填写巡查督导情况", Toast.LENGTH_LONG).show();
                    return;
                } else if (TextUtils.isEmpty(etjyijian.getText().toString().trim())) {
                    Toast.makeText(this, "请填写培训主管单位意见", Toast.LENGTH_LONG).show();
                    return;
                } else if (TextUtils.isEmpty(imageAddress)) {
                    Toast.makeText(this, "请上传讲师授课正面照片", Toast.LENGTH_LONG).show();
                    return;
                } else if (TextUtils.isEmpty(imageAddress2)) {
                    Toast.makeText(this, "请上传学员群体正面照片", Toast.LENGTH_LONG).show();
                    return;
                } else if (TextUtils.isEmpty(imageAddress3)) {
                    Toast.makeText(this, "请上传从前往后拍照片", Toast.LENGTH_LONG).show();
                    return;
                } else if (TextUtils.isEmpty(imageAddress4)) {
                    Toast.makeText(this, "请上传从后往前拍照片", Toast.LENGTH_LONG).show();
                    return;
                } else if (TextUtils.isEmpty(imageAddress4)) {
                    Toast.makeText(this, "请上传从后往前拍照片", Toast.LENGTH_LONG).show();
                    return;
                } else if (videopost.equals("0")) {
                    Toast.makeText(this, "请上传视频", Toast.LENGTH_LONG).show();
                    return;
                }
                submitImageInfo();
                break;

        }
    }

    /**
     * 提交图片信息
     */
    private void submitImageInfo() {
        // Sends the id, the literal "1", both texts, the four photo addresses and the video path;
        // success closes the screen, an error shows the returned code as a toast.
        GetData.getInstance().saveDuDao(id, "1", etSearch.getText().toString(), etjyijian.getText().toString(), imageAddress, imageAddress2, imageAddress3, imageAddress4, videoServerPath, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject data) {

                hideProgressDialog();
                ToastUtil.showToast(SupervisorActivity.this, "上传成功");
                SupervisorActivity.this.finish();
            }

            @Override
            public void onError(String code) {
                hideProgressDialog();
                ToastUtil.showToast(SupervisorActivity.this, code);
            }
        });
    }

    /**
     * Deletes the temporary camera file, then shows the crop library's error message, or a fixed
     * message when no error is attached.
     */
    private void handleCropError(Intent result) {
        deleteTempPhotoFile();
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(SupervisorActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(SupervisorActivity.this, "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    private void deleteTempPhotoFile() {
        // Deletes only if the path exists and is a regular file, so a missing file is simply
        // skipped.
        File tempFile = new File(mTempPhotoPath);
        if (tempFile.exists() && tempFile.isFile()) {
            tempFile.delete();
        }
    }

    /**
     * The ratio 166:171 makes the frame slightly taller than wide, and the output is capped at 512
     * pixels per side: a 1000 by 1030 selection comes out at about 497 by 512. The crop screen is
     * CropActivity, and its result returns as UCrop.REQUEST_CROP.
     */
    public void startCropActivity(Uri uri) {
        UCrop.of(uri, mDestinationUri)
                .withAspectRatio(166, 171)
                .withMaxResultSize(512, 512)
                .withTargetActivity(CropActivity.class)
                .start(SupervisorActivity.this);
    }

    public void setOnPictureSelectedListener(OnPictureSelectedListener onPictureSelectedListener) {
        this.mOnPictureSelectedListener = onPictureSelectedListener;
    }

    /**
     * The camera file is removed first since the cropped copy lives at mDestinationUri. A decode
     * failure is only printed and the listener still gets a null bitmap; a missing output Uri or
     * listener shows a toast instead.
     */
    private void handleCropResult(Intent result) {
        deleteTempPhotoFile();
        final Uri resultUri = UCrop.getOutput(result);
        if (null != resultUri && null != mOnPictureSelectedListener) {
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mOnPictureSelectedListener.onPictureSelected(resultUri, bitmap);
        } else {
            Toast.makeText(SupervisorActivity.this, "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    private void applyTakePhoto() {
        // All three permissions are requested together; the camera opens only when all are
        // granted, otherwise a toast is shown.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        takePhoto();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Toast.makeText(SupervisorActivity.this, "权限未开启", Toast.LENGTH_SHORT).show();
                    }
                })
                .start();
    }

    /**
     * From Android 7 a file Uri may not be passed to another app, so the camera gets a
     * FileProvider content Uri with authority package name plus .fileProvider and write
     * permission; older versions take the plain file Uri. The shot returns as CAMERA_REQUEST_CODE.
     */
    private void takePhoto() {
        File tempFile = new File(mTempPhotoPath);
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            takePictureIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uriForFile = FileProvider.getUriForFile(SupervisorActivity.this, getPackageName() + ".fileProvider", tempFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        } else {
            Uri uri = Uri.fromFile(tempFile);
            //将拍照结果保存至临时文件的Uri中
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE);
    }

    /**
     * First of two stages: only the camera permission is tested here, and if it is missing both
     * permissions are requested with code 100, which onRequestPermissionsResult continues into
     * weitePermission. Below Android 6 permissions are granted at install, so recording starts at
     * once.
     */
    public void applyTakevideo() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(SupervisorActivity.this, perms[0]) == PackageManager.PERMISSION_GRANTED) {
                weitePermission();
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }
        } else {
            openvideo();
        }
    }

    /**
     * Second stage: with write access the recorder opens; without it access is requested with code
     * 2, whose grant opens the recorder from onRequestPermissionsResult.
     */
    public void weitePermission() {

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(SupervisorActivity.this, perms[0]) == PackageManager.PERMISSION_GRANTED) {
                openvideo();
                Log.e("fwefergerthr", "有权限");
            } else {
                Log.e("fwefergerthr", "没权限");
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
        } else {
            openvideo();
        }

    }

    /**
     * Quality 1 asks for high quality; recording is capped at 20 seconds and 60 MiB, that is
     * 62,914,560 bytes, passed as a long as the size extra expects.
     */
    protected void openvideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, (long) (60 * 1024 * 1024));
        startActivityForResult(intent, VIDEO_RECORD_REQUEST);


    }

    String videoPath;
    private File videoFile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("sdafdeerwf", requestCode + "requestCode");
        // The crop screen reports its failure with its own result code.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
        // Every case below runs only for RESULT_OK, so a cancelled camera, recorder or crop does
        // nothing.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case VIDEO_RECORD_REQUEST:
                    if (resultCode == RESULT_OK && data != null) {//录像完成并点击OK 的时候
                        Uri uri = data.getData();//视频存放处

                        // The clip's file path comes from the _data column of the first row; if
                        // the query gives no row or no cursor, nothing is uploaded or shown.
                        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                        if (cursor != null) {
                            if (cursor.moveToNext()) {
                                int column_index = cursor.getColumnIndex("_id");//列索引=列明
                                cursor.getInt(column_index);
                                videoPath = cursor.getString(cursor.getColumnIndex("_data"));
                                videoFile = new File(videoPath);
                                //这里上传视频!

                                postvideo(videoPath);

                                // The upload runs in the background, so the thumbnail is built
                                // from the local file at once; createVideoThumbnail returns null
                                // for a file it cannot read, and the view then shows nothing.
                                Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
                                // The frame is scaled to 390 by 390. OPTIONS_RECYCLE_INPUT
                                // recycles thumbnail, so it must not be used after this line.
                                Bitmap scaledThumbnail = ThumbnailUtils.extractThumbnail(thumbnail, 390, 390, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                                ivvideo.setImageBitmap(scaledThumbnail);
                            }
                            // Closed whether or not a row was found.
                            cursor.close();
                        }

                    }
                    break;
                case SELECT_HEADIMAGE_CODE:
                    // A picked file goes through the same crop step as a camera shot, so it also
                    // ends in the picture listener.
                    imagePath = data.getStringExtra("headImage");
                    startCropActivity(Uri.fromFile(new File(imagePath)));
                    break;
                case UCrop.REQUEST_CROP:
                    handleCropResult(data);
                    break;
                case UCrop.RESULT_ERROR:
                    handleCropError(data);
                    break;

                case CAMERA_REQUEST_CODE:

                    // The camera wrote to mTempPhotoPath, so cropping starts from that file rather
                    // than from data, which can be null when EXTRA_OUTPUT is set.
                    startCropActivity(Uri.fromFile(new File(mTempPhotoPath)));

                    break;
                default:
                    break;
            }


        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to a new file named tmp plus the current time in
     * milliseconds plus .jpeg. Returns that file when compression succeeds and null when the
     * stream cannot be opened or compression fails; createNewFile throws IOException if the file
     * cannot be made.
     */
    public File bitmapTofile(Bitmap bitmap) throws IOException {
        String fileName = IMAGE_BASE_NAME + System.currentTimeMillis() + IMAGE_BASE_TYPE;
        File imageFile = new File(IMAGE_PATH + fileName);
        if (!imageFile.exists()) {
            File dir = new File(IMAGE_PATH);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            imageFile.createNewFile();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(IMAGE_PATH + fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        boolean compressed = fos != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        if (fos != null) {
            fos.close();
        }
        if (compressed) {
            if (null != bitmap && !bitmap.isRecycled()) {
            }
            return imageFile;
        }
        return null;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 100 comes from applyTakevideo; only the first result, the camera permission,
        // decides whether to go on to the write check.
        if (requestCode == 100) {
            if (grantResults != null && grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    weitePermission();//获得拍照权限后再申请读写权限
                } else {
                    ToastUtil.showToast(this, "获取拍照和录像权限被禁止，请手动开启");
                }
            } else {
                ToastUtil.showToast(this, "获取拍照和录像权限被禁止，请手动开启");
            }
        } else if (requestCode == 1) {

            // Code 1 only reports a denial; a grant does nothing further.
            if (grantResults != null && grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    ToastUtil.showToast(this, "获取拍照和录像权限被禁止，请手动开启");
                }
            } else {
                ToastUtil.showToast(this, "获取拍照和录像权限被禁止，请手动开启");
            }
        } else if (requestCode == 2) {
            // Code 2 comes from weitePermission; a grant opens the recorder.
            if (grantResults != null && grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openvideo();
                } else {
                    ToastUtil.showToast(this, "获取读写权限被禁止，请手动开启");
                }
            } else {
                ToastUtil.showToast(this, "获取读写权限被禁止，请手动开启");
            }
        }
    }


    @Override
    protected void onResume() {
        // initData runs on every resume, before the base class resume, and Refresh calls the same
        // method.
        initData();
        super.onResume();
    }

    public void Refresh() {

        initData();
    }

    private void initData() {
    }

}
