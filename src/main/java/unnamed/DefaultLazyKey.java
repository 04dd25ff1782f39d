/*
 * Parcelable key holding a single int index. Equality, hashing, parcel writing and the text form
 * all use only that index.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.JvmField;

public final class DefaultLazyKey implements Parcelable {
    @JvmField
    public static final Parcelable.Creator<DefaultLazyKey> CREATOR = new ParcelCreator(5);
    public final int index;

    public DefaultLazyKey(int index) {
        this.index = index;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultLazyKey)) {
            return false;
        }
        return this.index == ((DefaultLazyKey) obj).index;
    }

    public final int hashCode() {
        // Hashing the same int that equals compares means equal keys always share a hash.
        return Integer.hashCode(this.index);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Only the index is written, so the creator must read back exactly one int.
        parcel.writeInt(this.index);
    }

    public final String toString() {
        // Builds the text from the prefix, the index and a closing parenthesis.
        return StringBuilderHelper.appendIntWithSuffix(new StringBuilder("DefaultLazyKey(index="), this.index, ')');
    }
}
