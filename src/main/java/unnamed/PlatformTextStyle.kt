/*
 * Holds an optional span style and an optional paragraph style, with equality and hashing based on
 * both values.
 */
package unnamed

class PlatformTextStyle(
    val spanStyle: TextSpanStyle2?,
    val paragraphStyle: ParagraphStyleData?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformTextStyle) return false
        if (paragraphStyle != other.paragraphStyle) return false
        if (spanStyle != other.spanStyle) return false
        return true
    }

    override fun hashCode(): Int {
        // In Kotlin, hashCode on a null reference is 0, so a style with both parts null hashes to
        // 0.
        var hash = spanStyle.hashCode() * 31
        hash += paragraphStyle.hashCode()
        return hash
    }

    override fun toString(): String {
        return "PlatformTextStyle(spanStyle=$spanStyle, paragraphSyle=$paragraphStyle)"
    }
}
