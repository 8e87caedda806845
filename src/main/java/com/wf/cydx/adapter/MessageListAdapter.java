/*
 * Lists messages as title and publish time. Tapping a row opens X5WebViewActivity with the
 * message's CONTENT as the url extra. Items come from setNews.
 */
package com.wf.cydx.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wf.cydx.R;
import com.wf.cydx.activity.X5WebViewActivity;
import com.wf.cydx.bean.News;

import java.util.List;

/**
 * 消息列表：标题、时间，点击打开内容页
 */
public class MessageListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<News> news;

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not notify the RecyclerView; call notifyDataSetChanged after replacing data on an
     * attached adapter.
     */
    public void setNews(List<News> news) {
        this.news = news;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Declared final so the click listener below can capture this message.
        final News item = news.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(item.getTITLE());
        viewHolder.tvTime.setText(item.getPUBLISHTIME());
        // Reattached on every bind, so a recycled row always opens the message it currently shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, X5WebViewActivity.class);
                intent.putExtra("url", item.getCONTENT());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list never set counts as zero rows.
        return news == null ? 0 : news.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
