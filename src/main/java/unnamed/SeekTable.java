/*
 * Converts between playback time and byte position by linear interpolation over the paired arrays
 * timesUs and bytePositions; a() maps a time to a position, b() turns a requested time into one
 * seek point.
 */
package unnamed;

import android.util.Pair;

public final class SeekTable implements xm5 {
   public final long[] timesUs;
   public final long[] bytePositions;
   public final long durationUs;

   public SeekTable(long[] timesUs, long[] bytePositions, long durationUs) {
      this.timesUs = timesUs;
      this.bytePositions = bytePositions;
      if (durationUs == -9223372036854775807L) {
         this.durationUs = v97.r(bytePositions[bytePositions.length - 1]);
      } else {
         this.durationUs = durationUs;
      }
   }

   // Linearly interpolates the value in ys for x, using the surrounding entries of xs
   public static Pair<Long, Long> interpolate(long x, long[] xs, long[] ys) {
      // Example: xs {0, 100}, ys {0, 1000}, x 25 gives t 0.25 and returns (25, 250); when v97.p
      // yields the last index that entry's own pair is returned instead of x, and equal
      // neighbouring xs give t 0, so currentY.
      int currentIndex = v97.p(xs, x, true);
      long currentX = xs[currentIndex];
      long currentY = ys[currentIndex];
      int nextIndex = currentIndex + 1;
      if (nextIndex == xs.length) {
         return Pair.create(currentX, currentY);
      }
      long nextX = xs[nextIndex];
      double t = nextX == currentX ? 0.0 : ((double)x - currentX) / (nextX - currentX);
      long y = (long)(t * (ys[nextIndex] - currentY)) + currentY;
      return Pair.create(x, y);
   }

   @Override
   public final long a(long timeUs) {
      return v97.r((Long) interpolate(timeUs, this.timesUs, this.bytePositions).second);
   }

   @Override
   public final ek5 b(long timeUs) {
      String unused = v97.a;
      // Clamps into [0, durationUs], so -5 becomes 0; the lookup then uses bytePositions as the x
      // array and timesUs as the y array, and one point serves as both seek targets.
      long clampedTimeUs = Math.max(0L, Math.min(timeUs, this.durationUs));
      Pair<Long, Long> timeAndPosition = interpolate(v97.q(clampedTimeUs), this.bytePositions, this.timesUs);
      long seekTimeUs = v97.r((Long) timeAndPosition.first);
      long position = (Long) timeAndPosition.second;
      gk5 seekPoint = new gk5(seekTimeUs, position);
      return new ek5(seekPoint, seekPoint);
   }

   @Override
   public final long zza() {
      return this.durationUs;
   }

   @Override
   public final boolean zzb() {
      return true;
   }

   @Override
   public final long zzf() {
      return -1L;
   }

   @Override
   public final int zzg() {
      return Integer.MIN_VALUE + 1;
   }
}
