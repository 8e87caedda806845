/*
 * Image-only grid for picking from MediaStore, with an optional camera tile and no preview button.
 * onCreate makes the adapter, applies the camera flag and starts loading directories from
 * MediaStorePVHelper. The callback wraps each directory as a PhotoDirectory into a list the
 * adapter was given and then notifies it.
 */
package com.ralrevel.photovideo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ralrevel.photovideo.R;
import com.ralrevel.photovideo.adapter.HeadPhotoGridAdapter;
import com.ralrevel.photovideo.bean.PhotoDirectory;
import com.ralrevel.photovideo.bean.PhotoVideoDirectory;
import com.ralrevel.photovideo.control.MediaStorePVHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The image grid of PhotoPickerOneActivity. The adapter exists from onCreate, because the activity
 * reaches for it before the fragment has a view.
 */
public class PhotoPickerOneFragment extends Fragment {

    private HeadPhotoGridAdapter photoGridAdapter;
    /**
     * Changed only in place by the load callback, so the adapter created in onCreate keeps seeing
     * the current directories.
     */
    private List<PhotoDirectory> photoDirectories = new ArrayList<>();

    public static PhotoPickerOneFragment newInstance(Context context, boolean showCamera, int column) {
        Bundle args = new Bundle();
        args.putBoolean("SHOW_CAMERA", showCamera);
        args.putInt("column", column);
        // The bundle is handed straight to MediaStorePVHelper, so this restricts loading to
        // images; SHOW_CAMERA in the same bundle is also passed along.
        args.putString("ONLY_SHOW_TYPE", "image");
        PhotoPickerOneFragment fragment = new PhotoPickerOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoGridAdapter = new HeadPhotoGridAdapter(getActivity(), Glide.with(this), photoDirectories, getArguments().getInt("column"));
        // Set before the load is even requested, so the first notify already knows whether the
        // camera tile is present.
        photoGridAdapter.setShowCamera(getArguments().getBoolean("SHOW_CAMERA"));
        MediaStorePVHelper.getPhotoDirs(getActivity(), getArguments(), new MediaStorePVHelper.PhotosResultCallback() {
            @Override
            public void onResultCallback(List<PhotoVideoDirectory> directories) {
                // Clearing first keeps a repeated callback from adding the same directories twice.
                photoDirectories.clear();
                for (PhotoVideoDirectory directory : directories) {
                    photoDirectories.add(new PhotoDirectory(directory));
                }
                photoGridAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picker_fragment_grid, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_picker_photos);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), getArguments().getInt("column")));
        recyclerView.setAdapter(photoGridAdapter);
        // The shared grid layout contains a preview button; this screen has no preview, so it is
        // hidden and takes no space.
        view.findViewById(R.id.btn_picker_preview).setVisibility(View.GONE);
        return view;
    }

    public HeadPhotoGridAdapter getPhotoGridAdapter() {
        return photoGridAdapter;
    }
}
