/*
 * Holds one status entry, with its file, title, path string and uri, and flattens it into a
 * Parcel. The Creator rebuilds the entry by reading the fields back in order.
 */
package app.status;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * Parcelable status entry: file, title, path and uri
 */
public final class StatusFile implements Parcelable
{

	public File file;
	public String title;
	public String path;
	public Uri uri;
	public StatusFile(final File file, final String title, final String path, final Uri uri)
	{
		this.file = file;
		this.title = title;
		this.path = path;
		this.uri = uri;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// The order file, title, path, uri must match the reads in createFromParcel; swapping two
		// writes would hand each field the wrong value.
		out.writeSerializable(file);
		out.writeString(title);
		out.writeString(path);
		out.writeParcelable(uri, flags);
	}

	public static final Parcelable.Creator<StatusFile> CREATOR = new Parcelable.Creator<StatusFile>()
	{
		@Override
		public StatusFile createFromParcel(Parcel parcel)
		{
			return new StatusFile((File) parcel.readSerializable(),
				parcel.readString(),
				parcel.readString(),
				(Uri) parcel.readParcelable(StatusFile.class.getClassLoader())
			);
		}

		@Override
		public StatusFile[] newArray(int i)
		{
			return new StatusFile[i];
		}
	};

}
