/*
 * Shows past live sessions in a two-line list. The first line holds the title. The second holds
 * time and teacher separated by two spaces, with the description on a new line.
 */
package com.wf.cydx.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wf.cydx.base.BaseFragment;
import com.wf.cydx.bean.CourseDetail;

import java.util.List;

/**
 * 往期回顾：直播课的往期场次，标题、时间、讲师和简介
 */
public class LiveHistoryFragment extends BaseFragment {

    /**
     * Set only by newInstance and handed to ArrayAdapter as is, so it must not be null when the
     * view is created.
     */
    private List<CourseDetail.LiveHistory> list;

    public static LiveHistoryFragment newInstance(List<CourseDetail.LiveHistory> list) {
        LiveHistoryFragment fragment = new LiveHistoryFragment();
        fragment.list = list;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        // ArrayAdapter inflates simple_list_item_2 and first writes each item's toString into
        // text1. getView then overwrites both lines.
        listView.setAdapter(new ArrayAdapter<CourseDetail.LiveHistory>(getContext(), android.R.layout.simple_list_item_2, android.R.id.text1, list) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // getItem returns the element at this position of the list passed to newInstance.
                CourseDetail.LiveHistory history = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(history.getTitle());
                ((TextView) view.findViewById(android.R.id.text2)).setText(history.getTime() + "  " + history.getTeacher() + "\n" + history.getDescription());
                return view;
            }
        });
        return listView;
    }
}
