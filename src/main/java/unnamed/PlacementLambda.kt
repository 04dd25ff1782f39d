package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Places the first placeable at x = 0 and the optional second and third ones at their given offsets.
 */
class PlacementLambda(
    val firstPlaceable: kf3,
    val firstY: Int,
    val secondPlaceable: kf3?,
    val secondX: Int,
    val secondY: Int,
    val thirdPlaceable: kf3?,
    val thirdX: Int,
    val thirdY: Int
) : Lambda<Unit>(1), Function1<jf3, Unit> {
    override fun invoke(scope: jf3) {
        // The first placeable is always placed at x = 0. A null second or third placeable is
        // skipped, and the others keep their own offsets.
        jf3.f(scope, firstPlaceable, 0, firstY)
        if (secondPlaceable != null) {
            jf3.f(scope, secondPlaceable, secondX, secondY)
        }
        if (thirdPlaceable != null) {
            jf3.f(scope, thirdPlaceable, thirdX, thirdY)
        }
    }
}
