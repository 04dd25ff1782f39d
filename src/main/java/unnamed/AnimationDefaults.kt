/*
 * Fixed lookup from each ConverterRegistry converter to a default Float: 1f for the integer-based
 * ones, 0.01f for float, 0.5f for rect, size and offset, and 0.1f for the Dp ones.
 */
package unnamed

object AnimationDefaults {
    @JvmField
    val DEFAULTS = mapOf(
        ConverterRegistry.intConverter to 1f,
        ConverterRegistry.intSizeConverter to 1f,
        ConverterRegistry.intOffsetConverter to 1f,
        ConverterRegistry.floatConverter to 0.01f,
        ConverterRegistry.rectConverter to 0.5f,
        ConverterRegistry.sizeConverter to 0.5f,
        ConverterRegistry.offsetConverter to 0.5f,
        ConverterRegistry.dpConverter to 0.1f,
        ConverterRegistry.dpOffsetConverter to 0.1f,
    )
}
