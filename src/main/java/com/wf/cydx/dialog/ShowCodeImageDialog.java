/*
 * A dialog that shows one image, which Glide loads from a URL. Dialog calls onCreate the first
 * time the dialog is shown; onCreate inflates the layout, and initView then starts the load into
 * the image view. Only the constructor that takes a URL sets imageUrl, so the other two
 * constructors leave it null and show an empty image.
 */
package com.wf.cydx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.wf.cydx.R;

public class ShowCodeImageDialog extends Dialog {
    private ImageView ivCode;
    private String imageUrl;

    public ShowCodeImageDialog(@NonNull Context context,String imageUrl) {
        super(context);
        this.imageUrl = imageUrl;
    }

    public ShowCodeImageDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

    }

    protected ShowCodeImageDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_code_image);
        initView();

    }

    /**
     * A null or empty URL skips the load. Glide fetches asynchronously, so the image can appear
     * after the dialog is already visible.
     */
    private void initView() {
        ivCode = findViewById(R.id.iv_code);
        if (!TextUtils.isEmpty(imageUrl)){
            Glide.with(getContext()).load(imageUrl).into(ivCode);
        }
    }
}
