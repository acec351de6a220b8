/*
 * Client side of a binder interface that sends requests and returns the replies. Each request
 * parcel starts with the interface token, and transact returns the reply after rethrowing any
 * exception the remote side wrote into it. The request is recycled on every path. The caller owns
 * the returned reply and must recycle it.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceProxy implements IInterface {

    public final IBinder binder;
    public final String descriptor;

    public ServiceProxy(IBinder remote, String descriptor) {
        this.binder = remote;
        this.descriptor = descriptor;
    }

    public final Parcel newRequestParcel() {
        final Parcel request = Parcel.obtain();
        request.writeInterfaceToken(descriptor);
        return request;
    }

    public final Parcel transact(int transaction, Parcel request) throws RemoteException {
        final Parcel response = Parcel.obtain();
        try {
            binder.transact(transaction, request, response, 0);
            // readException throws the remote exception here, so a failed call never returns a
            // reply; the catch recycles that reply before the exception propagates.
            response.readException();
        } catch (RuntimeException e) {
            response.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        return response;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
