package app.status.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the system folder picker already pointed at the WhatsApp statuses tree, so the user only
 * has to confirm it.
 */
public final class OpenFolderClickListener implements View.OnClickListener
{
    public final WhatsappFolderFragment fragment;
    
    @Override
    public final void onClick(final View view) {
        final WhatsappFolderFragment fragment = this.fragment;
        d9.j_2.f((Object)fragment, "this$0");
        final Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
        final Context context = fragment.requireContext();
        final Uri parse = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");
        d9.j_2.d((Object)parse, "parse(this)");
        // The initial-location extra takes a document URI; it is built from the tree URI through
        // the document-file wrapper.
        intent.putExtra("android.provider.extra.INITIAL_URI", ((v0.c_2)v0.a_2.a(context, parse)).b);
        fragment.folderLauncher.a(intent, null);
    }
    
    public OpenFolderClickListener(final WhatsappFolderFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
