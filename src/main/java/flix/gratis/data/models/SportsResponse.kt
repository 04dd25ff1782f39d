/*
 * Wraps a success flag, optional match data, optional error, cached flag.
 */
package flix.gratis.data.models

data class SportsResponse(
    val success: Boolean,
    val data: SportsData?,
    val error: String? = null,
    val cached: Boolean = false
)
