/*
 * Pairs an elapsed Int with an extra Int that may be null.
 */
package flix.gratis.data.models

data class EventTime(val elapsed: Int, val extra: Int?)
