/*
 * Holds text-field state, pairing the text holder with a selection and an optional composition
 * range, both kept within the text length at construction. Because copy goes back through the
 * primary constructor, every instance, whether new or copied, passes the same clamping.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics

class TextFieldValue(
    val text: ScreenDataHolder,
    selection: TextIndex,
    composition: TextIndex?,
) {

    // Selection and composition are clamped to the bounds of the text.
    val selection: TextIndex = TextIndex(TextRanges.constrain(text.text.length, selection.packedValue))

    /**
     * A null composition stays null; otherwise it is clamped like the selection.
     */
    val composition: TextIndex? = composition?.let { TextIndex(TextRanges.constrain(text.text.length, it.packedValue)) }

    constructor(
        text: String = "",
        selection: TextIndex = TextIndex(TextIndex.zero),
    ) : this(ScreenDataHolder(text), selection, null)

    fun copy(
        text: ScreenDataHolder = this.text,
        selection: TextIndex = this.selection,
        composition: TextIndex? = this.composition,
    ): TextFieldValue = TextFieldValue(text, selection, composition)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        
        when (other) {
            is TextFieldValue -> return this.selection == other.selection &&
                    Intrinsics.areEqual(this.composition, other.composition) &&
                    Intrinsics.areEqual(this.text, other.text)
            else -> return false
        }
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        val sVal = selection.packedValue
        // Folds the 64-bit packed value into an Int by XORing its high and low halves; a value
        // with high half 5 and low half 3 hashes to 6.
        val sHash = (sVal xor (sVal ushr 32)).toInt()
        result = 31 * result + sHash
        
        val cVal = composition?.packedValue
        // A missing composition adds 0.
        val cHash = if (cVal != null) (cVal xor (cVal ushr 32)).toInt() else 0
        result = 31 * result + cHash
        return result
    }

    override fun toString(): String {
        return "TextFieldValue(text='$text', selection=${selection}, composition=$composition)"
    }
}
