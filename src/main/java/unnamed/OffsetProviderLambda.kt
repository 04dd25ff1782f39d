/*
 * A zero-argument callback over an AndroidAutoBtn whose kind picks the work: kind 0 returns the
 * root offset of the coordinates and kind 1 the stored position, both as PackedOffset, while other
 * kinds call viennaMaps and return Unit.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class OffsetProviderLambda(val androidAutoBtn: AndroidAutoBtn, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val value = androidAutoBtn.coordinatesState.value as ViewEventArgs?
                // 0x7FC000007FC00000 is the packed unspecified offset
                val offset = if (value != null) value.toRootOffset(0L) else 9205357640488583168L
                return PackedOffset(offset)
            }
            1 -> {
                return PackedOffset(androidAutoBtn.position)
            }
            else -> {
                androidAutoBtn.viennaMaps()
                return Unit
            }
        }
    }
}
