/*
 * Named constants, each with a label and a category from 0 to 3. toString returns the label for
 * those categories, and rejectAccess always throws VariantException with the label. No equals is
 * defined, so constants compare by identity.
 */
package unnamed;

public final class KeyVariant implements ValueSource {

    public static final KeyVariant ENABLED = new KeyVariant("ENABLED", 0);

    public static final KeyVariant DISABLED = new KeyVariant("DISABLED", 0);

    public static final KeyVariant DESTROYED = new KeyVariant("DESTROYED", 0);

    public static final KeyVariant SHA1 = new KeyVariant("SHA1", 1);

    public static final KeyVariant SHA224 = new KeyVariant("SHA224", 1);

    public static final KeyVariant SHA256 = new KeyVariant("SHA256", 1);

    public static final KeyVariant SHA384 = new KeyVariant("SHA384", 1);

    public static final KeyVariant SHA512 = new KeyVariant("SHA512", 1);

    public static final KeyVariant TINK = new KeyVariant("TINK", 2);

    public static final KeyVariant NO_PREFIX = new KeyVariant("NO_PREFIX", 2);

    /**
     * Its label is "SHA256", the same as SHA256, so toString cannot tell the two apart; compare
     * the objects themselves.
     */
    public static final KeyVariant SHA256_LEGACY = new KeyVariant("SHA256", 3);

    public static final KeyVariant SHA384_LEGACY = new KeyVariant("SHA384", 3);

    public static final KeyVariant SHA512_LEGACY = new KeyVariant("SHA512", 3);

    public final int category;
    public final String label;

    public KeyVariant(String str, int i) {
        this.category = i;
        this.label = str;
    }

    @Override
    public Object rejectAccess() {
        // Never returns normally; the declared return value is never produced.
        throw new VariantException(this.label);
    }

    @Override
    public String toString() {
        int i = this.category;
        String str = this.label;
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
                return str;
            // No constant here reaches this branch, but the public constructor allows other
            // categories, which print as Object.toString.
            default:
                return super.toString();
        }
    }

}
