/*
 * Reads color and float attributes from a TypedArray, taking the array's value only when the
 * wrapped XML parser shows the named attribute, and a default otherwise. Every read ORs the
 * array's changing-configuration bits into config, so config gathers all configurations the values
 * read so far depend on. Equality and hashing use the parser and that config.
 */
package unnamed

import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.TypedValue
import org.xmlpull.v1.XmlPullParser

class AndroidVectorParser(xmlParser: XmlResourceParser) {
    val xmlParser: XmlPullParser = xmlParser

    var config: Int = 0

    /**
     * Reusable path buffer, created with room for 64 floats.
     */
    val buffer: PathData = PathData().apply { floatData = FloatArray(64) }

    fun readColor(array: TypedArray, theme: Resources.Theme?, s: String, i: Int): ColorValue {
        if (Outcome.hasAttribute(xmlParser, s)) {
            val value = TypedValue()
            array.getValue(i, value)
            val type = value.type
            // Types 28 to 31 are the inline color-int range of TypedValue, so value.data already
            // holds the color and needs no resource lookup.
            if (type >= 28 && type <= 31) {
                val na = ColorValue(null, value.data, 0)
                addConfig(array.changingConfigurations)
                return na
            }
            val resources = array.resources
            val resourceId = array.getResourceId(i, 0)
            // Any exception from resolving the resource becomes null, so the method falls back to
            // the default color instead of failing.
            val na = try {
                ColorValue.fromResource(resources, resourceId, theme)
            } catch (e: Exception) {
                null
            }
            if (na != null) {
                addConfig(array.changingConfigurations)
                return na
            }
        }
        // Default color
        val na = ColorValue(null, 0, 0)
        addConfig(array.changingConfigurations)
        return na
    }

    fun readFloat(array: TypedArray, s: String, i: Int, f: Float): Float {
        val f1 = if (Outcome.hasAttribute(xmlParser, s)) {
            array.getFloat(i, f)
        } else {
            f
        }
        addConfig(array.changingConfigurations)
        return f1
    }

    fun addConfig(i: Int) {
        // Bits only accumulate: with config 0x1 and i 0x4 the result is 0x5, and nothing here
        // clears them.
        config = i or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        if (this.xmlParser != other.xmlParser) return false
        return this.config == other.config
    }

    override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
    }
}
