/*
 * Reads and writes primitive values at raw offsets in an object through Unsafe. Doubles and floats
 * travel as their IEEE bit patterns in longs and ints, while byte and boolean accesses pick a big-
 * or little-endian helper from UnsafeAccess.BIG_ENDIAN. Getters take the offset first and setters
 * take the target first.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessorBase {
   @Override
   public final double getDouble(long offset, Object target) {
      // The eight bytes at the offset are read as a long and reinterpreted, so 1.0 corresponds to
      // the bits 0x3FF0000000000000.
      return Double.longBitsToDouble(this.unsafe.getLong(target, offset));
   }

   @Override
   public final float getFloat(long offset, Object target) {
      return Float.intBitsToFloat(this.unsafe.getInt(target, offset));
   }

   @Override
   public final void putBoolean(Object target, long offset, boolean value) {
      if (UnsafeAccess.BIG_ENDIAN) {
         // A boolean is written as the byte 1 for true and 0 for false.
         UnsafeAccess.putByteBigEndian(target, offset, value ? (byte)1 : (byte)0);
      } else {
         UnsafeAccess.putByteLittleEndian(target, offset, value ? (byte)1 : (byte)0);
      }

   }

   @Override
   public final void putByte(Object target, long offset, byte value) {
      if (UnsafeAccess.BIG_ENDIAN) {
         UnsafeAccess.putByteBigEndian(target, offset, value);
      } else {
         UnsafeAccess.putByteLittleEndian(target, offset, value);
      }

   }

   @Override
   public final void putDouble(Object target, long offset, double value) {
      this.unsafe.putLong(target, offset, Double.doubleToLongBits(value));
   }

   @Override
   public final void putFloat(Object target, long offset, float value) {
      this.unsafe.putInt(target, offset, Float.floatToIntBits(value));
   }

   @Override
   public final boolean getBoolean(long offset, Object target) {
      return UnsafeAccess.BIG_ENDIAN
            ? UnsafeAccess.getBooleanBigEndian(offset, target)
            : UnsafeAccess.getBooleanLittleEndian(offset, target);
   }

   public UnsafeMemoryAccessor(Unsafe unsafe) {
      super(unsafe);
   }
}
