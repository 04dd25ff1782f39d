/*
 * Binder proxy that sends an event code and an optional Bundle to a remote RemoteEventCallback as
 * transaction 1 with flag 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy implements RemoteEventCallback {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void transactEvent(int i, Bundle bundle) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            // The interface token goes first so the receiving stub can check the descriptor before
            // reading the payload.
            parcelObtain.writeInterfaceToken(RemoteEventCallback.DESCRIPTOR);
            parcelObtain.writeInt(i);
            // A presence marker of 1 or 0 precedes the bundle so the receiver knows whether a
            // bundle follows.
            if (bundle != null) {
                parcelObtain.writeInt(1);
                bundle.writeToParcel(parcelObtain, 0);
            } else {
                parcelObtain.writeInt(0);
            }
            // one-way transaction
            this.remote.transact(1, parcelObtain, null, 1);
        } finally {
            // The parcel is recycled in finally, even when transact throws RemoteException.
            parcelObtain.recycle();
        }
    }
}
