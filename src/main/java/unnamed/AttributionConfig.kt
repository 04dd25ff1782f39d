/*
 * Holds optional attribution window and limit settings for notifications and in-app messages;
 * every field is nullable and defaults to null.
 */
package unnamed

class AttributionConfig(
    val indirectNotificationAttributionWindow: Int? = null,
    val notificationLimit: Int? = null,
    val indirectIAMAttributionWindow: Int? = null,
    val iamLimit: Int? = null,
    val isDirectEnabled: Boolean? = null,
    val isIndirectEnabled: Boolean? = null,
    val isUnattributedEnabled: Boolean? = null,
)
