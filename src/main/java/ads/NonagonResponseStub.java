/*
 * Receives streamed ad responses over Binder under a fixed interface descriptor.
 * `dispatchTransact` decodes the incoming parcel by transaction code and completes the owning
 * handler's future. Code 1 supplies a file descriptor that is wrapped as an input stream. Code 2
 * supplies an error whose code and message become a `StreamingException`.
 */
package ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import app.ipc.ServiceStub;
import com.google.android.gms.ads.internal.client.ErrorParcel;
import com.google.android.gms.ads.internal.client.StreamingException;
import com.google.android.gms.internal.ads.ParcelHelper;
import com.google.android.gms.internal.ads.StreamingResponseHandler;
import com.google.android.gms.internal.ads.StreamingResponseListener;

public abstract class NonagonResponseStub extends ServiceStub implements StreamingResponseListener {
    public NonagonResponseStub() {
        super("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
    }

    @Override // ServiceStub
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // The cast requires every concrete subclass to be a `StreamingResponseHandler`. A
            // different subclass would throw `ClassCastException` on this path.
            StreamingResponseHandler handler = (StreamingResponseHandler) this;
            ParcelFileDescriptor descriptor = ParcelHelper.readParcelable(data, ParcelFileDescriptor.CREATOR);
            // `AutoCloseInputStream` closes the received descriptor when the stream is closed, so
            // whoever reads the future owns that close.
            handler.request.future.setStream(new ParcelFileDescriptor.AutoCloseInputStream(descriptor));
        } else {
            if (code != 2) {
                // Unknown codes return false without writing a reply, leaving the transaction
                // unhandled.
                return false;
            }
            StreamingResponseHandler handler = (StreamingResponseHandler) this;
            ErrorParcel error = ParcelHelper.readParcelable(data, ErrorParcel.CREATOR);
            handler.request.future.setError(new StreamingException(error.code, error.message));
        }
        // Both handled codes write the no-exception marker before returning true, telling the
        // caller the call succeeded.
        reply.writeNoException();
        return true;
    }
}
