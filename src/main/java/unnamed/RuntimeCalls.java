package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** The runtime's updateChangedFlags, which the library keeps @PublishedApi internal (public on the JVM). */
final class RuntimeCalls {
    private RuntimeCalls() {}

    static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
