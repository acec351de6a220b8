package ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

public abstract class NonagonResponseStub extends BaseBinderStub implements StreamingResponseListener {
    public NonagonResponseStub() {
        super("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
    }

    @Override // ads.BaseBinderStub
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            StreamingResponseHandler handler = (StreamingResponseHandler) this;
            ParcelFileDescriptor descriptor = ParcelHelper.readParcelable(data, ParcelFileDescriptor.CREATOR);
            handler.request.future.setStream(new ParcelFileDescriptor.AutoCloseInputStream(descriptor));
        } else {
            if (code != 2) {
                return false;
            }
            StreamingResponseHandler handler = (StreamingResponseHandler) this;
            client.ErrorParcel error = ParcelHelper.readParcelable(data, client.ErrorParcel.CREATOR);
            handler.request.future.setError(new client.StreamingException(error.code, error.message));
        }
        reply.writeNoException();
        return true;
    }
}
