/*
 * Supplies one of four objects on demand, built from a context module and a scoped provider, with
 * kind choosing which. get reads the provider and the context on every call, so each call repeats
 * the lookup or construction, and nothing is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.ads.internal.util.client.zzu;

public final class LazyServiceSupplier implements MapHolderContract {
    public final int kind;
    public final ScopedProvider source;
    public final ContextModule config;

    /**
     * Fixes kind at 3, which no case names, so get always goes through buildResult.
     */
    public LazyServiceSupplier(ContextModule config, ScopedProvider source) {
        this.kind = 3;
        this.source = source;
        this.config = config;
    }

    public LazyServiceSupplier(ContextModule config, ScopedProvider source, int kind) {
        this.kind = kind;
        this.config = config;
        this.source = source;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        ScopedProvider source = this.source;
        ContextModule config = this.config;
        switch (kind) {
            case 0:
                Context contextA = config.getContext();
                ApplicationInfo applicationInfo = (ApplicationInfo) source.get();
                PackageInfo packageInfo = null;
                try {
                    // Looks up the package named by the supplied ApplicationInfo with flags 0; an
                    // unknown package is swallowed and get returns null.
                    packageInfo = PackageInfoLookup.forContext(contextA).getPackageInfo(0, applicationInfo.packageName);
                } catch (PackageManager.NameNotFoundException unused) {
                }
                return packageInfo;
            case 1:
                Context contextA2 = config.getContext();
                String path = (String) source.get();
                zzu service = new zzu(contextA2, path);
                return service;
            case 2:
                TaskDispatcher dispatcher = DispatcherPool.DEFAULT;
                // The shared dispatcher is checked for null before the work object is built from
                // it.
                CoroutineStarter.checkNotNull(dispatcher);
                Context contextA3 = config.getContext();
                WorkBlock block = (WorkBlock) source.get();
                DispatchedWork work = new DispatchedWork(dispatcher, contextA3, block, 4);
                return work;
            default:
                return buildResult();
        }
    }

    public ResultHolder buildResult() {
        ResultSource resultSource = (ResultSource) this.source.get();
        this.config.getContext();
        return new ResultHolder(resultSource, 22);
    }
}
