/*
 * Server reply to a reminder request, with optional id, message and error.
 */
package flix.gratis.data.api

data class ReminderResponse(
    val success: Boolean,
    val message: String? = null,
    val reminder_id: Int? = null,
    val error: String? = null
)
