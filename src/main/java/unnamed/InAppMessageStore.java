/*
 * Coroutine-style storage for in-app messages: each method takes a Continuation and returns an
 * Object, so callers can save, list and clear records without blocking.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface InAppMessageStore {
    Object cleanCachedInAppMessages(Continuation<? super Unit> continuation);

    Object listInAppMessages(Continuation<? super List<InAppMessageRecord>> continuation);

    Object saveInAppMessage(InAppMessageRecord message, Continuation<? super Unit> continuation);
}
