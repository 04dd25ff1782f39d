/*
 * Pairs an original string with a replacement text, a flag for which of the two is showing, and an
 * optional layout cache. Equality and hashCode cover all four values, while toString prints only
 * the cache and the flag.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics

class TextSubstitution(
    val original: String,
    var text: String,
) {

    /**
     * Mutable like text and layoutCache, so changing any of them changes equals and hashCode for
     * an existing instance.
     */
    var isShowingSubstitution: Boolean = false

    var layoutCache: ParagraphLayoutCache? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        
        when (other) {
            !is TextSubstitution -> return false
            else -> {
                if (!Intrinsics.areEqual(this.original, other.original)) {
                    return false
                }
                
                if (!Intrinsics.areEqual(this.text, other.text)) {
                    return false
                }
                
                if (this.isShowingSubstitution != other.isShowingSubstitution) {
                    return false
                }
                
                if (!Intrinsics.areEqual(this.layoutCache, other.layoutCache)) {
                    return false
                }
                
                return true
            }
        }
    }

    override fun hashCode(): Int {
        var result = this.original.hashCode()
        result = 31 * result + this.text.hashCode()
        result = 31 * result + this.isShowingSubstitution.hashCode()
        
        val value = 31
        // A null cache contributes 0 to the hash.
        val cacheHash = layoutCache?.hashCode() ?: 0
        result = value * result + cacheHash
        return result
    }

    override fun toString(): String {
        // The original and text strings are left out of this output.
        val sb = StringBuilder("TextSubstitution(layoutCache=")
        sb.append(this.layoutCache)
        sb.append(", isShowingSubstitution=")
        sb.append(this.isShowingSubstitution)
        sb.append(')')
        return sb.toString()
    }
}
