/*
 * Binder interface for playback callbacks: start, payload bytes, result, status, stop and error.
 * Only onResult declares RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface PlaybackCallbackService extends IInterface {
    void onStart();

    void onPayload(byte[] bArr);

    void onResult(ResultInfo resultInfo, String str) throws RemoteException;

    void onStatus(int status);

    void onStop();

    void onError(int player);
}
