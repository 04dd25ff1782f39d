/*
 * Wraps a byte array as a key with content-based equality, hashing and ordering, so arrays can
 * serve as keys in hash and sorted collections.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey implements Comparable<ByteArrayKey> {
   public final byte[] bytes;

   public ByteArrayKey(byte[] bytes) {
      // Copies the input, so later writes to the caller's array do not change the key; a null
      // array throws NullPointerException.
      this.bytes = Arrays.copyOf(bytes, bytes.length);
   }

   @Override
   public final int compareTo(ByteArrayKey other) {
      if (this.bytes.length != other.bytes.length) {
         return this.bytes.length - other.bytes.length;
      } else {
         for (int i = 0; i < this.bytes.length; i++) {
            if (this.bytes[i] != other.bytes[i]) {
               return this.bytes[i] - other.bytes[i];
            }
         }
         return 0;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof ByteArrayKey)) {
         return false;
      } else {
         ByteArrayKey otherKey = (ByteArrayKey)other;
         return Arrays.equals(this.bytes, otherKey.bytes);
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(this.bytes);
   }

   @Override
   public final String toString() {
      return FocusUtils.toHexString(this.bytes);
   }
}
