/*
 * Grid adapter that shows the photos of the current directory as square tiles, with an optional
 * camera tile at position 0. Photo data, the selection list and currentDirectoryIndex come from
 * SelectableAdapter. The camera tile appears only when hasCamera is set and the first directory is
 * current, so every photo lookup shifts the position by one in that case. The column count divides
 * the screen width to give the tile size used for Glide's decode size. Taps on the camera tile and
 * on photos go to listeners set by the caller; the selection marker is always hidden.
 */
package com.ralrevel.photovideo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.ralrevel.photovideo.R;
import com.ralrevel.photovideo.bean.Photo;
import com.ralrevel.photovideo.bean.PhotoDirectory;
import com.ralrevel.photovideo.utils.AndroidLifecycleUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HeadPhotoGridAdapter extends SelectableAdapter<HeadPhotoGridAdapter.HeadPhotoViewHolder> {

    /**
     * View type for the camera tile, returned only for position 0 while showCamera() is true.
     */
    public static final int ITEM_TYPE_CAMERA = 100;
    public static final int ITEM_TYPE_PHOTO = 101;
    private static final int COL_NUMBER_DEFAULT = 3;
    private View.OnClickListener onCameraClickListener = null;

    private RequestManager glide;
    private LayoutInflater inflater;
    private OnHeadPhotoClickListener onHeadPhotoClickListener;
    /**
     * Needed but not sufficient: showCamera() also requires directory index 0.
     */
    private boolean hasCamera = true;
    /**
     * Tile edge in pixels, the screen width divided by columnNumber.
     */
    private int imageSize;
    private int columnNumber = COL_NUMBER_DEFAULT;

    public HeadPhotoGridAdapter(Context context, RequestManager rm, List<PhotoDirectory> photoDirectories) {
        this.photoDirectories = photoDirectories;
        this.glide = rm;
        this.inflater = LayoutInflater.from(context);
        // Computes imageSize with the default of 3 columns; the four-argument constructor then
        // recomputes it.
        setColumnNumber(context, columnNumber);
    }

    public HeadPhotoGridAdapter(Context context, RequestManager rm, List<PhotoDirectory> photoDirectories, int columnNumber) {
        this(context, rm, photoDirectories);
        // Recomputes the tile size for the given column count and starts an empty selection list,
        // which the three-argument constructor does not assign here.
        setColumnNumber(context, columnNumber);
        selectedPhotos = new ArrayList<>();
    }

    private void setColumnNumber(Context context, int columnNumber) {
        this.columnNumber = columnNumber;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Integer division, for example 1080 / 3 = 360; a column count of 0 throws
        // ArithmeticException.
        imageSize = metrics.widthPixels / this.columnNumber;
    }

    @Override
    public int getItemViewType(int position) {
        return (showCamera() && position == 0) ? ITEM_TYPE_CAMERA : ITEM_TYPE_PHOTO;
    }

    @Override
    public HeadPhotoGridAdapter.HeadPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types use the same item layout; only the click wiring and the image differ.
        View itemView = inflater.inflate(R.layout.picker_item_photo, parent, false);

        final HeadPhotoGridAdapter.HeadPhotoViewHolder holder = new HeadPhotoGridAdapter.HeadPhotoViewHolder(itemView);
        //        默认是选择头像
        holder.vSelected.setVisibility(View.GONE);

        // The camera listener is attached once at creation, while photo tiles get a fresh listener
        // on every bind.
        if (viewType == ITEM_TYPE_CAMERA) {
            // CENTER keeps the camera icon at its own size instead of cropping it.
            holder.ivPhoto.setScaleType(ImageView.ScaleType.CENTER);
            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCameraClickListener != null) {
                        onCameraClickListener.onClick(v);
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final HeadPhotoGridAdapter.HeadPhotoViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_TYPE_PHOTO) {
            // Hidden again on every bind because recycled holders are reused.
            holder.vSelected.setVisibility(View.GONE);
            List<Photo> photos = getCurrentPhotos();
            // Example: with the camera shown, adapter position 1 maps to photos.get(0).
            final Photo photo = showCamera() ? photos.get(position - 1) : photos.get(position);

            // Glide loads only when canLoadImage returns true for the tile's context.
            if (AndroidLifecycleUtils.canLoadImage(holder.ivPhoto.getContext())) {
                // Decodes at imageSize by imageSize with a half-size thumbnail shown first,
                // falling back to placeholder or error icons.
                glide.load(new File(photo.getPath()))
                        .apply(RequestOptions.centerCropTransform().dontAnimate().override(imageSize, imageSize)
                                .placeholder(R.drawable.picker_ic_photo_black_48dp)
                                .error(R.drawable.picker_ic_broken_image_black_48dp))
                        .thumbnail(0.5f)
                        .into(holder.ivPhoto);
            }

            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeadPhotoClickListener != null) {
                        // Reads the position at click time, so it stays correct after items move;
                        // it is an adapter position and still includes the camera offset.
                        int pos = holder.getAdapterPosition();
                        onHeadPhotoClickListener.onHeadPhotoClick(pos, photo);
                    }
                }
            });
        } else {
            holder.ivPhoto.setImageResource(R.drawable.picker_camera);
        }
    }

    @Override
    public int getItemCount() {
        // No directories means no photos. Example: 10 photos with the camera shown gives 11 items.
        int photoNum = photoDirectories.size() == 0 ? 0 : getCurrentPhotos().size();
        return showCamera() ? ++photoNum : photoNum;
    }

    @Override
    public void onViewRecycled(HeadPhotoViewHolder holder) {
        if (glide != null) {
            // Cancels any pending Glide load so a recycled tile does not receive another photo's
            // image.
            glide.clear(holder.ivPhoto);
        }
        super.onViewRecycled(holder);
    }

    public void setOnHeadPhotoClickListener(OnHeadPhotoClickListener onHeadPhotoClickListener) {
        this.onHeadPhotoClickListener = onHeadPhotoClickListener;
    }

    public void setOnCameraClickListener(View.OnClickListener onCameraClickListener) {
        this.onCameraClickListener = onCameraClickListener;
    }

    public static class HeadPhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPhoto;
        private View vSelected;

        public HeadPhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_show_photo);
            vSelected = itemView.findViewById(R.id.v_selected);
        }
    }

    public interface OnHeadPhotoClickListener {
        void onHeadPhotoClick(int position, Photo photo);
    }

    public ArrayList<String> getSelectedPhotoPaths() {
        int selectedPhotoSize = getSelectedItemCount();
        // Returns a new list sized to the selection count and filled with copies of the path
        // strings from selectedPhotos.
        ArrayList<String> selectedPhotoPaths = new ArrayList<>(selectedPhotoSize);

        for (String photoPath : selectedPhotos) {
            selectedPhotoPaths.add(photoPath);
        }
        return selectedPhotoPaths;
    }

    public void setShowCamera(boolean hasCamera) {
        this.hasCamera = hasCamera;
    }

    public boolean showCamera() {
        // Example: hasCamera true but currentDirectoryIndex 2 gives false, and the grid shows
        // photos only.
        return hasCamera && (currentDirectoryIndex == 0);
    }
}
