// Stand-in for the device's document provider of com.android.externalstorage.documents (the system's
// ExternalStorageProvider). It serves this machine's external storage folder: document id
// "primary:<path>" is the file <storageRoot>/<path> (storageRoot: external storage unless a test sets it), so the tree
// primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses lists that folder's children (name, mime type, _data path,
// flags) and opens its documents for reading. As on a device, a tree answers only once the app holds a
// persisted grant on it (taken after the folder picker). Robolectric registers no system providers: the
// tests register this one (Robolectric.setupContentProvider(ExternalStorageProvider.class, AUTHORITY)).
package com.android.externalstorage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriPermission;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;

public class ExternalStorageProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";

    /** The folder served as primary storage; null serves Environment.getExternalStorageDirectory(). */
    public static File storageRoot;

    private static final String[] DEFAULT_PROJECTION = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE,
            Document.COLUMN_DISPLAY_NAME, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS, Document.COLUMN_SIZE};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        enforceTreeGrant(uri);
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DEFAULT_PROJECTION);
        String documentId = DocumentsContract.getDocumentId(uri);
        File file = fileFor(documentId);
        if ("children".equals(uri.getLastPathSegment())) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    addRow(cursor, documentId + "/" + child.getName(), child);
                }
            }
        } else if (file.exists()) {
            addRow(cursor, documentId, file);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return mimeTypeOf(fileFor(DocumentsContract.getDocumentId(uri)));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        enforceTreeGrant(uri);
        return ParcelFileDescriptor.open(fileFor(DocumentsContract.getDocumentId(uri)),
                ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    /** As the system does: a tree is readable only through a grant the app holds on it. */
    private void enforceTreeGrant(Uri uri) {
        // A document uri outside a tree is always refused here, while the system provider serves
        // it under a grant.
        if (DocumentsContract.isTreeUri(uri)) {
            Uri tree = DocumentsContract.buildTreeDocumentUri(AUTHORITY, DocumentsContract.getTreeDocumentId(uri));
            for (UriPermission permission : getContext().getContentResolver().getPersistedUriPermissions()) {
                if (permission.getUri().equals(tree) && permission.isReadPermission()) {
                    return;
                }
            }
        }
        throw new SecurityException("Permission Denial: reading " + getClass().getName() + " uri " + uri
                + " requires that you obtain access using ACTION_OPEN_DOCUMENT or related APIs");
    }

    private static File fileFor(String documentId) {
        return new File(storageRoot != null ? storageRoot : Environment.getExternalStorageDirectory(), documentId.substring(documentId.indexOf(':') + 1));
    }

    private static String mimeTypeOf(File file) {
        if (file.isDirectory()) {
            return Document.MIME_TYPE_DIR;
        }
        String name = file.getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        return type != null ? type : "application/octet-stream";
    }

    private static void addRow(MatrixCursor cursor, String documentId, File file) {
        // Write and delete are advertised, but this stub can do neither, unlike the system
        // provider.
        int flags = file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE | Document.FLAG_SUPPORTS_DELETE
                : Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_DELETE;
        MatrixCursor.RowBuilder row = cursor.newRow();
        row.add(Document.COLUMN_DOCUMENT_ID, documentId);
        row.add(Document.COLUMN_MIME_TYPE, mimeTypeOf(file));
        row.add(Document.COLUMN_DISPLAY_NAME, file.getName());
        row.add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
        row.add(Document.COLUMN_FLAGS, flags);
        row.add(Document.COLUMN_SIZE, file.length());
        // MediaStore's _data column, where a caller's projection asks for the file's path.
        row.add(MediaStore.MediaColumns.DATA, file.getPath());
    }
}
