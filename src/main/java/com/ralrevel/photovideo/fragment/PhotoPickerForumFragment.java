/*
 * Shows MediaStore images, grouped by directory, in a grid with an optional preview button for the
 * forum picker. onCreate builds the adapter over a list this fragment owns and then asks
 * MediaStorePVHelper for directories. The callback wraps each result as a PhotoDirectory, refills
 * that same list and notifies the adapter. onCreateView lays out the grid with the column count
 * and routes preview clicks to whatever listener was registered.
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
import com.ralrevel.photovideo.adapter.PhotoGridForumAdapter;
import com.ralrevel.photovideo.bean.PhotoDirectory;
import com.ralrevel.photovideo.bean.PhotoVideoDirectory;
import com.ralrevel.photovideo.control.MediaStorePVHelper;
import com.ralrevel.photovideo.control.PhotoPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * The image grid of PhotoPickerForumActivity, with the preview button below it. The adapter exists
 * from onCreate, because the activity reaches for it before the fragment has a view.
 */
public class PhotoPickerForumFragment extends Fragment {

    private PhotoGridForumAdapter photoGridForumAdapter;
    private Button btnPreview;
    private onClickForumPreviewListener onClickForumPreviewListener;
    /**
     * Handed to the adapter in onCreate and afterwards only changed in place, never reassigned, so
     * the adapter and the callback always work on one list.
     */
    private List<PhotoDirectory> photoDirectories = new ArrayList<>();

    /**
     * Only previewEnabled and column shape the grid: it checks against PhotoPicker, which the
     * activity has seeded with originalPhotos; maxCount is the selection's limit there, which the
     * activity and the preview enforce; there is no camera tile and no gif filter.
     */
    public static PhotoPickerForumFragment newInstance(Context context, boolean showCamera, boolean showGif, boolean previewEnabled,
                                                       int column, int maxCount, ArrayList<String> originalPhotos) {
        // Written to the process-wide PhotoPicker as soon as newInstance runs, before the fragment
        // is attached. The last call from any picker screen wins.
        PhotoPicker.getInstance().setSelectLimit(maxCount);
        Bundle args = new Bundle();
        args.putBoolean("PREVIEW_ENABLED", previewEnabled);
        args.putInt("column", column);
        // The whole arguments bundle is passed to MediaStorePVHelper in onCreate, so this key
        // decides what it reads. Here it is always images.
        args.putString("ONLY_SHOW_TYPE", "image");
        PhotoPickerForumFragment fragment = new PhotoPickerForumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null unless the fragment came from newInstance, so a fragment
        // constructed directly fails here. Glide.with(this) ties image loads to this fragment's
        // lifecycle.
        photoGridForumAdapter = new PhotoGridForumAdapter(getActivity(), Glide.with(this), photoDirectories, getArguments().getInt("column"));
        MediaStorePVHelper.getPhotoDirs(getActivity(), getArguments(), new MediaStorePVHelper.PhotosResultCallback() {
            @Override
            public void onResultCallback(List<PhotoVideoDirectory> directories) {
                // Cleared first, so a repeated callback replaces the directories instead of
                // appending duplicates.
                photoDirectories.clear();
                for (PhotoVideoDirectory directory : directories) {
                    photoDirectories.add(new PhotoDirectory(directory));
                }
                photoGridForumAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picker_fragment_grid, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_picker_photos);
        // The same column argument that sized the adapter in onCreate sets the span count here.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), getArguments().getInt("column")));
        recyclerView.setAdapter(photoGridForumAdapter);
        btnPreview = view.findViewById(R.id.btn_picker_preview);
        // GONE rather than INVISIBLE, so the button takes no space when preview is disabled.
        btnPreview.setVisibility(getArguments().getBoolean("PREVIEW_ENABLED") ? View.VISIBLE : View.GONE);
        btnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null until addOnClickForumPreviewListener is called; a click before that does
                // nothing.
                if (onClickForumPreviewListener != null) {
                    onClickForumPreviewListener.onClickForumPreview();
                }
            }
        });
        return view;
    }

    public PhotoGridForumAdapter getPhotoGridForumAdapter() {
        return photoGridForumAdapter;
    }

    /**
     * Null before onCreateView has run, and still points at the old button after the view is
     * destroyed.
     */
    public Button getBtnPreview() {
        return btnPreview;
    }

    public void addOnClickForumPreviewListener(onClickForumPreviewListener onClickForumPreviewListener) {
        this.onClickForumPreviewListener = onClickForumPreviewListener;
    }

    public interface onClickForumPreviewListener {
        void onClickForumPreview();
    }
}
