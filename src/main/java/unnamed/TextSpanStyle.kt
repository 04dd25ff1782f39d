/*
 * Holds one span's text style: the colour is kept as a colour-style object, and the rest as
 * nullable values or packed longs. Every field is a val, so mergeWith returns either this or
 * whatever SpanStyleMerging.merge builds. Equality is split into core fields and decoration
 * fields, hashing folds all sixteen fields in a fixed order, and toString lists them in
 * declaration order.
 */
package unnamed

/**
 * The primary constructor takes the colour-style object and drawStyle directly; the secondary one
 * builds the colour style from a raw colour long and always passes a null drawStyle.
 */
class TextSpanStyle(
    @JvmField val colorStyle: ContentOwnerB,
    @JvmField val fontSize: Long,
    @JvmField val fontWeight: FontWeightValue?,
    @JvmField val fontStyle: FontStyleValue?,
    @JvmField val fontSynthesis: FontSynthesisValue?,
    @JvmField val fontFamily: FontFamilyValue?,
    @JvmField val fontFeatureSettings: String?,
    @JvmField val letterSpacing: Long,
    @JvmField val baselineShift: BaselineShiftValue?,
    @JvmField val textGeometricTransform: GeometricTransform?,
    @JvmField val localeList: LocaleListValue?,
    @JvmField val background: Long,
    @JvmField val textDecoration: DecorationValue?,
    @JvmField val shadow: ShadowValue?,
    @JvmField val platformStyle: PlatformStyleValue?,
    @JvmField val drawStyle: DrawStyleValue?
) {
    // 16L is the raw value of an unspecified color.
    constructor(
        color: Long = ColorOps.unspecified,
        fontSize: Long = TextUnitComponents.unspecified,
        fontWeight: FontWeightValue? = null,
        fontStyle: FontStyleValue? = null,
        fontSynthesis: FontSynthesisValue? = null,
        fontFamily: FontFamilyValue? = null,
        fontFeatureSettings: String? = null,
        letterSpacing: Long = TextUnitComponents.unspecified,
        baselineShift: BaselineShiftValue? = null,
        textGeometricTransform: GeometricTransform? = null,
        localeList: LocaleListValue? = null,
        background: Long = ColorOps.unspecified,
        textDecoration: DecorationValue? = null,
        shadow: ShadowValue? = null,
        platformStyle: PlatformStyleValue? = null
    ) : this(
        if (color != 16L) SolidColorStyle(color) else UnspecifiedColorStyle.instance,
        fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing,
        baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, platformStyle, null
    )

    /**
     * Compares the twelve fields other than colour style, text decoration, shadow and draw style.
     * The two text-unit longs go through TextUnitComponents.isSame, and the rest through ==.
     */
    fun equalsCoreStyle(other: TextSpanStyle): Boolean {
        if (this === other) return true
        if (!TextUnitComponents.isSame(fontSize, other.fontSize)) return false
        if (fontWeight != other.fontWeight) return false
        if (fontStyle != other.fontStyle) return false
        if (fontSynthesis != other.fontSynthesis) return false
        if (fontFamily != other.fontFamily) return false
        if (fontFeatureSettings != other.fontFeatureSettings) return false
        if (!TextUnitComponents.isSame(letterSpacing, other.letterSpacing)) return false
        if (baselineShift != other.baselineShift) return false
        if (textGeometricTransform != other.textGeometricTransform) return false
        if (localeList != other.localeList) return false
        if (background != other.background) return false
        if (platformStyle != other.platformStyle) return false

        return true
    }

    /**
     * Compares the remaining four fields, so this method and equalsCoreStyle together cover all
     * sixteen.
     */
    fun equalsDecorations(other: TextSpanStyle): Boolean {
        if (colorStyle != other.colorStyle) return false
        if (textDecoration != other.textDecoration) return false
        if (shadow != other.shadow) return false
        if (drawStyle != other.drawStyle) return false

        return true
    }

    /**
     * A null other returns this unchanged. Otherwise the colour style of other is split into
     * colour, brush and alpha, and every field of other is passed with this as the base, leaving
     * precedence to SpanStyleMerging.merge.
     */
    fun mergeWith(other: TextSpanStyle?): TextSpanStyle {
        if (other == null) return this

        val style = other.colorStyle
        return SpanStyleMerging.merge(
            this, style.color(), style.brush(), style.alpha, other.fontSize, other.fontWeight, other.fontStyle,
            other.fontSynthesis, other.fontFamily, other.fontFeatureSettings, other.letterSpacing, other.baselineShift,
            other.textGeometricTransform, other.localeList, other.background, other.textDecoration, other.shadow,
            other.platformStyle, other.drawStyle
        )
    }

    /**
     * Equal only to another TextSpanStyle that matches in both the core and the decoration fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextSpanStyle) return false
        return equalsCoreStyle(other) && equalsDecorations(other)
    }

    /**
     * Each step adds one field's hash, or 0 when it is null, then multiplies by 31, and Int
     * overflow wraps silently. The text-unit longs go through HashSteps.mixLong and background
     * through UnsignedHashSteps.mixULong. Example: v of 1 before the font-weight step with weight
     * 400 gives (1 + 400) * 31 = 12431.
     */
    override fun hashCode(): Int {
        val style = colorStyle
        val color = style.color()
        var v = color.toULong().hashCode() * 31
        val brush = style.brush()
        v = (v + (
            if (brush != null) brush.hashCode() else 0
        )) * 31
        v = (style.alpha.hashCode() + v) * 31
        v = HashSteps.mixLong(v, 31, fontSize)
        // fontWeight, fontStyle, fontSynthesis, baselineShift, localeList and textDecoration each
        // contribute one property rather than the whole object.
        v = (v + (
            if (fontWeight != null) fontWeight.weight else 0
        )) * 31
        v = (v + (
            if (fontStyle != null) fontStyle.value.hashCode() else 0
        )) * 31
        v = (v + (
            if (fontSynthesis != null) fontSynthesis.value.hashCode() else 0
        )) * 31
        v = (v + (
            if (fontFamily != null) fontFamily.hashCode() else 0
        )) * 31
        v = HashSteps.mixLong((v + (
            if (fontFeatureSettings != null) fontFeatureSettings.hashCode() else 0
        )) * 31, 31, letterSpacing)
        v = (v + (
            if (baselineShift != null) baselineShift.multiplier.hashCode() else 0
        )) * 31
        v = (v + (
            if (textGeometricTransform != null) textGeometricTransform.hashCode() else 0
        )) * 31
        v = UnsignedHashSteps.mixULong((v + (
            if (localeList != null) localeList.locales.hashCode() else 0
        )) * 31, 31, background)
        v = (v + (
            if (textDecoration != null) textDecoration.mask else 0
        )) * 31
        v = (v + (
            if (shadow != null) shadow.hashCode() else 0
        )) * 31
        v = (v + (
            if (platformStyle != null) platformStyle.hashCode() else 0
        )) * 31
        // drawStyle is added last, without the trailing multiply.
        return v + (
            if (drawStyle != null) drawStyle.hashCode() else 0
        )
    }

    override fun toString(): String {
        val builder = StringBuilder("SpanStyle(color=")
        val style = colorStyle
        // The colour and the text units are formatted through their describe helpers rather than
        // printed as raw longs.
        builder.append(ColorOps.describe(style.color()))
        builder.append(", brush=")
        builder.append(style.brush())
        builder.append(", alpha=")
        builder.append(style.alpha)
        builder.append(", fontSize=")
        builder.append(TextUnitComponents.describe(fontSize))
        builder.append(", fontWeight=")
        builder.append(fontWeight)
        builder.append(", fontStyle=")
        builder.append(fontStyle)
        builder.append(", fontSynthesis=")
        builder.append(fontSynthesis)
        builder.append(", fontFamily=")
        builder.append(fontFamily)
        builder.append(", fontFeatureSettings=")
        builder.append(fontFeatureSettings)
        builder.append(", letterSpacing=")
        builder.append(TextUnitComponents.describe(letterSpacing))
        builder.append(", baselineShift=")
        builder.append(baselineShift)
        builder.append(", textGeometricTransform=")
        builder.append(textGeometricTransform)
        builder.append(", localeList=")
        builder.append(localeList)
        builder.append(", background=")
        // appendColor writes the background and then the given textDecoration label, so the chain
        // below continues directly with the decoration value.
        ColorText.appendColor(background, ", textDecoration=", builder)
        return builder.append(textDecoration).append(", shadow=").append(shadow).append(", platformStyle=").append(platformStyle)
            .append(", drawStyle=").append(drawStyle).append(')').toString()
    }
}
