/*
 * Opens the system folder picker on click, starting it at the fixed statuses folder tree so the
 * user can grant access to that tree. The picker's result goes to whatever callback the fragment's
 * permissionLauncher was registered with.
 */
package app.status.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.documentfile.provider.DocumentFile;

import kotlin.jvm.internal.Intrinsics;

public final class FolderPermissionClickListener implements View.OnClickListener {
    public final WhatsappSavedFragment fragment;

    public FolderPermissionClickListener(WhatsappSavedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        WhatsappSavedFragment whatsappSavedFragment = this.fragment;
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
        Context requireContext = whatsappSavedFragment.requireContext();
        String uri = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
        Uri parse = Uri.parse(uri);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
        // DocumentFile.fromTreeUri turns the tree URI into the document URI of the tree root, and
        // that document URI is what the initial-location extra receives.
        intent.putExtra("android.provider.extra.INITIAL_URI", DocumentFile.fromTreeUri(requireContext, parse).getUri());
        whatsappSavedFragment.permissionLauncher.launch(intent, null);
    }
}
