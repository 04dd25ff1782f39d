package unnamed;

import java.util.Objects;

public final class ScopedProvider implements InstanceProvider, LazyInstance {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile InstanceProvider provider;

    public ScopedProvider(InstanceProvider provider) {
        this.provider = provider;
    }

    public static ScopedProvider of(InstanceProvider provider) {
        if (provider instanceof ScopedProvider) {
            return (ScopedProvider) provider;
        }
        return new ScopedProvider(provider);
    }

    public static LazyInstance lazyOf(InstanceProvider provider) {
        if (provider instanceof LazyInstance) {
            return (LazyInstance) provider;
        }
        return new ScopedProvider(Objects.requireNonNull(provider));
    }

    // Double-checked initialization; the delegate is released once the value is cached.
    @Override
    public final Object get() {
        Object obj;
        Object obj2 = this.instance;
        if (obj2 != UNINITIALIZED) {
            return obj2;
        }
        synchronized (this) {
            Object obj3 = this.instance;
            if (obj3 != UNINITIALIZED) {
                return obj3;
            }
            obj = this.provider.get();
            Object obj4 = this.instance;
            if (obj4 != UNINITIALIZED && obj4 != obj) {
                throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj4 + " & " + obj + ". This is likely due to a circular dependency.");
            }
            this.instance = obj;
            this.provider = null;
        }
        return obj;
    }
}
