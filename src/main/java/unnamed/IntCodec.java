/*
 * Declares two int-to-int conversions, encode and decode.
 */
package unnamed;

public interface IntCodec {

  int encode(int value);
  
  int decode(int value);

}
