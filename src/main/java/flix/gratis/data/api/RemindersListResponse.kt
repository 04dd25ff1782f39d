/*
 * Reminder list reply; data is nullable, so callers must handle a missing list.
 */
package flix.gratis.data.api

data class RemindersListResponse(
    val success: Boolean,
    val data: List<EpgReminder>? = null,
    val error: String? = null
)
