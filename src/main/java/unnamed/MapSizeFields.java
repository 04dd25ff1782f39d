/*
 * Looks up ReflectedMap's map and size fields once, when the class loads, and keeps each wrapped
 * as PathData.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class MapSizeFields {

    public static final PathData mapField;
    public static final PathData sizeField;

    static {
        PathData m = null;
        PathData s = null;
        try {
            Field mf = ReflectedMap.class.getDeclaredField("map");
            m = new PathData(mf);
            Field sf = ReflectedMap.class.getDeclaredField("size");
            s = new PathData(sf);
        } catch (NoSuchFieldException exc) {
            Logger2.report(exc);
        }
        mapField = m;
        sizeField = s;
    }
}
