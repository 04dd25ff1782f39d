/*
 * Contract for reading a sample at a position with a length limit, returning an int.
 */
package unnamed;

public interface SampleReader {
    int readSample(AnchorBounds anchorBounds, long position, int length);
}
