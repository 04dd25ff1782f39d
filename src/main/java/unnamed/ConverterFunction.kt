/*
 * Bundles many small conversion and callback functions into one Function1 type, choosing the
 * behaviour from the index given at construction, and the companion keeps one shared instance per
 * index. Several cases are inverse pairs: two floats or ints packed into the 32-bit halves of a
 * long and unpacked again, a single float wrapped and unwrapped, and two four-field types copied
 * into each other. Other cases restore an orientation from a saved list, invoke a callback or
 * update a timer. Every case casts its argument unchecked, so a wrong input type throws
 * ClassCastException.
 */
package unnamed

import kotlin.math.roundToLong

// Shared converter and callback functions, selected by index.
class ConverterFunction(private val index: Int) : Function1<Any?, Any?> {

    override fun invoke(any1: Any?): Any? {

        return when (index) {
            0 -> {
                // restores from [offset, isVertical]
                val orientationSize = any1 as List<*>
                // Expects a two-element list: element 1 must be a Boolean choosing vertical or
                // horizontal, and element 0 a Float passed on as the offset.
                val orientation = if (orientationSize[1] as Boolean) y73.Vertical else y73.Horizontal
                ir4(orientation, orientationSize[0] as Float)
            }

            // Indexes 1 to 5 ignore their argument and return Unit.
            1 -> Unit

            2 -> Unit

            3 -> Unit

            4 -> Unit

            5 -> Unit

            6 -> {
                // The same Unit value is passed to e together with a64.n and then returned.
                val unit: Unit = Unit
                (any1 as q54).e(a64.n, unit)
                unit
            }

            7 -> {
                (any1 as Function0<*>).invoke()
                Unit
            }

            8 -> {
                val paddingModifier = any1 as q44
                // g is read before rd4.d runs and again after it, so only a change made by that
                // call triggers the timer update below.
                val info = paddingModifier.g
                (hw4.b.value as rd4).d(paddingModifier, hw4.a, paddingModifier.h)
                val duration = paddingModifier.g
                if (info != duration) {
                    val timer = paddingModifier.o
                    if (timer != null) {
                        timer.g = duration
                        if (timer.b == null) {
                            // With no b set, h is recomputed from the new g: for e.a(0) = 0.25 and
                            // g = 1000, h = round(0.75 × 1000) = 750.
                            timer.h = ((1.0 - timer.e.a(0)) * paddingModifier.g).roundToLong()
                        }
                    } else if (duration != 0L) {
                        // Without a timer, a non-zero g calls l1; a g that changed to 0 does
                        // nothing.
                        paddingModifier.l1()
                    }
                }
                Unit
            }

            9, 10, 11, 12, 13 -> null

            // unpacks two floats stored in the high and low halves of a long
            14 -> (any1 as zw0).a.let {
                // shr keeps the sign, but toInt keeps only the low 32 bits, so the high field is
                // recovered either way; this reverses index 15.
                zi(
                    java.lang.Float.intBitsToFloat((it shr 32).toInt()),
                    java.lang.Float.intBitsToFloat((it and 0xFFFFFFFFL).toInt())
                )
            }

            // packs two floats into the high and low halves of a long
            15 -> {
                val persCharge = any1 as zi
                val persChargePersHeWas: Float = persCharge.a
                val comet: Float = persCharge.b
                // Raw bits are used so NaN payloads survive the round trip through index 14.
                val cometFixed = java.lang.Float.floatToRawIntBits(persChargePersHeWas)
                val hostFixed: Long = java.lang.Float.floatToRawIntBits(comet).toLong()
                val depositPersCharge = cometFixed.toLong()
                // The mask is needed because toLong sign-extends: a negative b has its top bit set
                // and would otherwise fill the high half and overwrite a.
                val meRack = hostFixed and 4294967295L
                (depositPersCharge shl 32 or meRack).let { zw0(it) }
            }

            16 -> (any1 as xw0).a.let {
                yi(it)
            }

            17 -> {
                val persImmutableRadius = any1 as yi
                persImmutableRadius.a.let {
                    xw0(it)
                }
            }

            18 -> yi((any1 as Number).toFloat())

            19 -> (any1 as yi).a

            20 -> (any1 as vz1).a.let {
                // Each half is read as a signed int, so a high half of 3 and a low half of -2
                // unpack to (3.0, -2.0).
                zi((it shr 32).toInt().toFloat(), (it and 0xFFFFFFFFL).toInt().toFloat())
            }

            21 -> {
                val intBityToFloat = any1 as zi
                val intValue = Math.round(intBityToFloat.a)
                val offsetValue = v6.e(intValue, Math.round(intBityToFloat.b))
                vz1(offsetValue)
            }

            22 -> (any1 as a02).a.let {
                zi((it shr 32).toInt().toFloat(), (it and 0xFFFFFFFFL).toInt().toFloat())
            }

            23 -> {
                val vFixedRadius: Float = (any1 as zi).a
                val cropListener: Float = any1.b
                val intValue = Math.round(vFixedRadius)
                // Both components are clamped to at least 0 after rounding, so (-3.4, 5.6) becomes
                // (0, 6).
                val maxListener = Math.max(intValue, 0)
                val offsetValue = is6.g(maxListener, Math.max(Math.round(cropListener), 0))
                a02(offsetValue)
            }

            // The number is truncated to Int first, so 2.9 is stored as 2.0; index 25 truncates
            // back the same way.
            24 -> yi((any1 as Number).toInt().toFloat())

            25 -> (any1 as yi).a.toInt()

            26 -> (any1 as q43).a.let {
                zi(q43.e(it), q43.f(it))
            }

            27 -> {
                val largeSpriteMap = any1 as zi
                val largeSpriteMapInfo: Float = largeSpriteMap.a
                val widthPx: Float = largeSpriteMap.b
                val spriteMapInfo = is6.j(largeSpriteMapInfo, widthPx)
                q43(spriteMapInfo)
            }

            28 -> {
                val rect = any1 as ws3
                bj(rect.a, rect.b, rect.c, rect.d)
            }

            else -> {
                // Index 29, and any index not listed above, lands here, copying a bj back into a
                // ws3 as the reverse of index 28.
                val floatRect = any1 as bj
                ws3(floatRect.a, floatRect.b, floatRect.c, floatRect.d)
            }
        }
    }

