/*
 * Holds a start index, an end index and a transform function as final fields, without checking the
 * range or the function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ConstrainedCallback {
    public final int startIndex;
    public final int endIndex;

    public final Function1 transform;

    public ConstrainedCallback(int startIndex, int endIndex, final Function1 transform) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.transform = transform;
    }

}
