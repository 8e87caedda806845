/*
 * Builds a CursorLoader over the external MediaStore Files table that returns images, videos or
 * both, newest by date taken first, with the columns MediaStorePVHelper reads. The constructor is
 * private, so newInstance is the only way to create one; it turns a show type into arguments for a
 * fixed two-placeholder selection.
 */
package com.ralrevel.photovideo.control;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;

public class PhotoDirectoryVPLoader extends CursorLoader {
    public static final String COLUMN_COUNT = "count";

    private static final String ORDER_BY = "datetaken DESC";

    /**
     * The Files table holds other kinds of files as well, so the MEDIA_TYPE selection is what
     * narrows the rows to media.
     */
    private static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");

    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            "bucket_id",
            "bucket_display_name",
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.SIZE,
            "duration",
    };

    public static CursorLoader newInstance(Context context, String showType) {
        // Skip empty files; the arguments pick images, videos or both
        String selection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
                + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND "
                + MediaStore.Files.FileColumns.SIZE + ">0";
        String[] selectionArgs;
        // "image" and "video" fill both placeholders with the same type, so the OR matches only
        // that type; any other value, including null, pairs image with video. Example: "video"
        // gives MEDIA_TYPE=VIDEO OR MEDIA_TYPE=VIDEO.
        if ("image".equals(showType)) {
            selectionArgs = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};
        } else if ("video".equals(showType)) {
            selectionArgs = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
        } else {
            selectionArgs = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
        }
        return new PhotoDirectoryVPLoader(context, selection, selectionArgs);
    }

    private PhotoDirectoryVPLoader(Context context, String selection, String[] selectionArgs) {
        super(context, QUERY_URI, IMAGE_PROJECTION, selection, selectionArgs, ORDER_BY);
    }
}
