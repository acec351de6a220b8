// Stand-in for the device's media store (the system MediaProvider, authority "media"): answers a
// collection query for a file path with that file's row id, and MediaStore.createWriteRequest with the
// pending intent of the system's consent screen; over this machine's files. Robolectric registers no
// system providers: the tests register it.
package com.android.providers.media;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaProvider extends ContentProvider {
    /** Paths of the files asked for so far; a file's row id is its place here plus one. */
    private final List<String> paths = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Answers "_data=?" with the row of that file when it exists. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID});
        // The uri and selection text are ignored: any single existing path matches, unlike the
        // system's provider.
        if (selectionArgs != null && selectionArgs.length == 1 && new File(selectionArgs[0]).exists()) {
            if (!paths.contains(selectionArgs[0])) {
                paths.add(selectionArgs[0]);
            }
            cursor.addRow(new Object[]{paths.indexOf(selectionArgs[0]) + 1L});
        }
        return cursor;
    }

    /** create_write_request: the consent screen's pending intent, carrying the asked uris. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Intent consent = new Intent(method).putExtras(extras);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, consent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        return null;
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
