/*
 * Holds the state every photo grid adapter shares: the directory list, the index of the directory
 * on screen, and the selected photos as path strings.
 */
package com.ralrevel.photovideo.adapter;

import android.support.v7.widget.RecyclerView;

import com.ralrevel.photovideo.bean.Photo;
import com.ralrevel.photovideo.bean.PhotoDirectory;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the photo grids: the directories, the one shown, and the selected paths.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<PhotoDirectory> photoDirectories;
    protected List<String> selectedPhotos = new ArrayList<>();
    protected int currentDirectoryIndex = 0;

    /**
     * Throws if photoDirectories is null or currentDirectoryIndex is out of range. For example,
     * before loading the list is empty, and get(0) fails.
     */
    public List<Photo> getCurrentPhotos() {
        return photoDirectories.get(currentDirectoryIndex).getPhotos();
    }

    public int getSelectedItemCount() {
        return selectedPhotos.size();
    }
}
