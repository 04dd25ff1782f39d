/*
 * Coroutine-style client for marking a notification opened or received for an app key,
 * notification, recipient and platform.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.json.JSONException;

public interface NotificationStatusSink {
    Object updateNotificationAsOpened(String appKey, String notificationId, String recipientId, PlatformType platformType, Continuation<? super Unit> continuation) throws RequestFailedException;

    /**
     * Unlike the opened call, this one can also throw JSONException.
     */
    Object updateNotificationAsReceived(String appKey, String notificationId, String recipientId, PlatformType platformType, Continuation<? super Unit> continuation) throws JSONException, RequestFailedException;
}
