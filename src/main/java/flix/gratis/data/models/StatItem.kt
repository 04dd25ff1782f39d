/*
 * Pairs a statistic's type name with a value of any type, possibly null.
 */
package flix.gratis.data.models

data class StatItem(val type: String, val value: Any?)
