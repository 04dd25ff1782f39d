/*
 * Animates a multi-dimensional value by giving each dimension i to component i. Each call reads
 * element i of the initial value, target and initial velocity, and writes the component's answer
 * into slot i of an output vector. The three output vectors are created on first use and reused on
 * every later call. A returned vector is therefore overwritten by the next call of the same
 * method, and callers that keep a result must copy it.
 */
package unnamed

class ValueVelocityCalculator(private val components: ComponentList) :
    VelocityCalculator {
    /**
     * Wraps a single FloatSpec in DefaultComponents so one spec drives every dimension.
     */
    constructor(d: FloatSpec) : this(DefaultComponents(d, 20))

    override fun getDuration(
        initialValue: AnimationConfig,
        targetValue: AnimationConfig,
        initialVelocity: AnimationConfig
    ): Long {
        // The slowest dimension sets the total: components needing 300 and 500 nanoseconds give
        // 500, and a zero-size value gives 0.
        var duration = 0L
        for (i in 0 until initialValue.size()) {
            duration = maxOf(duration, components[i].durationNanos(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)))
        }
        return duration
    }

    override fun computeEndVelocity(initialValue: AnimationConfig, targetValue: AnimationConfig, initialVelocity: AnimationConfig): AnimationConfig {
        // The shape is taken from initialVelocity on the first call only, so later inputs must
        // keep the same size.
        if (!::endVelocityVector.isInitialized) {
            endVelocityVector = initialVelocity.newVector()
        }
        for (i in 0 until endVelocityVector.size()) {
            endVelocityVector.set(components[i].endVelocity(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)), i)
        }
        return endVelocityVector
    }

    override fun computeVelocity(timeNanos: Long, initialValue: AnimationConfig, targetValue: AnimationConfig, initialVelocity: AnimationConfig): AnimationConfig {
        if (!::velocityVector.isInitialized) {
            velocityVector = initialVelocity.newVector()
        }
        for (i in 0 until velocityVector.size()) {
            velocityVector.set(components[i].velocityAt(timeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)), i)
        }
        return velocityVector
    }

    override fun computeValue(
        timeNanos: Long,
        initialValue: AnimationConfig,
        targetValue: AnimationConfig,
        initialVelocity: AnimationConfig
    ): AnimationConfig {
        // Unlike the velocity vectors, this one is shaped from initialValue.
        if (!::valueVector.isInitialized) {
            valueVector = initialValue.newVector()
        }
        for (i in 0 until valueVector.size()) {
            valueVector.set(components[i].valueAt(timeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)), i)
        }
        return valueVector
    }

    lateinit var valueVector: AnimationConfig
    lateinit var velocityVector: AnimationConfig
    lateinit var endVelocityVector: AnimationConfig
}
