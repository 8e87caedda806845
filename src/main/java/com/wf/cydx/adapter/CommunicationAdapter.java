/*
 * Shows contacts as an avatar and a name, and opens a one-to-one RongIM chat with the tapped
 * contact. The avatar URL is the shared image base path followed by the contact's ZP value. The
 * chat targets the contact's USER_ID and uses NAME as its title. Data arrives through
 * setClassBeans.
 */
package com.wf.cydx.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wf.cydx.R;
import com.wf.cydx.bean.CommunicationBean;

import java.util.List;

import io.rong.imkit.RongIM;

/**
 * 师资交流联系人适配器：头像、姓名，点击发起单聊
 */
public class CommunicationAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CommunicationBean> classBeans;

    public CommunicationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not notify the RecyclerView; call notifyDataSetChanged after replacing data on an
     * attached adapter.
     */
    public void setClassBeans(List<CommunicationBean> classBeans) {
        this.classBeans = classBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_communication, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommunicationBean bean = classBeans.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(bean.getNAME());
        // No empty check here: the ZP value is appended to the base path as it is.
        Glide.with(context).load("http://img.example:8070/app/images/" + bean.getZP()).into(viewHolder.ivHead);
    }

    @Override
    public int getItemCount() {
        // A list never set counts as zero rows.
        return classBeans == null ? 0 : classBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            // Registered once per holder; the contact is looked up by adapter position when
            // tapped, so a reused holder opens the chat for the row it currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommunicationBean bean = classBeans.get(getAdapterPosition());
                    // Passes the context, the target user id and the title shown in the chat
                    // screen.
                    RongIM.getInstance().startPrivateChat(context, bean.getUSER_ID(), bean.getNAME());
                }
            });
        }
    }
}
