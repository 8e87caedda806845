/*
 * Reads items only from the first PhotoVideoDirectory and treats an empty directory list as an
 * empty grid. Each item is bound to a square cell whose side is the screen width divided by the
 * column count. A check tap computes the selection size after the toggle and asks
 * OnItemCheckListener; only if allowed does it add or remove the raw path and rebind the cell. A
 * picture tap passes the position, the item and the current selected count to
 * OnPhotoClickListener. getCurrentImgPaths and getCurrentImgIndex give a second, image-only
 * indexing that differs from adapter positions whenever type-2 items sit in between.
 */
package com.ralrevel.photovideo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.ralrevel.photovideo.R;
import com.ralrevel.photovideo.bean.PhotoVideo;
import com.ralrevel.photovideo.bean.PhotoVideoDirectory;
import com.ralrevel.photovideo.control.PhotoPicker;
import com.ralrevel.photovideo.listener.OnItemCheckListener;
import com.ralrevel.photovideo.listener.OnPhotoClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the photos and videos of the first directory ("ALL"). The check mark toggles the path in
 * PhotoPicker's selected list, which is this adapter's selection; a tap on the picture goes to the
 * OnPhotoClickListener with the item's index in getCurrentPhotoPaths(); there is no camera tile.
 */
public class PhotoVideoGridAdapter extends RecyclerView.Adapter<PhotoVideoGridAdapter.PhotoViewHolder> {

    private RequestManager glide;
    private LayoutInflater inflater;
    private List<PhotoVideoDirectory> directories;
    /**
     * Assigned when the instance is created, before the constructor body runs, to the list
     * PhotoPicker.getSelectedImages() returns at that moment.
     */
    private List<String> selectedPhotos = PhotoPicker.getInstance().getSelectedImages();
    private int imageSize;
    private OnItemCheckListener onItemCheckListener;
    private OnPhotoClickListener onPhotoClickListener;

    public PhotoVideoGridAdapter(Context context, RequestManager rm, List<PhotoVideoDirectory> directories, int columnNumber) {
        this.glide = rm;
        this.inflater = LayoutInflater.from(context);
        this.directories = directories;
        // columnNumber must be positive; a 1080 px screen split into 4 columns gives 270 px cells.
        imageSize = context.getResources().getDisplayMetrics().widthPixels / columnNumber;
    }

    private List<PhotoVideo> getCurrentPhotoVideos() {
        // Returns a new empty list on each call when there are no directories, so callers can
        // iterate without checking first.
        return directories.isEmpty() ? new ArrayList<PhotoVideo>() : directories.get(0).getPhotoVideo();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(inflater.inflate(R.layout.picker_item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        final PhotoVideo photoVideo = getCurrentPhotoVideos().get(position);
        glide.load(new File(photoVideo.getPath()))
                .apply(RequestOptions.centerCropTransform().dontAnimate().override(imageSize, imageSize)
                        .placeholder(R.drawable.picker_ic_photo_black_48dp)
                        .error(R.drawable.picker_ic_broken_image_black_48dp))
                .into(holder.ivPhoto);
        // Raw paths are compared with the selection here, not Uri-decoded ones.
        holder.vSelected.setSelected(selectedPhotos.contains(photoVideo.getPath()));
        holder.vSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = photoVideo.getPath();
                boolean selected = selectedPhotos.contains(path);
                // The size after the toggle: with 5 selected, checking passes 6 and unchecking
                // passes 4.
                int count = selected ? selectedPhotos.size() - 1 : selectedPhotos.size() + 1;
                // A null listener allows every toggle. A false from the listener cancels the
                // toggle before the list changes.
                if (onItemCheckListener == null || onItemCheckListener.onItemCheck(holder.getAdapterPosition(), photoVideo, count)) {
                    if (selected) {
                        selectedPhotos.remove(path);
                    } else {
                        selectedPhotos.add(path);
                    }
                    // Rebinds at the holder's current position so the check mark is redrawn.
                    notifyItemChanged(holder.getAdapterPosition());
                }
            }
        });
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPhotoClickListener != null) {
                    // The selected count is read at tap time, so it includes any earlier toggles.
                    onPhotoClickListener.onClick(v, holder.getAdapterPosition(), false, photoVideo, getSelectedItemCount());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return getCurrentPhotoVideos().size();
    }

    @Override
    public void onViewRecycled(PhotoViewHolder holder) {
        // Clears the pending Glide load so a late image cannot appear in a reused cell.
        glide.clear(holder.ivPhoto);
        super.onViewRecycled(holder);
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }

    public List<String> getSelectedPhotos() {
        // The live selection list, not a copy.
        return selectedPhotos;
    }

    public int getSelectedItemCount() {
        return selectedPhotos.size();
    }

    public ArrayList<String> getSelectedPhotoPaths() {
        return new ArrayList<>(selectedPhotos);
    }

    /**
     * Copies first: the list handed back may be the selection itself.
     */
    public void replaceSelectPhotoList(ArrayList<String> photos) {
        ArrayList<String> copy = new ArrayList<>(photos);
        selectedPhotos.clear();
        // Clearing and refilling keeps the same list object, so every holder of a reference to it
        // sees the new contents.
        selectedPhotos.addAll(copy);
    }

    public List<String> getCurrentPhotoPaths() {
        // A new empty list when there are no directories; otherwise whatever getPhotoPaths of the
        // first directory returns.
        return directories.isEmpty() ? new ArrayList<String>() : directories.get(0).getPhotoPaths();
    }

    /**
     * The image paths only, in grid order.
     */
    public ArrayList<String> getCurrentImgPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (PhotoVideo photoVideo : getCurrentPhotoVideos()) {
            // Items of type 2 are left out, which shifts positions: for [image a, type-2 item b,
            // image c] the result is [a, c].
            if (photoVideo.getType() != 2) {
                paths.add(photoVideo.getPath());
            }
        }
        return paths;
    }

    public int getCurrentImgIndex(String path) {
        // Returns -1 for a path not in the image list. In the example above, c has index 1 here
        // while its adapter position is 2.
        return getCurrentImgPaths().indexOf(path);
    }

    /**
     * Looks up the picture view and the check-mark view once per inflated cell.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPhoto;
        private View vSelected;

        PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_show_photo);
            vSelected = itemView.findViewById(R.id.v_selected);
        }
    }
}
