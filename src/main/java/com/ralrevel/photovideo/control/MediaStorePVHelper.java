/*
 * Groups MediaStore image and video rows into per-folder directories through the support
 * LoaderManager. getPhotoDirs starts a loader whose callbacks build a PhotoDirectoryVPLoader query
 * filtered by the "ONLY_SHOW_TYPE" argument. When the cursor arrives, each row is bucketed by
 * bucket_id and also added to a synthetic "ALL" directory. The finished list, with "ALL" first,
 * goes to the caller's PhotosResultCallback.
 */
package com.ralrevel.photovideo.control;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.ralrevel.photovideo.R;
import com.ralrevel.photovideo.bean.PhotoVideoDirectory;

import java.util.ArrayList;
import java.util.List;

public class MediaStorePVHelper {
    public static final int INDEX_ALL_PHOTOS = 0;

    public interface PhotosResultCallback {
        void onResultCallback(List<PhotoVideoDirectory> directories);
    }

    /**
     * args must not be null, since its "ONLY_SHOW_TYPE" string is read here and again in
     * onCreateLoader. If a loader with id INDEX_ALL_PHOTOS already exists, initLoader keeps it and
     * its query, and only the callbacks are replaced.
     */
    public static void getPhotoDirs(FragmentActivity activity, Bundle args, PhotosResultCallback resultCallback) {
        activity.getSupportLoaderManager().initLoader(INDEX_ALL_PHOTOS, args,
                new PhotoDirLoaderCallbacks(activity, resultCallback, args.getString("ONLY_SHOW_TYPE")));
    }

    private static class PhotoDirLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

        private Context context;
        private PhotosResultCallback resultCallback;
        private String showType;

        public PhotoDirLoaderCallbacks(Context context, PhotosResultCallback resultCallback, String showType) {
            this.context = context;
            this.resultCallback = resultCallback;
            this.showType = showType;
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            return PhotoDirectoryVPLoader.newInstance(context, args.getString("ONLY_SHOW_TYPE"));
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // A null cursor ends here without calling resultCallback.
            if (data == null) {
                return;
            }

            List<PhotoVideoDirectory> directories = new ArrayList<>();
            PhotoVideoDirectory photoVideoDirectoryAll = new PhotoVideoDirectory();

            // Any type other than "video", including "image" or null, gets the combined
            // images-and-videos label.
            if ("video".equals(showType)) {
                photoVideoDirectoryAll.setFileName(context.getString(R.string.picker_all_video));
            } else {
                photoVideoDirectoryAll.setFileName(context.getString(R.string.picker_all_imagevideo));
            }

            photoVideoDirectoryAll.setFileId("ALL");
            // Example: rows for bucket A, bucket B and bucket A give directory A with two items
            // and B with one, while "ALL" collects all three in cursor order.
            while (data.moveToNext()) {
                long id = data.getLong(data.getColumnIndex(MediaStore.Files.FileColumns._ID));
                String bucketId = data.getString(data.getColumnIndex("bucket_id"));
                String path = data.getString(data.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                String name = data.getString(data.getColumnIndex("bucket_display_name"));
                String mediaType = data.getString(data.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));
                long size = data.getLong(data.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
                long duration = data.getLong(data.getColumnIndex("duration"));
                // Rows with a size below 1 are skipped before reaching any directory, matching the
                // SIZE>0 filter in the query.
                if (size < 1) continue;
                PhotoVideoDirectory photoVideoDirectory = new PhotoVideoDirectory();
                photoVideoDirectory.setFileId(bucketId);
                photoVideoDirectory.setFileName(name);
                // contains and indexOf go through PhotoVideoDirectory's equals. The first row seen
                // for a bucket sets its cover and date added, and because the query sorts by
                // datetaken descending, that row is the newest by date taken.
                if (!directories.contains(photoVideoDirectory)) {
                    photoVideoDirectory.setCoverPath(path);
                    photoVideoDirectory.addPhotoVideo(id, path, mediaType, size, duration);
                    photoVideoDirectory.setDateAdded(data.getLong(data.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED)));
                    directories.add(photoVideoDirectory);
                } else {
                    directories.get(directories.indexOf(photoVideoDirectory)).addPhotoVideo(id, path, mediaType, size, duration);
                }
                photoVideoDirectoryAll.addPhotoVideo(id, path, mediaType, size, duration);
            }
            if (photoVideoDirectoryAll.getPhotoPaths().size() > 0) {
                photoVideoDirectoryAll.setCoverPath(photoVideoDirectoryAll.getPhotoPaths().get(0));
            }
            // Inserted at index 0 after the loop so the "ALL" entry heads the list, even when no
            // row passed and it holds nothing and has no cover.
            directories.add(0, photoVideoDirectoryAll);

            if (resultCallback != null) {
                resultCallback.onResultCallback(directories);
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    }
}
