/*
 * Interface adding a test for whether a value is accepted, and a clear operation, to its two
 * parent interfaces.
 */
package unnamed;

public interface Restartable extends StateComponent, DownloadFlowCollector {
    boolean accepts(Object value);
    void clear();
}
