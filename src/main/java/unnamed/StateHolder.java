/*
 * Holds a value and mirrors each setValue into the signal's default value, marking it present;
 * writing value directly skips that mirror.
 */
package unnamed;

public final class StateHolder {
   public final ArgumentBuilder signal = new ArgumentBuilder();
   public Object value;

   public final void setValue(Object v) {
      this.value = v;
      ArgumentBuilder ref = this.signal;
      ref.defaultValue = v;
      ref.hasDefaultValue = true;
   }
}
