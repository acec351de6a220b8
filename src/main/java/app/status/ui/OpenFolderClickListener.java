/*
 * On click, opens the system folder picker (OPEN_DOCUMENT_TREE) so the user can grant access to a
 * directory, with the statuses media folder on primary storage as the starting location. The
 * intent goes through the fragment's permissionLauncher, so the chosen tree arrives in whatever
 * result callback that launcher was registered with.
 */
package app.status.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.documentfile.provider.DocumentFile;

public final class OpenFolderClickListener implements View.OnClickListener
{
    public final WhatsappImageFragment fragment;
    
    @Override
    public final void onClick(final View view) {
        final WhatsappImageFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
        final Context context = fragment.requireContext();
        final Uri parse = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");
        Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
        // fromTreeUri wraps the tree URI as a DocumentFile, and getUri returns its document URI,
        // which the picker uses as its initial location.
        intent.putExtra("android.provider.extra.INITIAL_URI", DocumentFile.fromTreeUri(context, parse).getUri());
        fragment.permissionLauncher.launch(intent, null);
    }
    
    public OpenFolderClickListener(final WhatsappImageFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
