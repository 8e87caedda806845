/*
 * Shows a course's chapters as expandable groups with their parts as children, and every group is
 * expanded when the view is built. The chapter list is the caller's own object, so the caller
 * changes parts in place and then calls notifyAdapter to repaint them. Repainting colours the
 * current part in the primary colour and the rest in black. A child click hands the part and its
 * group and child indices to the listener, and the click counts as handled.
 */
package com.wf.cydx.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.wf.cydx.R;
import com.wf.cydx.base.BaseFragment;
import com.wf.cydx.bean.CourseDetail;
import com.wf.cydx.listener.CourseVideoPlayClickListener;

import java.util.List;

/**
 * 课程目录：章节及其小节，当前播放的小节高亮，点击小节交给页面处理
 */
public class CourseCatalogFragment extends BaseFragment {

    /**
     * Set only by newInstance and not saved in arguments, so it lives only as long as this
     * fragment instance.
     */
    private List<CourseDetail.Chapter> chapters;
    private CourseVideoPlayClickListener listener;
    /**
     * One adapter per fragment instance, so notifyAdapter can be called whether or not the view
     * exists yet.
     */
    private CatalogAdapter adapter = new CatalogAdapter();

    /**
     * 保留页面的同一批小节对象，页面修改 auth、isCurrent 后这里直接可见
     */
    public static CourseCatalogFragment newInstance(List<CourseDetail.Chapter> chapters, CourseVideoPlayClickListener listener) {
        CourseCatalogFragment fragment = new CourseCatalogFragment();
        fragment.chapters = chapters;
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ExpandableListView listView = new ExpandableListView(getContext());
        listView.setAdapter(adapter);
        // Each group present at creation is expanded right after setAdapter, so all parts show
        // without taps. Groups that appear later are not expanded by this loop.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The indices come from the list view and pick the same part object the row shows.
                // Returning true marks the click as handled.
                listener.onPlayClick(chapters.get(groupPosition).getList().get(childPosition), groupPosition, childPosition);
                return true;
            }
        });
        return listView;
    }

    public void notifyAdapter() {
        // Rebinds the visible rows so changed names or current flags appear. Callers need this
        // after changing the shared parts.
        adapter.notifyDataSetChanged();
    }

    private class CatalogAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // A null chapter list counts as no groups, and a null part list counts as no children
            // in getChildrenCount.
            return chapters == null ? 0 : chapters.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            List<CourseDetail.Chapter.Part> parts = chapters.get(groupPosition).getList();
            return parts == null ? 0 : parts.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return chapters.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return chapters.get(groupPosition).getList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions and hasStableIds returns false, so ids do not follow items
            // when the list changes.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Both row types use platform layouts that contain a single text1 view. Recycled
                // rows are reused as they are, so each bind rewrites their content.
                convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
            }
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(chapters.get(groupPosition).getNAME());
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            }
            CourseDetail.Chapter.Part part = chapters.get(groupPosition).getList().get(childPosition);
            TextView tvName = convertView.findViewById(android.R.id.text1);
            tvName.setText(part.getNAME());
            // The colour is set on every bind, recycled rows included, so a part that stops being
            // current loses its highlight when it is next drawn.
            tvName.setTextColor(ContextCompat.getColor(parent.getContext(), part.isCurrent() ? R.color.colorPrimary : R.color.black));
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
