package app.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

public final class PermissionUtil {
    public final Activity activity;

    /**
     * Returns false when the caller lacks the URI grant, when the query fails, or when the mime
     * type is empty.
     */
    public final boolean canWrite(Uri uri) {
        v0.c_2 document = (v0.c_2) v0.a_2.a(activity, uri);
        Context context = document.a;
        Uri documentUri = document.b;
        boolean hasWritePermission = context.checkCallingOrSelfUriPermission(documentUri, 2) == 0;
        boolean writable = false;
        if (hasWritePermission) {
            Cursor cursor = null;
            String mimeType = v0.b_2.b(context, documentUri, "mime_type", null);
            long rawFlags = 0;
            ContentResolver resolver = context.getContentResolver();
            try {
                // A null cursor throws here and is caught below, so the flags stay 0 and the
                // result is false.
                cursor = resolver.query(documentUri, new String[]{"flags"}, null, null, null);
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    rawFlags = cursor.getLong(0);
                }
            } catch (Exception e) {
                Log.w("DocumentFile", "Failed query: " + e);
            } finally {
                v0.b_2.a(cursor);
            }
            // Bits 4 or 2 make any typed document writable. Bit 8 counts only for the directory
            // mime type.
            int flags = (int) rawFlags;
            if (!TextUtils.isEmpty(mimeType) && (flags & 4) != 0) {
                writable = true;
            } else if (!TextUtils.isEmpty(mimeType) && "vnd.android.document/directory".equals(mimeType) && (flags & 8) != 0) {
                writable = true;
            } else if (!TextUtils.isEmpty(mimeType) && (flags & 2) != 0) {
                writable = true;
            }
        }
        return writable;
    }

    public final boolean isWhatsAppInstalled() {
        // The package lookup throws when the package is missing, and that maps to false.
        PackageManager pkg = activity.getPackageManager();
        d9.j_2.d(pkg, "pkg");
        try {
            pkg.getPackageInfo("com.whatsapp", 0);
            return true;
        } catch (PackageManager.NameNotFoundException exc) {
            return false;
        }
    }

    public PermissionUtil(Activity activity) {
        this.activity = activity;
    }
}
