/*
 * Builds LiveData lists of status images, videos and saved entries for the UI, and holds the
 * purchase flag, selected tab and item position. From Android 11 on, images and videos come from a
 * fixed document tree URI, and their file paths are looked up by resolveFilePath. On earlier
 * versions, loadImages and loadVideos read the current and saved status folders. Each load method
 * publishes a fresh list with setValue, so it runs on the main thread.
 */
package app.status;

import android.app.Application;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.PreferencesHelper;
import kotlin.text.StringsKt;
import storage.StatusFolders;
import app.util.ViewUtils;
import androidx.documentfile.provider.DocumentFile;

public final class StatusViewModel extends AndroidViewModel
{

	public final Application app;

	public final MutableLiveData<List<StatusFile>> images,savedStatuses,videos;
	/**
	 * Purchase state read from the "ispurchased" preference
	 */
	public final MutableLiveData<Boolean> isPurchased;
	/**
	 * Selected tab
	 */
	public final MutableLiveData<Integer> selectedTab;
	/**
	 * Position of the selected item
	 */
	public final MutableLiveData<Integer> position;
	public final LiveData<Integer> positionData;
	public StatusViewModel(final Application app)
	{
		super(app);
		this.app = app;
		final SharedPreferences prefs = PreferencesHelper
		.instance.getPreferences(app);
		// The purchase flag is read from preferences only here, once, when the model is built.
		isPurchased = new MutableLiveData<>(prefs
		.getBoolean("ispurchased", false));
		selectedTab = new MutableLiveData<>();
		images = new MutableLiveData<>();
		videos = new MutableLiveData<>();
		savedStatuses = new MutableLiveData<>();
		position = new MutableLiveData<>();
		// positionData is the same object as position, exposed as read-only LiveData so observers
		// cannot set it.
		positionData = position;
	}
	/**
	 * Lists the .mp4 files of a folder in sorted order
	 * @param file folder to read
	 * @return the video statuses found
	 */
	public final List<StatusFile> loadVideos(File file) {
		final List<StatusFile> videoList = new ArrayList<>();
		// listFiles returns null when the path is not a readable directory, and the null check
		// then leaves the list empty. Sorting by File path keeps the order stable between loads.
		File[] files = file.listFiles();
		videoList.clear();
		if (files != null) {
			Arrays.sort(files);
			for (File entry : files) {
				StatusFile status = new StatusFile(entry, entry.getName(),
					entry.getPath(),Uri.fromFile(entry));
				// The suffix test is case-sensitive: clip.mp4 is kept and clip.MP4 is skipped.
				if (StringsKt.endsWith(status.title, ".mp4", false)) {
					videoList.add(status);
				}
			}
		}

		return videoList;
	}
	/**
	 * Lists the .jpg files of a folder in sorted order
	 * @param file folder to read
	 * @return the image statuses found
	 */
	public final List<StatusFile> loadImages(final File file) {
		final List<StatusFile> imgList = new ArrayList<>();
		File[] files = file.listFiles();
		imgList.clear();
		if (files != null) {
			Arrays.sort(files);
			for (File entry : files) {
				StatusFile status = new StatusFile(entry, entry.getName(),
					entry.getPath(),Uri.fromFile(entry));
				// Names ending in .mp4 are skipped, and of the rest only names ending in .jpg,
				// matched case-sensitively, are kept. So a.png and a.JPG are both left out.
				if (!StringsKt.endsWith(status.title, ".mp4", false)) {
					if (StringsKt.endsWith(status.title, ".jpg", false)) {
						imgList.add(status);
					}
				}
			}
		}

		return imgList;
	}

