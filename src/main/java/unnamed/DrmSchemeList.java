/*
 * Immutable list of scheme data entries with an optional scheme type, sorted at construction by
 * its own compare method and carried across processes as a Parcelable. Equality and the cached
 * hash both cover the type and the entries in order. The Parcel constructor reads the same fields
 * writeToParcel writes, in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;
import java.util.UUID;

public final class DrmSchemeList implements Comparator, Parcelable {

  public static final Parcelable.Creator<DrmSchemeList> CREATOR = new DrmSchemeCreator(19);
  public final SchemeData[] schemeDatas;

  public final int count;
  public final String schemeType;
  public int cachedHashCode;

  /**
   * With cloneArray false, the caller's array is sorted in place and kept, so later changes to it
   * show through.
   */
  public DrmSchemeList(String schemeType, boolean cloneArray, SchemeData... schemeDatas) {
    this.schemeType = schemeType;
    SchemeData[] datas = schemeDatas;
    if (cloneArray) {
      datas = (SchemeData[])schemeDatas.clone();
    }

    this.schemeDatas = datas;
    this.count = datas.length;
    Arrays.sort(datas, this);
  }

  /**
   * Returns this when the type is equal, null included; otherwise the new list shares this list's
   * array without cloning it.
   */
  public final DrmSchemeList withSchemeType(String schemeType) {
    if (Objects.equals(this.schemeType, schemeType)) {
      return this;
    }

    return new DrmSchemeList(schemeType, false, this.schemeDatas);
  }

  @Override
  public final int compare(Object first, Object second) {
    SchemeData left = (SchemeData) first;
    SchemeData right = (SchemeData) second;
    UUID common = UuidConstants.COMMON;
    UUID leftUuid = left.uuid;
    if (common.equals(leftUuid)) {
      byte result;
      if (common.equals(right.uuid)) {
        result = 0;
      } else {
        result = 1;
      }

      return result;
    } else {
      return leftUuid.compareTo(right.uuid);
    }
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o != null) {
      Class otherClass = o.getClass();
      if (otherClass == DrmSchemeList.class) {
        DrmSchemeList other = (DrmSchemeList)o;
        if (Objects.equals(this.schemeType, other.schemeType) && Arrays.equals(this.schemeDatas, other.schemeDatas)) {
          return true;
        }
      }
    }

    return false;
  }

  @Override
  public final int hashCode() {
    int hash = this.cachedHashCode;
    // Zero marks the hash as not yet computed. A null type contributes 0, and the hash is then
    // just Arrays.hashCode of the entries.
    if (hash == 0) {
      String type = this.schemeType;
      int typeHash;
      if (type == null) {
        typeHash = 0;
      } else {
        typeHash = type.hashCode();
      }

      this.cachedHashCode = typeHash * 31 + Arrays.hashCode(this.schemeDatas);
      hash = this.cachedHashCode;
    }

    return hash;
  }

  public DrmSchemeList(Parcel parcel) {
    this.schemeType = parcel.readString();
    SchemeData[] datas = parcel.createTypedArray(SchemeData.CREATOR);
    String prefix = MediaConstants.FIELD_PREFIX;
    this.schemeDatas = datas;
    // Entries keep the order read from the Parcel and are not sorted again.
    this.count = this.schemeDatas.length;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.schemeType);
    parcel.writeTypedArray(this.schemeDatas, 0);
  }
}
