/*
 * allowFile records an absolute path in a shared set and returns a content URI whose path is that
 * same path. openFile and query then serve a URI only when its path is in that set. Nothing
 * removes entries, so a path stays allowed for the life of the process.
 */
package valmeMex.valmeMex.storage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import valmeMex.valmeMex.BuildConfig;

/**
 * Lets a mail app read the files that were allowed, and no others. It writes nothing.
 */
public class PrivateFileContentProvider extends ContentProvider {
    /**
     * Synchronized because allowFile and the provider callbacks can run on different threads.
     */
    private static final Set<String> allowedFiles = Collections.synchronizedSet(new HashSet<>());

    public static Uri allowFile(String path) {
        allowedFiles.add(path);
        return new Uri.Builder().scheme("content").authority(BuildConfig.APPLICATION_ID + ".files").path(path).build();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (!allowedFiles.contains(uri.getPath())) {
            throw new FileNotFoundException(uri.toString());
        }
        // The requested mode is ignored, so the file is always opened read-only.
        return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The projection is ignored and only the display-name and size columns are answered. A
        // path that is not allowed yields an empty cursor rather than an error.
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        File file = new File(uri.getPath());
        if (allowedFiles.contains(uri.getPath())) {
            cursor.addRow(new Object[]{file.getName(), file.length()});
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "text/plain";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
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
