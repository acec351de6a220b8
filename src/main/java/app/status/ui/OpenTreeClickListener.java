/*
 * Starts the system folder picker (OPEN_DOCUMENT_TREE), suggested to open at the fixed tree Uri
 * below. The intent is launched through the fragment's permissionLauncher, which receives the
 * picker's result.
 */
package app.status.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.documentfile.provider.DocumentFile;

public final class OpenTreeClickListener implements View.OnClickListener {

  public final WhatsappVideoFragment fragment;

  public OpenTreeClickListener(WhatsappVideoFragment whatsappVideoFragment) {
    this.fragment = whatsappVideoFragment;
  }

  @Override
  public final void onClick(View view) {
    WhatsappVideoFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
    Context context = fragment.requireContext();
    Uri parse = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");
    Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
    // EXTRA_INITIAL_URI only sets where the picker opens, and the user can still choose another
    // folder. fromTreeUri wraps the tree Uri so its document Uri can be read back.
    intent.putExtra("android.provider.extra.INITIAL_URI", DocumentFile.fromTreeUri(context, parse).getUri());
    // null options: the picker is launched without activity options.
    fragment.permissionLauncher.launch(intent, null);
  }
}
