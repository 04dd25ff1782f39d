/*
 * Notice model with an active flag, message text, link and target.
 */
package flix.gratis.data.models

data class CriticalNotice(
    val active: Boolean,
    val message: String,
    val link: String,
    val target: String,
)
