/*
 * Two no-argument callbacks, onBegin and onEnd, both returning nothing.
 */
package unnamed;

public interface StateListener {
    void onBegin();

    void onEnd();
}
