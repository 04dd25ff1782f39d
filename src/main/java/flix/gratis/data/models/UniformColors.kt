package flix.gratis.data.models

/**
 * Uniform colours kept as strings; any of the three may be null.
 */
data class UniformColors(
    val primary: String?,
    val number: String?,
    val border: String?
)
