/*
 * Binds each Photo of the current photo list to a square cell sized as one column of the screen
 * width, loaded through the supplied Glide RequestManager. A tap on the check view works out the
 * selection size after the toggle and lets OnItemCheckForumListener veto the change. Only then
 * does it add or remove the decoded path and rebind that cell. A tap on the picture only forwards
 * the position to OnPhotoClickForumListener. photoDirectories, selectedPhotos and getCurrentPhotos
 * are not declared here; they come from SelectableAdapter, and the constructor points
 * selectedPhotos at the list PhotoPicker.getSelectedImages() returns.
 */
package com.ralrevel.photovideo.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.ralrevel.photovideo.R;
import com.ralrevel.photovideo.bean.Photo;
import com.ralrevel.photovideo.bean.PhotoDirectory;
import com.ralrevel.photovideo.control.PhotoPicker;
import com.ralrevel.photovideo.listener.OnItemCheckForumListener;
import com.ralrevel.photovideo.listener.OnPhotoClickForumListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid of the forum picker, without a camera tile. Selected paths are kept Uri-decoded in
 * PhotoPicker's selected list.
 */
public class PhotoGridForumAdapter extends SelectableAdapter<PhotoGridForumAdapter.ForumPhotoViewHolder> {

    private RequestManager glide;
    private LayoutInflater inflater;
    private int imageSize;
    private OnItemCheckForumListener onItemCheckForumListener;
    private OnPhotoClickForumListener onPhotoClickForumListener;

    public PhotoGridForumAdapter(Context context, RequestManager rm, List<PhotoDirectory> photoDirectories, int columnNumber) {
        this.photoDirectories = photoDirectories;
        this.selectedPhotos = PhotoPicker.getInstance().getSelectedImages();
        this.glide = rm;
        this.inflater = LayoutInflater.from(context);
        // columnNumber must be positive. A 1080 px wide screen with 3 columns gives 360 px cells,
        // which is also Glide's override size.
        imageSize = context.getResources().getDisplayMetrics().widthPixels / columnNumber;
    }

    @Override
    public ForumPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ForumPhotoViewHolder(inflater.inflate(R.layout.picker_item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final ForumPhotoViewHolder holder, int position) {
        final Photo photo = getCurrentPhotos().get(position);
        // The selection uses the Uri-decoded path, so a%20b.jpg becomes a b.jpg. Glide and
        // getCurrentPhotoPaths use the raw path instead, so the two agree only for paths without
        // percent escapes.
        final String path = Uri.decode(photo.getPath());
        glide.load(new File(photo.getPath()))
                .apply(RequestOptions.centerCropTransform().dontAnimate().override(imageSize, imageSize)
                        .placeholder(R.drawable.picker_ic_photo_black_48dp)
                        .error(R.drawable.picker_ic_broken_image_black_48dp))
                .into(holder.ivPhoto);
        // Set on every bind, because a recycled holder may have shown another photo before.
        holder.vSelected.setSelected(selectedPhotos.contains(path));
        holder.vSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read again at click time rather than captured at bind, since other
                // taps may have changed the selection since then.
                boolean selected = selectedPhotos.contains(path);
                // count is the size the selection will have after the toggle: with 3 selected,
                // checking a new photo passes 4 and unchecking one passes 2.
                int count = selected ? selectedPhotos.size() - 1 : selectedPhotos.size() + 1;
                // A null listener accepts every toggle. A listener that returns false leaves both
                // the selection and the cell unchanged.
                if (onItemCheckForumListener == null || onItemCheckForumListener.onItemCheck(holder.getAdapterPosition(), photo, count)) {
                    if (selected) {
                        selectedPhotos.remove(path);
                    } else {
                        selectedPhotos.add(path);
                    }
                    // getAdapterPosition gives the cell's position now, which can differ from the
                    // bound position after inserts or moves; rebinding it redraws the check mark.
                    notifyItemChanged(holder.getAdapterPosition());
                }
            }
        });
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPhotoClickForumListener != null) {
                    onPhotoClickForumListener.onClick(v, holder.getAdapterPosition(), false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // With no directories the count is 0, and getCurrentPhotos is not called.
        return photoDirectories.size() == 0 ? 0 : getCurrentPhotos().size();
    }

    @Override
    public void onViewRecycled(ForumPhotoViewHolder holder) {
        // Clears the pending Glide load, so a late result cannot land in a cell that has been
        // reused.
        glide.clear(holder.ivPhoto);
        super.onViewRecycled(holder);
    }

    public void setOnItemCheckForumListener(OnItemCheckForumListener onItemCheckForumListener) {
        this.onItemCheckForumListener = onItemCheckForumListener;
    }

    public void setOnPhotoClickForumListener(OnPhotoClickForumListener onPhotoClickForumListener) {
        this.onPhotoClickForumListener = onPhotoClickForumListener;
    }

    public List<String> getSelectedPhotos() {
        // The live selection list; changing it changes what the grid shows as selected on the next
        // bind.
        return selectedPhotos;
    }

    public ArrayList<String> getSelectedPhotoPaths() {
        // A copy; changing it leaves the selection alone.
        return new ArrayList<>(selectedPhotos);
    }

    /**
     * Copies first: the list handed back may be the selection itself.
     */
    public void replaceSelectPhotoList(ArrayList<String> photos) {
        ArrayList<String> copy = new ArrayList<>(photos);
        // Clearing and refilling keeps the same list object, so every holder of a reference to it,
        // such as callers of getSelectedPhotos, sees the new contents.
        selectedPhotos.clear();
        selectedPhotos.addAll(copy);
    }

    public ArrayList<String> getCurrentPhotoPaths() {
        ArrayList<String> paths = new ArrayList<>();
        // Raw, undecoded paths in grid order; the list is empty when there are no directories.
        if (photoDirectories.size() > 0) {
            for (Photo photo : getCurrentPhotos()) {
                paths.add(photo.getPath());
            }
        }
        return paths;
    }

    /**
     * Looks up the picture view and the check-mark view once per inflated cell.
     */
    static class ForumPhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPhoto;
        private View vSelected;

        ForumPhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_show_photo);
            vSelected = itemView.findViewById(R.id.v_selected);
        }
    }
}
