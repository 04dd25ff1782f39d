/*
 * Declares four separate int-to-int mappings, mapFirst through mapFourth.
 */
package unnamed;

public interface RangeMapper {

  int mapFirst(int value);

  int mapSecond(int value);

  int mapThird(int value);

  int mapFourth(int value);

}
