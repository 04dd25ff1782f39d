package unnamed

import java.util.regex.Pattern

object VersionUtils {

    /**
     * The SDK version string, computed by [formatVersion] on first access.
     */
    val sdkVersion: String by lazy { formatVersion("5.4.2") }

    /**
     * Converts a "major.minor.patch[-suffix]" string into a "MMmmpp[-suffix]" format.
     * Major, minor, and patch are each padded to 2 digits; missing parts default to "00".
     * The optional suffix after the first '-' is preserved as-is.
     */
    internal fun formatVersion(version: String): String {
        // The limit of 2 keeps later dashes inside the suffix, e.g. "1.2.3-rc-1" gives
        // "010203-rc-1".
        val versionParts = version.split("-", limit = 2)
        val parts = versionParts[0].split(".")

        // Parts are padded but never truncated, so "100" stays three digits. Parts after the third
        // are ignored, e.g. "5.4.2" gives "050402".
        val major = parts.getOrNull(0)?.padStart(2, '0') ?: "00"
        val minor = parts.getOrNull(1)?.padStart(2, '0') ?: "00"
        val patch = parts.getOrNull(2)?.padStart(2, '0') ?: "00"

        var sdkVersionCalc = "$major$minor$patch"

        // Append suffix if present
        if (versionParts.size > 1) {
            sdkVersionCalc += "-" + versionParts[1]
        }

        return sdkVersionCalc
    }

    /**
     * Validates an email address using a robust regex pattern.
     *
     * @param email The email string to validate.
     * @return `true` if the email is valid, `false` otherwise.
     */
    fun isValidEmail(email: String): Boolean {
        if (email.isEmpty()) return false

        // The pattern is compiled on every call. The hostname branch needs a final label of at
        // least two letters.
        val emailPattern = Pattern.compile(
            "^[a-zA-Z0-9.!#\$%&'*+/=?^_`{|}~-]+@" + // Local part
                    // Domain: either IP or hostname
                    "((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])" + // IP address
                    "|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))\$",
        )
        return emailPattern.matcher(email).matches()
    }

    /**
     * Validates a phone number using a regex pattern.
     *
     * @param phone The phone number string to validate.
     * @return `true` if the phone number is valid, `false` otherwise.
     */
    fun isValidPhoneNumber(phone: String): Boolean {
        if (phone.isEmpty()) return false

        // An optional '+', then a first digit of 1-9 and 1 to 14 more digits, so 2 to 15 digits in
        // all. Spaces and dashes are rejected.
        val phonePattern = Pattern.compile("^\\+?[1-9]\\d{1,14}\$")
        return phonePattern.matcher(phone).matches()
    }
}
