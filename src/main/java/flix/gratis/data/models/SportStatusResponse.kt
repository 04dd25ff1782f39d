/*
 * Reports request success and an enabled flag that defaults to false.
 */
package flix.gratis.data.models

data class SportStatusResponse(
    val success: Boolean,
    val enabled: Boolean = false
)
