/*
 * Value object pairing a URI with an item list and a stream key list, compared and hashed over all
 * three. The constructor always installs an empty stream key list and only finishes for an empty
 * item list.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaItemRequest {

  public final ItemList itemList;
  public final Uri uri;
  public final List streamKeys;

  static {
    String prefix = MediaConstants.FIELD_PREFIX;
    Integer.toString(0, 36);
    Integer.toString(1, 36);
    Integer.toString(2, 36);
    Integer.toString(3, 36);
    Integer.toString(4, 36);
    Integer.toString(5, 36);
    Integer.toString(6, 36);
    Integer.toString(7, 36);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof MediaItemRequest)) {
      return false;
    }
    MediaItemRequest other = (MediaItemRequest) obj;
    return this.uri.equals(other.uri) && this.streamKeys.equals(other.streamKeys) && this.itemList.equals(other.itemList);
  }

  @Override
  public final int hashCode() {
    // 923521 is 31^4. The stream keys are folded in through Hashing.combine, and the item list
    // hash is added before the final long arithmetic is cut back to int.
    int combined = Hashing.combine(this.uri.hashCode() * 923521, 961, this.streamKeys);
    return (int) ((this.itemList.hashCode() + combined) * 31 * 31L + -9223372036854775807L);
  }

  public MediaItemRequest(Uri uri, ItemList itemList) {
    List emptyList = Collections.EMPTY_LIST;
    this.uri = uri;
    ArrayList sharedEmpty = EmptyLists.LIST;
    this.streamKeys = emptyList;
    this.itemList = itemList;
    ItemListBuilder builder = ItemList.BUILDER;
    Spacer.checkCapacity(4, "initialCapacity");
    Object[] elements = new Object[4];
    // A non-empty item list never completes construction: ComposeErrors.fail runs, then throw
    // null.
    if (itemList.size() > 0) {
      ComposeErrors.fail();
      throw null;
    }
    ItemList.ofArray(0, elements);
  }
}
