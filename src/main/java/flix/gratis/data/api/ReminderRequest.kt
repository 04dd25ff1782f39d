/*
 * Reminder payload for one programme; action is sent as "add" unless the caller passes another
 * value.
 */
package flix.gratis.data.api

data class ReminderRequest(
    val channel_id: Int,
    val channel_name: String,
    val program_id: String,
    val program_title: String,
    val start_timestamp: Long,
    val action: String = "add"
)
