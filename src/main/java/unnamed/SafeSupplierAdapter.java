/*
 * Adapts a scoped provider to MapHolderContract by reaching into the object it supplies.
 */
package unnamed;

public final class SafeSupplierAdapter implements MapHolderContract {
    public final ScopedProvider provider;

    public SafeSupplierAdapter(ScopedProvider scopedProvider) {
        this.provider = scopedProvider;
    }

    @Override // unnamed.MapHolderContract
    public final ProvidedValue get() {
        // Every call asks the provider again and casts to ProviderModule, so an object of any
        // other type fails with a ClassCastException.
        return ((ProviderModule) this.provider.get()).value;
    }
}
