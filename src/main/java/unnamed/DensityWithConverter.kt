/*
 * UnitDensity whose Sp conversions both run through the FontScaleMapper converter, packing or
 * checking the Sp marker on the Long form.
 */
package unnamed

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleMapper
) : UnitDensity {
    // 4294967296L is the Sp unit type marker
    override fun toSp(value: Float): Long {
        return SpKt.packLongFloat(4294967296L, converter.convertToSp(value))
    }

    override fun toPx(value: Long): Float {
        // Any unit other than Sp goes to Logger2.fail, and if that call returns, the result is 0f.
        if (TextUnitUtils.sameType(TextUnitComponents.unitType(value), 4294967296L)) {
            return converter.convertFromSp(TextUnitComponents.unitValue(value))
        }
        Logger2.fail("Only Sp can convert to Px")
        return 0.0f
    }
}
