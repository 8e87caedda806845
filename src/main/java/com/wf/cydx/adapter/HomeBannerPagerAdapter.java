/*
 * Builds one full-size ImageView per banner, loading HEADURL into it and opening LINK in
 * X5WebViewActivity on tap. Each page's view is also its key object. instantiateItem adds the view
 * to the container and returns it, isViewFromObject compares by identity, and destroyItem removes
 * that same view.
 */
package com.wf.cydx.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.wf.cydx.activity.X5WebViewActivity;
import com.wf.cydx.bean.Banner;

import java.util.List;

/**
 * 轮播图：每页一张图片，点击打开链接
 */
public class HomeBannerPagerAdapter extends PagerAdapter {

    private Context context;
    private List<Banner> banners;

    public HomeBannerPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not call notifyDataSetChanged; set banners before attaching the adapter or notify
     * afterwards.
     */
    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // A list never set gives zero pages.
        return banners == null ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final Banner banner = banners.get(position);
        ImageView imageView = new ImageView(context);
        // CENTER_CROP fills the page and crops the overflow while keeping the image's proportions.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(banner.getHEADURL()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, X5WebViewActivity.class);
                intent.putExtra("url", banner.getLINK());
                context.startActivity(intent);
            }
        });
        // The view has to be in the container before it is returned, or the pager has nothing to
        // show for the page.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the ImageView returned by instantiateItem, so removing it undoes the add.
        container.removeView((View) object);
    }
}
