/*
 * Holds a string-keyed map of values that is filled either by copying another map or by lazily
 * creating atomic references. copyBoxed walks the source entries in iteration order. It keeps
 * nulls, boxed primitives, strings and their object arrays as they are, and turns primitive arrays
 * into boxed arrays, so only object types are stored. getOrCreateReference locks the instance
 * while it adds a missing AtomicReference, then returns the stored reference.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class ArrayBoxingMap {
   /**
    * Shared by both filling paths, so copied values and created references live under the same
    * keys.
    */
   public final HashMap values;


   /**
    * Each kind starts with an empty HashMap.
    */
   public ArrayBoxingMap(int kind) {
      switch(kind) {
      case 0:
      default:
         this.values = new HashMap();
         break;
      case 1:
         this.values = new HashMap();
      }
   }

   // Copies the entries, boxing primitive arrays; stops at the first value of an unsupported type.
   public final void copyBoxed(HashMap source) {
      Iterator iterator = source.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         String key = (String)entry.getKey();
         Object value = entry.getValue();
         HashMap target = this.values;
         // A null value is stored under its key rather than skipped, so containsKey reports true
         // for it afterwards.
         if(value == null) {
            target.put(key, (Object)null);
         } else {
            Class type = value.getClass();
            // Types are compared by exact class. The listed boxed types, String and their object
            // arrays are stored by reference without copying.
            if(type != Boolean.class && type != Byte.class && type != Integer.class && type != Long.class && type != Float.class && type != Double.class && type != String.class && type != Boolean[].class && type != Byte[].class && type != Integer[].class && type != Long[].class && type != Float[].class && type != Double[].class && type != String[].class) {
               // Each primitive array gets a new boxed array of the same length, filled element by
               // element; for example, int[]{1, 2} becomes Integer[]{1, 2}, and the source array
               // itself is not stored.
               if(type == boolean[].class) {
                  boolean[] booleans = (boolean[])value;
                  DataHelper helper = DataHelper.instance;
                  Boolean[] boxed = new Boolean[booleans.length];
                  int i = 0;

                  while(i < booleans.length) {
                     boxed[i] = Boolean.valueOf(booleans[i]);
                     ++i;
                  }

                  target.put(key, boxed);
               } else if(type == byte[].class) {
                  byte[] bytes = (byte[])value;
                  DataHelper helper = DataHelper.instance;
                  Byte[] boxed = new Byte[bytes.length];
                  int i = 0;

                  while(i < bytes.length) {
                     boxed[i] = Byte.valueOf(bytes[i]);
                     ++i;
                  }

                  target.put(key, boxed);
               } else if(type == int[].class) {
                  int[] ints = (int[])value;
                  DataHelper helper = DataHelper.instance;
                  Integer[] boxed = new Integer[ints.length];
                  int i = 0;

                  while(i < ints.length) {
                     boxed[i] = Integer.valueOf(ints[i]);
                     ++i;
                  }

                  target.put(key, boxed);
               } else if(type == long[].class) {
                  long[] longs = (long[])value;
                  DataHelper helper = DataHelper.instance;
                  Long[] boxed = new Long[longs.length];
                  int i = 0;

                  while(i < longs.length) {
                     boxed[i] = Long.valueOf(longs[i]);
                     ++i;
                  }

                  target.put(key, boxed);
               } else if(type == float[].class) {
                  float[] floats = (float[])value;
                  DataHelper helper = DataHelper.instance;
                  Float[] boxed = new Float[floats.length];
                  int i = 0;

                  while(i < floats.length) {
                     boxed[i] = Float.valueOf(floats[i]);
                     ++i;
                  }

                  target.put(key, boxed);
               } else if(type == double[].class) {
                  double[] doubles = (double[])value;
                  DataHelper helper = DataHelper.instance;
                  Double[] boxed = new Double[doubles.length];
                  int i = 0;

                  while(i < doubles.length) {
                     boxed[i] = Double.valueOf(doubles[i]);
                     ++i;
                  }

                  target.put(key, boxed);
               } else {
                  // Entries copied before the offending key stay in the map. Because the method
                  // returns here, entries after it in iteration order are not copied.
                  ErrorHelper.fail("Key ", key, "has invalid type ", type);
                  return;
               }
            } else {
               target.put(key, value);
            }
         }
      }

   }

   /**
    * The first call for a key stores an empty AtomicReference, and later calls return that same
    * instance, so callers share one reference per key.
    */
   public final AtomicReference getOrCreateReference(String key) {
      synchronized(this) {
         HashMap map = this.values;
         if(!map.containsKey(key)) {
            map.put(key, new AtomicReference());
         }
      }

      return (AtomicReference)this.values.get(key);
   }
}
