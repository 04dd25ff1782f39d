/*
 * Connection callbacks for a ConnectionCoordinator. On connect, it starts sign-in on the
 * coordinator's sign-in client. On failure, it either resets sign-in and keeps connecting or fails
 * the coordinator, all while holding the coordinator's lock.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.locks.Lock;

public final class GmsConnectionListener implements ConnectionStateCallbacks, ConnectionListener2 {
    public final ConnectionCoordinator client;

    public GmsConnectionListener(ConnectionCoordinator coordinator) {
        this.client = coordinator;
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        ConnectionCoordinator coordinator = this.client;
        // Both the sign-in options and the client must be set before onConnected runs, or
        // checkNotNull stops it.
        BoundsPacker.checkNotNull(coordinator.signInOptions);
        SignInConnection signInClient = coordinator.signInClient;
        BoundsPacker.checkNotNull(signInClient);
        signInClient.startSignIn(new SignInCallback(coordinator));
    }

    @Override
    public final void onConnectionFailed(ConnectionStatus connectionResult) {
        ConnectionCoordinator coordinator = this.client;
        Lock lock = coordinator.lock;
        lock.lock();
        try {
            // Retrying without sign-in happens only when sign-in was requested and the failure has
            // no resolution; every other failure goes to fail.
            if(coordinator.signInRequested && !connectionResult.hasResolution()) {
                coordinator.resetSignIn();
                coordinator.continueConnecting();
            }
            else {
                coordinator.fail(connectionResult);
            }
        }
        finally {
            lock.unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }
}