    companion object {
        val OrientationSizeConverter = ConverterFunction(0)

        val ConverterCase1 = ConverterFunction(1)

        val ConverterCase2 = ConverterFunction(2)

        val ConverterCase3 = ConverterFunction(3)

        val ConverterCase4 = ConverterFunction(4)

        val ConverterCase5 = ConverterFunction(5)

        val ConverterCase6 = ConverterFunction(6)

        val ConverterCase7 = ConverterFunction(7)

        val ConverterCase8 = ConverterFunction(8)

        val ConverterCase9 = ConverterFunction(9)

        val ConverterCase10 = ConverterFunction(10)

        val ConverterCase11 = ConverterFunction(11)

        val ConverterCase12 = ConverterFunction(12)

        val ConverterCase13 = ConverterFunction(13)

        val ConverterCase14 = ConverterFunction(14)

        val ConverterCase15 = ConverterFunction(15)

        val ConverterCase16 = ConverterFunction(16)

        val ConverterCase17 = ConverterFunction(17)

        val ConverterCase18 = ConverterFunction(18)

        val ConverterCase19 = ConverterFunction(19)

        val ConverterCase20 = ConverterFunction(20)

        val ConverterCase21 = ConverterFunction(21)

        val ConverterCase22 = ConverterFunction(22)

        val ConverterCase23 = ConverterFunction(23)

        val ConverterCase24 = ConverterFunction(24)

        val ConverterCase25 = ConverterFunction(25)

        val ConverterCase26 = ConverterFunction(26)

        val ConverterCase27 = ConverterFunction(27)

        val ConverterCase28 = ConverterFunction(28)

        val ConverterCase29 = ConverterFunction(29)

    }
}
