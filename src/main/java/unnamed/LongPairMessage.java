/*
 * Holds two nullable Long fields; toMap returns startTime under key 0 and endTime under key 1,
 * nulls included.
 */
package unnamed;

import java.util.HashMap;

public final class LongPairMessage extends ChangedBits {
   public Long startTime;
   public Long endTime;

   public LongPairMessage(int kind) {
      super(kind);
   }

   @Override
   public final HashMap<Integer, Object> toMap() {
      HashMap map = new HashMap();
      map.put(0, this.startTime);
      map.put(1, this.endTime);
      return map;
   }
}
