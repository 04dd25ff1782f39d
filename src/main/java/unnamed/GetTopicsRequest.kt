/*
 * Holds one topics request and builds equality, hashing and text from the shouldRecordObservation
 * flag and a fixed ads SDK name.
 */
package unnamed

class GetTopicsRequest(
    val shouldRecordObservation: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetTopicsRequest) return false
        // The SDK name is one constant shared by every instance, so only the flag decides
        // equality.
        return ADS_SDK_NAME == ADS_SDK_NAME &&
            shouldRecordObservation == other.shouldRecordObservation
    }

    override fun hashCode(): Int {
        // Consistent with equals: only the flag varies, plus a constant offset.
        return shouldRecordObservation.hashCode() + 1169068184
    }

    override fun toString(): String {
        return "GetTopicsRequest: adsSdkName=" + ADS_SDK_NAME + ", " +
            "shouldRecordObservation=" + shouldRecordObservation
    }

    companion object {
        private const val ADS_SDK_NAME = "com.google.android.gms.ads"
    }
}
