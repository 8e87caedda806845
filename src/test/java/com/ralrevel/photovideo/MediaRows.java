/*
 * Serves the picker tests' media queries from an in-memory SQLite table whose columns use
 * MediaStore's names. install registers the provider, and Robolectric then runs onCreate, which
 * replaces the static database with an empty one. add writes a cache file and inserts its row
 * through the ContentResolver, so rows reach insert only after install. query passes the caller's
 * projection, selection and order straight to that table. cell waits on the main looper until the
 * picker's grid holds enough items, then lays the grid out so the wanted view holder exists.
 */
package com.ralrevel.photovideo;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.wf.cydx.TestSupport.await;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;

/**
 * The device's MediaStore for the picker tests: a provider under the "media" authority that keeps
 * the files table in an in-memory database and answers the picker's query with it.
 */
public class MediaRows extends ContentProvider {

    /**
     * Both fields are static, so the static add and the provider instance share one table;
     * onCreate does not reset taken, so timestamps keep rising across installs in the same
     * process.
     */
    private static SQLiteDatabase db;
    private static long taken;

    public static void install() {
        Robolectric.setupContentProvider(MediaRows.class, "media");
    }

    /**
     * Writes a small file and adds its row; later rows are newer, so they come first in the grid.
     */
    public static String add(String name, String mimeType, long duration) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file holds its own name as bytes, so it is never empty and _size below is the
            // name's length, e.g. 5 for "a.jpg".
            out.write(name.getBytes());
        }
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("_display_name", name);
        row.put("bucket_id", "1");
        row.put("bucket_display_name", "Camera");
        row.put("mime_type", mimeType);
        // The type follows the MIME prefix: "video/mp4" becomes a video row, and anything else
        // becomes an image row.
        row.put("media_type", mimeType.startsWith("video") ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        row.put("_size", file.length());
        row.put("duration", duration);
        // date_added and datetaken both take the next counter value, so the first row gets 1 and
        // the second 2, and each added row sorts as newer than the rows before it.
        row.put("date_added", ++taken);
        row.put("datetaken", taken);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
        return file.getPath();
    }

    /**
     * One view of a grid cell, once the grid has loaded that many items and been laid out.
     */
    public static View cell(Activity activity, int position, int viewId) {
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rv_picker_photos);
        // The adapter fills from the media query asynchronously, so without this wait the position
        // may not exist yet.
        await(() -> grid.getAdapter().getItemCount() > position);
        // Measuring and laying out at a fixed 1080 x 1920 makes the grid bind holders for the
        // visible positions, so the position asked for must fall within that area.
        grid.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    @Override
    public boolean onCreate() {
        // create(null) gives an in-memory database, so every provider setup starts from an empty
        // table.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, bucket_id TEXT,"
                + " bucket_display_name TEXT, mime_type TEXT, media_type INTEGER, _size INTEGER, duration INTEGER,"
                + " date_added INTEGER, datetaken INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The Uri is ignored: whatever files URI the picker queries, this one table answers it.
        return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The inserted row id is appended to the URI; db.insert yields -1 on failure, and that
        // value would then be the last segment.
        return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
