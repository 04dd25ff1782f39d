/*
 * Binder proxy for RemoteServiceInterface that hands the binder and descriptor to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends BinderProxyBase implements RemoteServiceInterface {
    public ServiceProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }
}
