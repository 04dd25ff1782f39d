/*
 * Tests whether the point (x, y) stands in the required order relative to (startX, startY). The
 * mask has four 3-bit groups at bits 0, 4, 8 and 12, which compare x with startX, x with startY, y
 * with startX and y with startY. A group of zero skips its comparison, so a mask of 0 always
 * matches.
 */
package unnamed;

public final class AlignmentMatcher {
    public int x, y, mask;
    public int startX;
    public int startY;

    // Each 3-bit group of mask lists the accepted outcomes (1 greater, 2 equal, 4 less) of one comparison.
    public final boolean matches() {
      int encoding;
      if (((this.mask >> 0) & 0x7) != 0) {
        encoding = x > startX ? 1 : (x == startX ? 2 : 4);
        // Example: a mask of 0x2 requires x == startX; with x = 5 and startX = 3 the encoding is
        // 1, 0x2 & 1 is 0, so the result is false.
        if ((this.mask & (encoding << 0)) == 0) {
          return false;
        }
      }
      if (((this.mask >> 4) & 0x7) != 0) {
        encoding = x > startY ? 1 : (x == startY ? 2 : 4);
        if ((this.mask & (encoding << 4)) == 0) {
          return false;
        }
      }
      if (((this.mask >> 8) & 0x7) != 0) {
        encoding = y > startX ? 1 : (y == startX ? 2 : 4);
        if ((this.mask & (encoding << 8)) == 0) {
          return false;
        }
      }
      if (((this.mask >> 12) & 0x7) != 0) {
        encoding = y > startY ? 1 : (y == startY ? 2 : 4);
        if ((this.mask & (encoding << 12)) == 0) {
          return false;
        }
      }
      return true;
    }
  }
