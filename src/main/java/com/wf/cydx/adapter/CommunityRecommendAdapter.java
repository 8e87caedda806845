/*
 * Binds recommended articles to cards showing title, subtitle, publish time and a header picture.
 * Tapping a card opens X5WebViewActivity with the article's CONTENT as the url extra. The list
 * comes from setNewsList.
 */
package com.wf.cydx.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wf.cydx.R;
import com.wf.cydx.activity.X5WebViewActivity;
import com.wf.cydx.bean.News;

import java.util.List;

/**
 * 推荐文章：标题、副标题、图片、时间，点击打开内容页
 */
public class CommunityRecommendAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<News> newsList;

    public CommunityRecommendAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not notify the RecyclerView; call notifyDataSetChanged after replacing data on an
     * attached adapter.
     */
    public void setNewsList(List<News> newsList) {
        this.newsList = newsList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_community_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Declared final so the click listener created below can capture this article.
        final News news = newsList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(news.getTITLE());
        viewHolder.tvSubtitle.setText(news.getSUBTITLE());
        viewHolder.tvTime.setText(news.getPUBLISHTIME());
        // The picture is requested only for a non-empty HEADPIC.
        if (!TextUtils.isEmpty(news.getHEADPIC())) {
            Glide.with(context).load(news.getHEADPIC()).into(viewHolder.ivPic);
        }
        // Reattached on every bind, so a recycled card always opens the article it currently
        // shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, X5WebViewActivity.class);
                // CONTENT is sent under the key url, the same key the banner, message and teacher
                // rows use for X5WebViewActivity.
                intent.putExtra("url", news.getCONTENT());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list never set counts as zero rows.
        return newsList == null ? 0 : newsList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvTitle;
        TextView tvSubtitle;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ivPic = view.findViewById(R.id.iv_pic);
            tvTitle = view.findViewById(R.id.tv_title);
            tvSubtitle = view.findViewById(R.id.tv_subtitle);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
