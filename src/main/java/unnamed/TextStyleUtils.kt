/*
 * Merges override values into a TextStyleData and returns the same instance when none of them
 * differs from it. Unset values are marked by sentinels: Int.MIN_VALUE for i, i2 and i4, 0 for i3,
 * null for the reference arguments, and a size with no unit type for l2. Only when at least one
 * set value differs is a new TextStyleData built, taking each field from the override if set and
 * from rb otherwise.
 */
package unnamed

object TextStyleUtils {
    val defaultMode = 0

    val unspecifiedValue = TextUnitComponents.unspecified
    fun copyWith(
        rb: TextStyleData,
        i: Int,
        i2: Int,
        l2: Long,
        xr: FontFamilyRef?,
        fg: ParagraphStyleData?,
        ob: TextDecorationRef?,
        i3: Int,
        i4: Int,
        ms: ShadowRef?
    ): TextStyleData {
        var finalFontStyle: Int
        var hasNoUnitType: Long
        var inputFontFamily = xr
        var inputParagraphStyle = fg
        var inputTextDecoration = ob
        var inputTextShadow = ms
        // Any single set value that differs from rb's field makes the whole condition true, and
        // every other field then falls back to rb.
        if (i != Int.MIN_VALUE && i != (rb.fontStyle) ||
            (!UnitTypeChecks.hasNoUnitType(l2) &&
                    !TextUnitComponents.areEqual(l2, (rb.fontSize))) ||
            (xr != null &&
                    xr != rb.fontFamily) ||
            (i2 != Int.MIN_VALUE &&
                    i2 != (rb.modeFlags)) ||
            (fg != null &&
                    fg != rb.paragraphStyle) ||
            (ob != null &&
                    ob != rb.textDecoration) ||
            (i3 != 0 &&
                    i3 != (rb.height)) ||
            (i4 != Int.MIN_VALUE &&
                    i4 != (rb.shadow)) ||
            (ms != null &&
                    ms != rb.textShadow)
        ) {
            finalFontStyle = if (i == Int.MIN_VALUE) rb.fontStyle else i
            // Despite its name, hasNoUnitType holds the resolved font size: rb's size when l2 has
            // no unit type, else l2.
            hasNoUnitType = if (UnitTypeChecks.hasNoUnitType(l2)) rb.fontSize else l2
            if (inputFontFamily == null) {
                inputFontFamily = rb.fontFamily
            }
            val finalModeFlags =
                if (i2 == Int.MIN_VALUE) rb.modeFlags else i2

            // When fg is null, rb's paragraph style is kept; when rb's is also null, the result
            // keeps null.
            if (rb.paragraphStyle != null && fg == null) {
                inputParagraphStyle = rb.paragraphStyle
            }

            if (ob == null) {
                inputTextDecoration = rb.textDecoration
            }

            val finalHeight =
                if (i3 == 0) rb.height else i3

            val finalShadow =
                if (i4 == Int.MIN_VALUE) rb.shadow else i4
            if (ms == null) {
                inputTextShadow = rb.textShadow
            }

            // Arguments are passed in constructor order, which differs from the parameter order of
            // copyWith: modeFlags comes second and the size third.
            return TextStyleData(
                finalFontStyle,
                finalModeFlags,
                hasNoUnitType,
                inputFontFamily,
                inputParagraphStyle,
                inputTextDecoration,
                finalHeight,
                finalShadow,
                inputTextShadow
            )
        }
        // Example: with i equal to rb.fontStyle and every other argument at its sentinel, no
        // branch fires and rb itself is returned.
        return rb
    }
}
