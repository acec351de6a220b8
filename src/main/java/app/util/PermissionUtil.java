/*
 * Checks storage-framework access for documents under a tree URI, keeps tree grants across
 * restarts, and checks whether one fixed package is installed, all through the activity it is
 * given. canWrite needs both a granted write permission and a matching document flag; the other
 * methods are single platform calls.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

public final class PermissionUtil {
    public final Activity activity;

    /**
     * DocumentFile.fromTreeUri points at the tree's root document, so the check applies to that
     * document. Without a granted write permission it returns false without querying. A failed or
     * empty flags query leaves flags at 0, so the result is false.
     */
    public final boolean canWrite(Uri uri) {
        DocumentFile document = DocumentFile.fromTreeUri(activity, uri);
        Context context = activity;
        Uri documentUri = document.getUri();
        boolean hasWritePermission = context.checkCallingOrSelfUriPermission(documentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED;
        boolean writable = false;
        if (hasWritePermission) {
            Cursor cursor = null;
            String mimeType = context.getContentResolver().getType(documentUri);
            long rawFlags = 0;
            ContentResolver resolver = context.getContentResolver();
            try {
                cursor = resolver.query(documentUri, new String[]{"flags"}, null, null, null);
                // A null cursor makes moveToFirst throw a NullPointerException, which the catch
                // logs like any other query failure.
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    rawFlags = cursor.getLong(0);
                }
            } catch (Exception e) {
                Log.w("DocumentFile", "Failed query: " + e);
            } finally {
                if (cursor != null) cursor.close();
            }
            // Delete or write support makes any typed document writable. Create support counts only
            // for the directory mime type.
            int flags = (int) rawFlags;
            if (!TextUtils.isEmpty(mimeType) && (flags & DocumentsContract.Document.FLAG_SUPPORTS_DELETE) != 0) {
                writable = true;
            } else if (!TextUtils.isEmpty(mimeType) && DocumentsContract.Document.MIME_TYPE_DIR.equals(mimeType) && (flags & DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE) != 0) {
                writable = true;
            } else if (!TextUtils.isEmpty(mimeType) && (flags & DocumentsContract.Document.FLAG_SUPPORTS_WRITE) != 0) {
                writable = true;
            }
        }
        return writable;
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, so the exception
     * decides the answer. Flag 0 asks for no extra details.
     */
    public final boolean isWhatsAppInstalled() {
        PackageManager pkg = activity.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(pkg, "pkg");
        try {
            pkg.getPackageInfo("com.whatsapp", 0);
            return true;
        } catch (PackageManager.NameNotFoundException exc) {
            return false;
        }
    }

    /**
     * Keeps the read and write grant of a tree picked in the folder picker across restarts.
     */
    public final void saveUri(Uri uri) {
        // The platform throws SecurityException unless these grants were given to the app in a
        // persistable form.
        activity.getContentResolver().takePersistableUriPermission(uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    public PermissionUtil(Activity activity) {
        this.activity = activity;
    }
}
