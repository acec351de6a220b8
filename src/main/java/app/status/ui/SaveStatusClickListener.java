/*
 * Saves the status shown in DetailsActivity into a "Status Saver" folder under the public Pictures
 * directory. It copies bytes from the status content Uri, through the service's content resolver,
 * to a file Uri under a new timestamped name. After the copy it has the media scanner index the
 * file, shows a toast, and asks MiscService to post its saved notification if the config store
 * allows it. Nothing is done when the activity's miscService is null.
 */
package app.status.ui;

import kotlin.jvm.internal.Intrinsics;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import app.util.ConfigStore;
import com.mr.statussaverallinone.databinding.DetailsBinding;
import app.status.StatusFile;
import com.mr.statussaverallinone.MiscService;
import com.mr.statussaverallinone.gui.whatsapp.DetailsActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class SaveStatusClickListener implements View.OnClickListener {

  public final DetailsActivity activity;

  public SaveStatusClickListener(DetailsActivity detailsActivity) {
    this.activity = detailsActivity;
  }

  @Override
  public final void onClick(View view) {
    DetailsActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    DetailsActivity.ImageAdapter imageAdapter = activity.imageAdapter;
    if (imageAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
      throw null;
    }
    DetailsBinding detailsBinding = activity.bind;
    if (detailsBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bind");
      throw null;
    }
    StatusFile status = imageAdapter.getStatus(detailsBinding.viewPager.getCurrentItem());
    MiscService miscService = activity.miscService;
    if (miscService != null) {
      Intrinsics.checkNotNullParameter(status, "status");
      // Created on first save; the result of mkdirs is not checked, and a folder that can't be
      // created surfaces later when the output stream is opened.
      File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Status Saver");
      if (!folder.exists()) {
        folder.mkdirs();
      }
      Date date = new Date();
      // The name has one-second resolution: a save at 14:05:09 gives VID_<date>_140509.mp4, and
      // two saves in the same second produce the same name.
      String format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(date);
      // The type comes only from the title's .mp4 suffix, checked case-sensitively; any other
      // title is saved under an IMG_ .jpg name.
      String fileName = StringsKt.endsWith(status.title, ".mp4", false) ? "VID_" + format + ".mp4" : "IMG_" + format + ".jpg";
      File savedFile = new File(folder, fileName);
      Uri uriFromFile = Uri.fromFile(savedFile);
      Intrinsics.checkNotNullExpressionValue(uriFromFile, "fromFile(this)");
      try {
        InputStream openInputStream = miscService.getContentResolver().openInputStream(status.uri);
        OutputStream openOutputStream = miscService.getContentResolver().openOutputStream(uriFromFile);
        // Copies in 4096-byte chunks and writes only the count read, so a short final chunk of,
        // say, 1000 bytes writes exactly 1000 bytes. A null input stream skips the loop
        // altogether.
        byte[] buffer = new byte[4096];
        if (openInputStream != null) {
          while (true) {
            int read = openInputStream.read(buffer);
            if (read == -1) {
              break;
            }
            if (openOutputStream != null) {
              openOutputStream.write(buffer, 0, read);
            }
          }
        }
        if (openOutputStream != null) {
          openOutputStream.flush();
        }
        if (openOutputStream != null) {
          openOutputStream.close();
        }
        if (openInputStream != null) {
          openInputStream.close();
        }
      } catch (IOException ignored) {
        // The copy failed: no scan, success toast or notification for a missing or partial file.
        Toast.makeText(miscService, "Status not saved", Toast.LENGTH_SHORT).show();
        return;
      } catch (Throwable throwable) {
        MediaScannerConnection.scanFile(miscService, new String[]{savedFile.getPath()}, null, null);
        Toast.makeText(miscService, "Status saved successfully", Toast.LENGTH_SHORT).show();
        ConfigStore configStore = miscService.configStore;
        Intrinsics.checkNotNull(configStore);
        if (configStore.isNotificationShown()) {
          miscService.onStatusSaved(status, new File(folder, fileName));
        }
        throw throwable;
      }
      // Reached only when the copy finished without an IOException. With a null MIME type and a
      // null callback, scanFile lets the scanner infer the type from the file.
      MediaScannerConnection.scanFile(miscService, new String[]{savedFile.getPath()}, null, null);
      Toast.makeText(miscService, "Status saved successfully", Toast.LENGTH_SHORT).show();
      ConfigStore configStore = miscService.configStore;
      Intrinsics.checkNotNull(configStore);
      // The setting gates only the notification: the scan and the toast have already run.
      // checkNotNull throws if configStore is unset.
      if (!configStore.isNotificationShown()) {
        return;
      }
      miscService.onStatusSaved(status, new File(folder, fileName));
    }
  }
}
