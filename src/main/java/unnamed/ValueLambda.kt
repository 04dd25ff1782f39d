package unnamed

class ValueLambda(private val value: Any?, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            // Mode 0 is an equality test. Any other mode returns value and throws if p1 is not a
            // Number.
            0 -> p1 == value
            else -> {
                // The argument is an index that is read but not used
                (p1 as Number).toInt()
                value
            }
        }
    }
}
