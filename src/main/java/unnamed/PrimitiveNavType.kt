/*
 * Maps typeIndex to one primitive argument type (0 boolean, 1 float, 2 integer, 3 long, any other
 * value string). That choice drives reading and writing Bundle entries, naming the type and
 * parsing text.
 */
package unnamed

import android.os.Bundle

class PrimitiveNavType(isNullableAllowed: Boolean, @JvmField val typeIndex: Int) : NavTypeBase(isNullableAllowed) {

    override fun readValue(bundle: Bundle, key: String): Any? = when (typeIndex) {
        0 -> bundle.get(key) as Boolean?
        1 -> bundle.get(key) as Float
        2 -> bundle.get(key) as Int
        3 -> bundle.get(key) as Long
        else -> bundle.get(key) as String?
    }

    override fun typeName(): String = when (typeIndex) {
        0 -> "boolean"
        1 -> "float"
        2 -> "integer"
        3 -> "long"
        else -> "string"
    }

    override fun parseValue(value: String): Any? = when (typeIndex) {
        0 -> {
            // Case-sensitive: "True" or "1" logs a warning and gives null instead of throwing.
            if (value.equals("true", ignoreCase = false)) true
            else if (value.equals("false", ignoreCase = false)) false
            else {
                Logger2.logWarning("A boolean NavType only accepts \"true\" or \"false\" values.")
                null
            }
        }
        1 -> value.toFloat()
        // "0x1F" parses as hex 31; "-0x1F" does not match the prefix and fails in toInt.
        2 -> if (value.startsWith("0x")) value.substring(2).toInt(16) else value.toInt()
        3 -> {
            var s = value
            // "0x10L" loses the suffix, then the prefix check on the original value reads "10" as
            // hex 16.
            if (value.endsWith("L")) s = value.substring(0, value.length - 1)
            if (value.startsWith("0x")) s.substring(2).toLong(16) else s.toLong()
        }
        else -> if (value == "null") null else value
    }

    override fun writeValue(key: String, value: Any?, bundle: Bundle) = when (typeIndex) {
        0 -> bundle.putBoolean(key, value as Boolean)
        1 -> bundle.putFloat(key, (value as Number).toFloat())
        2 -> bundle.putInt(key, (value as Number).toInt())
        3 -> bundle.putLong(key, (value as Number).toLong())
        else -> bundle.putString(key, value as String?)
    }
}
