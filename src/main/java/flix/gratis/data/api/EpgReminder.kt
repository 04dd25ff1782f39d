/*
 * Models a program reminder with loosely typed fields; getters coerce ids, text and the notified
 * flag to fixed types with zero or empty defaults.
 */
package flix.gratis.data.api

import java.util.Locale

// API Models

// EPG Reminder
data class EpgReminder(
    val id: Any?,
    val channel_id: Any?,
    val channel_name: String?,
    val program_id: Any?,
    val program_title: String?,
    val program_start: String?,
    val reminder_time: String?,
    val notified: Any? = false
) {
    fun getReminderId(): Int = when (id) {
        is Number -> id.toInt()
        is String -> id.toIntOrNull() ?: 0
        else -> 0
    }
    fun getChannelIdInt(): Int = when (channel_id) {
        is Number -> channel_id.toInt()
        is String -> channel_id.toIntOrNull() ?: 0
        else -> 0
    }
    /**
     * An integer 42 and the string "42" both give "42"; null or other types give an empty string.
     */
    fun getProgramIdStr(): String = when (program_id) {
        is Number -> program_id.toString()
        is String -> program_id
        else -> ""
    }
    fun getChannelNameStr(): String = channel_name ?: ""
    fun getProgramTitleStr(): String = program_title ?: ""
    fun getProgramStartStr(): String = program_start ?: ""
    fun getReminderTimeStr(): String = reminder_time ?: ""
    /**
     * True, any number that is nonzero after Int truncation, "1", or "true" in any letter case
     * count as notified; "yes", null and other types give false.
     */
    fun isNotified(): Boolean = when (notified) {
        is Boolean -> notified
        is Number -> notified.toInt() != 0
        is String -> notified == "1" || notified.lowercase(Locale.ROOT) == "true"
        else -> false
    }
}
