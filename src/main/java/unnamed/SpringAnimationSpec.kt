/*
 * Describes a spring by damping ratio, stiffness and an optional visibility threshold. vectorize
 * hands these to SpringPathData after turning the threshold into a vector with the given
 * converter. Equality and hash use all three fields.
 */
package unnamed

class SpringAnimationSpec(
    @JvmField val dampingRatio: Float,
    @JvmField val stiffness: Float,
    @JvmField val visibilityThreshold: Any?
) : Source {

    /**
     * The one-argument form uses a damping ratio of 1.0 and stiffness of 1500.
     */
    constructor(visibilityThreshold: Any?) : this(1.0f, 1500.0f, visibilityThreshold)

    override fun vectorize(converter: AnimationValue): PathData {
        return SpringPathData(
            dampingRatio,
            stiffness,
            visibilityThreshold?.let { converter.convertToVector(it) as AnimationConfig }
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SpringAnimationSpec) return false
        return other.dampingRatio == dampingRatio &&
            other.stiffness == stiffness &&
            other.visibilityThreshold == visibilityThreshold
    }

    override fun hashCode(): Int {
        var result = visibilityThreshold?.hashCode() ?: 0
        result = 31 * result + dampingRatio.hashCode()
        result = 31 * result + stiffness.hashCode()
        return result
    }
}
