/*
 * Adapter that always reports zero items, used as the base for the list screens in this package
 * that have no data source.
 */
package com.wf.cydx.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 暂无数据传入的列表：内容为空
 */
public class EmptyListAdapter extends RecyclerView.Adapter {

    private Context context;

    public EmptyListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wrapping a blank
        // view is returned. With a count of zero this is not expected to run.
        return new RecyclerView.ViewHolder(new View(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Fixed at zero, so onCreateViewHolder and onBindViewHolder are not reached.
        return 0;
    }
}
