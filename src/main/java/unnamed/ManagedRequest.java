package unnamed;

import java.util.ArrayList;

/**
 * Wraps a RequestTask built from a spec and a flag, and exposes that task's result future together
 * with a lock object that callers can synchronize on.
 */
public final class ManagedRequest implements ManagedRequestContract {
    public final RequestTask request;
    public final ArrayList listeners;
    public boolean released;
    public final Object lock;
    public int pendingCount = 0;

    public ManagedRequest(RequestSpec spec, boolean z2) {
        this.request = new RequestTask(spec, z2);
        this.listeners = new ArrayList();
        this.lock = new Object();
    }

    @Override // unnamed.ManagedRequestContract
    public final ResultFuture getFuture() {
        return this.request.future;
    }

    @Override // unnamed.ManagedRequestContract
    public final Object getLock() {
        return this.lock;
    }
}
