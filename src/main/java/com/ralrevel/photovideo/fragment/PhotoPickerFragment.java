/*
 * Grid of MediaStore items for the main picker, filtered by the showType passed to newInstance,
 * with an optional preview button. onCreate creates the adapter over a fragment-owned list and
 * requests directories from MediaStorePVHelper. The callback copies those PhotoVideoDirectory
 * objects into that list unchanged and notifies the adapter. onCreateView attaches the adapter to
 * a grid and forwards preview clicks to the listener from addOnClickPreviewListener.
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
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.ralrevel.photovideo.R;
import com.ralrevel.photovideo.adapter.PhotoVideoGridAdapter;
import com.ralrevel.photovideo.bean.PhotoVideoDirectory;
import com.ralrevel.photovideo.control.MediaStorePVHelper;
import com.ralrevel.photovideo.control.PhotoPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * The MediaStore grid of PhotoPickerActivity, with the preview button below it. The adapter exists
 * from onCreate, because the activity reaches for it before the fragment has a view.
 */
public class PhotoPickerFragment extends Fragment {

    private PhotoVideoGridAdapter photoGridAdapter;
    private Button btnPreview;
    private OnClickPreviewListener onClickPreviewListener;
    /**
     * The same list object lives as long as the fragment; the callback clears and refills it
     * rather than swapping in the helper's list.
     */
    private List<PhotoVideoDirectory> directories = new ArrayList<>();

    /**
     * Only previewEnabled, column and showType shape the grid: it checks against PhotoPicker, which
     * the activity has seeded with originalPhotos; maxCount is the selection's limit there, which
     * the activity and the preview enforce; there is no camera tile and no gif filter.
     */
    public static PhotoPickerFragment newInstance(Context context, boolean showCamera, boolean showGif, boolean previewEnabled,
                                                  int column, int maxCount, ArrayList<String> originalPhotos, String showType) {
        // Sets the limit on the shared PhotoPicker immediately. A later newInstance from any
        // picker screen overwrites it.
        PhotoPicker.getInstance().setSelectLimit(maxCount);
        Bundle args = new Bundle();
        args.putBoolean("PREVIEW_ENABLED", previewEnabled);
        args.putInt("column", column);
        // showType goes into the bundle MediaStorePVHelper reads in onCreate, so it chooses which
        // media the grid lists. A null is stored as null.
        args.putString("ONLY_SHOW_TYPE", showType);
        PhotoPickerFragment fragment = new PhotoPickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance. Creating the adapter here means
        // getPhotoGridAdapter is non-null once onCreate has run.
        photoGridAdapter = new PhotoVideoGridAdapter(getActivity(), Glide.with(this), directories, getArguments().getInt("column"));
        MediaStorePVHelper.getPhotoDirs(getActivity(), getArguments(), new MediaStorePVHelper.PhotosResultCallback() {
            @Override
            public void onResultCallback(List<PhotoVideoDirectory> dirs) {
                // Clear then addAll keeps the adapter's list identity. A second result replaces
                // the first instead of doubling it.
                directories.clear();
                directories.addAll(dirs);
                photoGridAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picker_fragment_grid, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_picker_photos);
        // The span count comes from the same column value the adapter received.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), getArguments().getInt("column")));
        recyclerView.setAdapter(photoGridAdapter);
        btnPreview = view.findViewById(R.id.btn_picker_preview);
        // When preview is off the button is GONE and its click handler is still set but
        // unreachable.
        btnPreview.setVisibility(getArguments().getBoolean("PREVIEW_ENABLED") ? View.VISIBLE : View.GONE);
        btnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until addOnClickPreviewListener has supplied a listener.
                if (onClickPreviewListener != null) {
                    onClickPreviewListener.onClickPreview();
                }
            }
        });
        return view;
    }

    public PhotoVideoGridAdapter getPhotoGridAdapter() {
        return photoGridAdapter;
    }

    /**
     * Null until onCreateView has inflated the layout.
     */
    public Button getButtonPreview() {
        return btnPreview;
    }

    public void addOnClickPreviewListener(OnClickPreviewListener onClickPreviewListener) {
        this.onClickPreviewListener = onClickPreviewListener;
    }

    public interface OnClickPreviewListener {
        void onClickPreview();
    }
}
