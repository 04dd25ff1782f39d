/*
 * Immutable bundle of a request payload, a session id and the callback for its completion.
 */
package unnamed;

public final class ScopedRequest {
    public final RequestPayload request;
    public final int sessionId;
    public final CompletionCallback callback;

    public ScopedRequest(RequestPayload request, int sessionId, CompletionCallback callback) {
        this.request = request;
        this.sessionId = sessionId;
        this.callback = callback;
    }
}
