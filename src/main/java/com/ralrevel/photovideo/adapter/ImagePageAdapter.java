/*
 * Each page is a fresh ImageView built in instantiateItem and loaded by Glide from a local file
 * path. The view is added to the ViewPager container and returned as the page key.
 * isViewFromObject checks that key by identity, and destroyItem removes it. The listener field is
 * read at tap time, so it can be set after pages already exist.
 */
package com.ralrevel.photovideo.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * One full-screen image per page; a tap is reported to the PhotoViewClickListener.
 */
public class ImagePageAdapter extends PagerAdapter {

    private Activity activity;
    /**
     * Held by reference. After changing the list, call notifyDataSetChanged, because getCount
     * reads its size live.
     */
    private ArrayList<String> images;
    private PhotoViewClickListener listener;

    public ImagePageAdapter(Activity activity, ArrayList<String> images) {
        this.activity = activity;
        this.images = images;
    }

    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        Glide.with(activity).load(new File(images.get(position))).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // A plain click carries no touch coordinates, so x and y are always passed as
                    // 0.
                    listener.OnPhotoTapListener(v, 0, 0);
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface PhotoViewClickListener {
        void OnPhotoTapListener(View view, float x, float y);
    }
}
