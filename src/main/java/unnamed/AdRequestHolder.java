/*
 * Holds a single RequestParameters reference in a final field that is set once at construction.
 */
package unnamed;

public final class AdRequestHolder {
    public final RequestParameters request;

    public AdRequestHolder(RequestParameters request) {
        this.request = request;
    }
}
