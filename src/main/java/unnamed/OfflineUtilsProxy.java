/*
 * Binder proxy for the offline utilities interface named in the constructor. Each method fills a
 * fresh Parcel in a fixed order and sends it under its own transaction code; the remote side must
 * read fields in the same order and code.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.offline.buffering.zza;

public final class OfflineUtilsProxy extends BaseBinderProxy implements OfflineUtilsService {
    public OfflineUtilsProxy(IBinder iBinder) {
        // The descriptor string must match the remote stub's, or calls are rejected.
        super(iBinder, "com.google.android.gms.ads.internal.offline.IOfflineUtils");
    }

    @Override
    public final void sendUrlsAndCodes(String[] strArr, int[] iArr, RemoteObjectHandle wrapper) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeStringArray(strArr);
        data.writeIntArray(iArr);
        ParcelHelper.writeBinderInterface(data, wrapper);
        sendTransaction(5, data);
    }

    @Override
    public final void sendBufferedData(RemoteObjectHandle wrapper, zza bufferData) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeBinderInterface(data, wrapper);
        ParcelHelper.writeParcelable(data, bufferData);
        sendTransaction(6, data);
    }

    @Override
    public final void sendObjectWrapper(RemoteObjectHandle wrapper) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeBinderInterface(data, wrapper);
        sendTransaction(4, data);
    }

    @Override
    public final void sendIntent(Intent intent) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, intent);
        sendTransaction(1, data);
    }

    @Override
    public final void sendEmptyRequest() throws RemoteException {
        // Transaction 3 sends a Parcel with no arguments.
        sendTransaction(3, obtainParcel());
    }
}
