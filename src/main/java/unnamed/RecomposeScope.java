/*
 * Recomposition scope tying a restart lambda (block) to its host and anchor. It is valid only
 * while a host is attached and the anchor is valid, invalidation is forwarded to the host, and
 * dispose detaches it and drops its tracking tables.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RecomposeScope {
    public Function2 block;
    public int flags;
    public Anchor owner;
    public RecomposeScopeHost composer;
    public ObjectHashTable anchor;
    public DerivedStateMap slots;
    public int version;

    public RecomposeScope(CompositionHost compositionHost) {
        this.composer = compositionHost;
    }

    public final boolean isValid() {
        if (this.composer != null) {
            Anchor anchorOwner = this.owner;
            // Both a host and a valid anchor are required, and a missing anchor counts as invalid.
            if (anchorOwner != null ? anchorOwner.isValid() : false) {
                return true;
            }
        }
        return false;
    }

    public final int dispatchEvent(Object obj) {
        RecomposeScopeHost host = this.composer;
        if (host != null) {
            // A nonzero result from the host is passed on, while a zero result or a missing host
            // both yield 1.
            int result = host.invalidateScope(this, obj);
            if (result != 0) {
                return result;
            }
        }
        return 1;
    }

    public final void dispose() {
        RecomposeScopeHost host = this.composer;
        if (host != null) {
            // The host is told of the release before the reference is cleared, so each dispose
            // notifies it at most once while attached.
            host.onScopeReleased();
        }
        this.composer = null;
        this.anchor = null;
        this.slots = null;
    }

    public final void setReusable(boolean z) {
        int i = this.flags;
        // Bit 32 holds the reusable flag. For example, flags 3 becomes 35 when set, and 35 becomes
        // 3 when cleared.
        this.flags = z ? i | 32 : i & (-33);
    }

    public final void setRecomposeBlock(Function2 function2) {
        this.block = function2;
    }
}