	public final void loadImageStatuses()
	{
		final MutableLiveData<List<StatusFile>> imagesMut = images;
		ArrayList<StatusFile> imgList;
		imgList = new ArrayList<>();
		if(ViewUtils.isAndroid11OrLater()) {
			final Uri imageUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");
			final DocumentFile root = DocumentFile
			.fromTreeUri(app, imageUri);
			// Each named child document is filtered by suffix. Its File and path come from
			// resolveFilePath, which yields an empty string when the lookup fails, yet the entry
			// still keeps the document uri.
			for(final DocumentFile file:root.listFiles()) {
				if (file.getName()!=null) {
					String title=file.getName();
					if(!StringsKt.endsWith(title,".mp4",false) && StringsKt.endsWith(title,".jpg",false)) {
						StatusFile statusFile = new StatusFile(new File(resolveFilePath(
						file.getUri())),file.getName()==null?"unknown":file.getName(),
						resolveFilePath(file.getUri()),file.getUri());
						imgList.add(statusFile);
					}
				}
			}
		}
		else {
			final File currentStatus = StatusFolders.currentStatusDir;
			final File savedStatus = StatusFolders.savedStatusDir;
			// The non-short-circuit & calls exists on both folders. When both exist, current
			// entries come first, then saved ones. When only one exists, just that one is read,
			// and when neither exists the list stays empty.
			if (currentStatus.exists() &savedStatus.exists()) {
				imgList.addAll(loadImages(currentStatus));
				imgList.addAll(loadImages(savedStatus));

			} else if (!currentStatus.exists()) {
				if (savedStatus.exists()) {
					imgList.addAll(loadImages(savedStatus));
				}
			} else {
				imgList.addAll(loadImages(currentStatus));

			}
		}
		imagesMut.setValue(imgList);
	}
	public final void loadVideoStatuses()
	{
		final MutableLiveData<List<StatusFile>> videoMut = videos;
		ArrayList<StatusFile> videoList = new ArrayList<>();
		if(ViewUtils.isAndroid11OrLater()) {
			final Uri videoUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");
			final DocumentFile root = DocumentFile
				.fromTreeUri(app, videoUri);
			for(final DocumentFile file:root.listFiles()) {
				if (file.getName()!=null) {
					String title=file.getName();
					if(StringsKt.endsWith(title,".mp4", false)) {
						StatusFile statusFile = new StatusFile(new File(resolveFilePath(
							file.getUri())),file.getName()==null?"unknown":file.getName(),
							resolveFilePath(file.getUri()),file.getUri());
						videoList.add(statusFile);
					}
			}
			}
		}
		else {
			final File currentStatus = StatusFolders.currentStatusDir;
			final File savedStatus = StatusFolders.savedStatusDir;
			if (currentStatus.exists() &savedStatus.exists()) {
				videoList.addAll(loadVideos(currentStatus));
				videoList.addAll(loadVideos(savedStatus));

			} else if (!currentStatus.exists()) {
				if (savedStatus.exists()) {
					videoList.addAll(loadVideos(savedStatus));
				}
			} else {
				videoList.addAll(loadVideos(currentStatus));

			}
		}
		videoMut.setValue(videoList);

	}
	public final void loadSavedStatuses() {
		final MutableLiveData<List<StatusFile>> savedMut=savedStatuses;
		ArrayList<StatusFile> savedList;
		savedList = new ArrayList<>();
		// Saved entries are read from a Status Saver folder under the shared Pictures directory.
		// They are kept in the order listFiles returns them, without sorting.
		final File savedDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),"Status Saver");
		savedList.clear();
		final File[] savedFiles = savedDir.listFiles();
		if (savedFiles != null) {
			for (File savedFile:savedFiles) {
				// The | operator runs both suffix tests, and a file is kept when either matches,
				// so video.mp4 and photo.jpg both enter the list.
				if(savedFile.getName().endsWith(".mp4") | savedFile.getName().endsWith(".jpg")) {
					StatusFile savedStatus = new StatusFile(ViewUtils.toFile(savedFile.getPath()), savedFile.getName(),
					savedFile.getPath(),
					Uri.fromFile(savedFile));
					savedList.add(savedStatus);
				}
			}
		}
		savedMut.setValue(savedList);
	}

    // Updates the selected item position
    public final void setPosition(int pos) {
		// postValue hands the value to the main thread, so this can be called from a background
		// thread; when calls come in quick succession, only the last value may be delivered.
		position.postValue(pos);
	}

	// Stores the theme choice (-1 system, 1 light, 2 dark) under THEME and applies it
	public final void changeTheme(int theme) {
		ViewUtils.getConfig(app).setTheme(theme);
	}

	/**
	 * Queries the DATA column for the uri and returns the first row's value. It returns an empty
	 * string when there is no cursor, the cursor has no rows, or one of the caught exceptions is
	 * thrown.
	 */
	public final String resolveFilePath(final Uri uri)
	{
		final String[] projection;
		Cursor cursor = null;
		try {
			projection = new String[] { MediaStore.Images.ImageColumns.DATA };
			cursor=app.getContentResolver().query(uri, projection, null, null, null);
			if (cursor == null || cursor.getCount() == 0) {

				return "";
			}
			final int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
			cursor.moveToFirst();
			// A null column value makes toString throw, and the NullPointerException handler turns
			// that into an empty string.
			return cursor.getString(columnIndex).toString();

		}
		catch (final IllegalArgumentException illegalArgument)
		{ return ""; }
		catch (final SecurityException securityException)
		{ return ""; }
		catch (final SQLiteException sqLiteException)
		{ return ""; }
		catch (final NullPointerException nullException)
		{ return ""; }
		finally {
			// The cursor is closed on every exit, including the early empty-result return and each
			// caught exception.
			if(cursor!=null)
			if(!cursor.isClosed())
			cursor.close();
		}
	}
}
