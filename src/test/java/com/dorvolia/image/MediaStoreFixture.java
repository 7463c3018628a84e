/*
 * Fakes the device media store for Robolectric tests. install() registers this provider under the
 * media authority. seedImage() then writes a solid blue JPEG of the given size into the app's
 * files/DCIM folder and inserts its metadata through the content resolver, which puts the row into
 * rows. query() returns every stored row in insertion order, projected onto the requested columns,
 * and openFile() serves a per-row file from the cache folder. install() has to run before seeding
 * so that the resolver's insert reaches this instance.
 */
package com.dorvolia.image;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Test fixture: the device media store as an in-memory provider under the "media" authority,
 * seeded with real JPEG files through the content resolver.
 */
public class MediaStoreFixture extends ContentProvider {

    /**
     * Rows are kept in insertion order, and a row's 1-based position is the id that insert()
     * appends to its Uri.
     */
    public final List<ContentValues> rows = new ArrayList<>();

    public static MediaStoreFixture install() {
        return Robolectric.setupContentProvider(MediaStoreFixture.class, MediaStore.AUTHORITY);
    }

    /** Writes a w×h JPEG under the app's files and inserts its row into the media store. */
    public static String seedImage(Context context, String name, int w, int h) throws Exception {
        File dir = new File(context.getFilesDir(), "DCIM");
        // The result of mkdirs is ignored; if the folder is still missing, the FileOutputStream
        // below throws FileNotFoundException.
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        // This is read after close(), so SIZE is the length of the finished JPEG.
        values.put(MediaStore.Images.Media.SIZE, file.length());
        values.put(MediaStore.Images.Media.WIDTH, w);
        values.put(MediaStore.Images.Media.HEIGHT, h);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // DATE_ADDED is in seconds, so the milliseconds are divided by 1000.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getAbsolutePath();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(values);
        // Ids start at 1: the first insert returns the Uri with /1 appended and the second with
        // /2. delete() removes nothing, so an id is never reused.
        return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The selection, its arguments and the sort order are ignored. A column that a row lacks
        // comes back null, for example _id for seeded rows.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /** A row's picture, as a file under the cache (what insertImage writes into). */
    public File fileOf(Uri uri) {
        // For a Uri ending in 3 this is cacheDir/media-3; nothing here creates the file.
        return new File(getContext().getCacheDir(), "media-" + uri.getLastPathSegment());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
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
