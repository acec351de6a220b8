package storage;

import android.os.Environment;

import java.io.File;

/**
 * The statuses folders on external storage that the loaders read when no document tree is used.
 */
public final class StatusFolders {

    /** Where the messaging app keeps statuses since it moved into Android/media. */
    public static final File currentStatusDir = new File(Environment.getExternalStorageDirectory(),
            "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");

    /** The older place, directly under external storage. */
    public static final File savedStatusDir = new File(Environment.getExternalStorageDirectory(),
            "WhatsApp/Media/.Statuses");

    /**
     * Never instantiated; both folders are resolved once, when the class loads.
     */
    private StatusFolders() {
    }
}
