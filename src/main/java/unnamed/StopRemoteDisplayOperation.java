/*
 * Cast API operation that, when run against a connected client, sends a stop-remote-display
 * request over a binder call. It writes a StopDisplayCallback for this operation, then the wrapped
 * display options, and transacts with code 6.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;

public final class StopRemoteDisplayOperation extends CastApiOperation {

    public StopRemoteDisplayOperation(RemoteDisplayApi callback, GoogleApiClient apiClient) {
        super(callback, apiClient);
    }

    @Override
    public final void doExecute(ApiClientBase request) throws RemoteException {
        // The request must be a RemoteDisplayClient or the cast throws ClassCastException.
        ServiceClient client = (RemoteDisplayClient) request;
        StopDisplayCallback callback = new StopDisplayCallback(this);

        RemoteDisplayClient.logger.d("stopRemoteDisplay");

        client.getContext();
        DisplayOptions options = new DisplayOptions(-1, -1, 0, true);
        ServiceProxy service = (RemoteDisplayService) client.getService();
        OptionsParcel wrapped = new OptionsParcel(options);

        Parcel data = service.obtainData();
        // The callback must be written before the options, in the order the service reads the
        // parcel.
        ParcelWriter.writeInterface(data, callback);
        ParcelWriter.writeParcelable(data, wrapped);
        // A RemoteException from the transaction is not caught here and reaches the caller of
        // doExecute.
        service.transact(6, data);
    }
}
