/*
 * Generic three-column text list whose rows are String arrays of title, detail and right-hand
 * text. Taps and long presses are forwarded as row positions to an optional OnRowClickListener,
 * which leaves every action to the caller. setRows refreshes the list itself, unlike the other
 * list setters in this package.
 */
package com.wf.cydx.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wf.cydx.R;

import java.util.List;

/**
 * 文字列表行：标题、说明、右侧文字，点击、长按回调行号
 */
public class RowAdapter extends RecyclerView.Adapter {

    /**
     * Callback that receives the bound position of the tapped or long-pressed row.
     */
    public interface OnRowClickListener {
        void onRowClick(int position);

        void onRowLongClick(int position);
    }

    private Context context;
    private List<String[]> rows;
    private OnRowClickListener listener;

    public RowAdapter(Context context) {
        this.context = context;
    }

    /**
     * @param rows 每行 {标题, 说明, 右侧文字}
     */
    public void setRows(List<String[]> rows) {
        this.rows = rows;
        // Redraws immediately, so callers need not notify after replacing rows.
        notifyDataSetChanged();
    }

    /**
     * May be null or set later; the handlers check it when the click happens.
     */
    public void setOnRowClickListener(OnRowClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Each array needs at least three elements; a shorter one throws
        // ArrayIndexOutOfBoundsException here.
        String[] row = rows.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(row[0]);
        viewHolder.tvDetail.setText(row[1]);
        viewHolder.tvRight.setText(row[2]);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position captured when this row was bound.
                    listener.onRowClick(position);
                }
            }
        });
        // Returning true consumes the long press, so a normal click is not also delivered when the
        // finger lifts.
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onRowLongClick(position);
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list never set counts as zero rows.
        return rows == null ? 0 : rows.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDetail;
        TextView tvRight;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvDetail = view.findViewById(R.id.tv_detail);
            tvRight = view.findViewById(R.id.tv_right);
        }
    }
}
