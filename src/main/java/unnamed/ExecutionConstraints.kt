/*
 * Holds a set of execution requirements as an immutable value: a network type, four condition
 * flags, two content delays and a set of content URIs. Equality and hashing cover every field, so
 * instances built from the same values compare equal and hash alike. NONE supplies a preset with
 * no flags set.
 */
package unnamed

class ExecutionConstraints(
    val networkType: Int,
    val requiresCharging: Boolean,
    val requiresBatteryNotLow: Boolean,
    val requiresDeviceIdle: Boolean,
    val requiresStorageNotLow: Boolean,
    val contentUpdateDelayMillis: Long,
    val contentMaxDelayMillis: Long,
    val contentUris: Set<*>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals a base
        // instance.
        if (other != null && ExecutionConstraints::class.java == other.javaClass) {
            val that = other as ExecutionConstraints
            if (requiresCharging == that.requiresCharging &&
                requiresBatteryNotLow == that.requiresBatteryNotLow &&
                requiresDeviceIdle == that.requiresDeviceIdle &&
                requiresStorageNotLow == that.requiresStorageNotLow &&
                contentUpdateDelayMillis == that.contentUpdateDelayMillis &&
                contentMaxDelayMillis == that.contentMaxDelayMillis &&
                networkType == that.networkType
            ) {
                // URIs are compared last, using set equality, which ignores order.
                return contentUris == that.contentUris
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = CommonHelpers.ordinalOf(networkType)
        result = 31 * result + (if (requiresCharging) 1 else 0)
        result = 31 * result + (if (requiresBatteryNotLow) 1 else 0)
        result = 31 * result + (if (requiresDeviceIdle) 1 else 0)
        result = 31 * result + (if (requiresStorageNotLow) 1 else 0)
        // Folds the 64-bit value into 32 bits by xoring its high and low halves. For -1L, as in
        // NONE, the halves cancel and the field adds 0.
        result = 31 * result + (contentUpdateDelayMillis xor (contentUpdateDelayMillis ushr 32)).toInt()
        result = 31 * result + (contentMaxDelayMillis xor (contentMaxDelayMillis ushr 32)).toInt()
        result = 31 * result + contentUris.hashCode()
        return result
    }

    companion object {
        @JvmField
        val NONE = ExecutionConstraints(1, false, false, false, false, -1L, -1L, emptySet<Any?>())
    }
}
