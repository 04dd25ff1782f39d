/*
 * Abstract base for color spaces identified by an id, a packed model value and a non-empty name;
 * subclasses supply component ranges, packing, unpacking and conversion. Two spaces are equal when
 * they have the same runtime class, id and name and ColorModels.same accepts their models, and
 * hashCode mixes those same three fields.
 */
package unnamed

abstract class ColorSpace(val id: Int, val model: Long, val name: String) {

    init {
        require(name.length > 0) { "The name of a color space cannot be null and must contain at least 1 character" }
        // Accepts ids from -1 to 63 inclusive; for example 64 or -2 throws
        // IllegalArgumentException.
        require(id >= -1 && id <= 0x3F) { "The id must be between -1 and 63" }
    }

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    open fun isWideGamut(): Boolean {
        return false
    }

    abstract fun packColor(r: Float, g: Float, b: Float): Long

    abstract fun unpackComponent(v: Float, a: Float, b: Float): Float

    abstract fun transform(r: Float, g: Float, b: Float, a: Float, colorSpace: ColorSpace): Long

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other != null && javaClass == other.javaClass) {
            val space = other as ColorSpace
            if (id == space.id && name == space.name) {
                return ColorModels.same(model, space.model)
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return HashMixer.mixLong(name.hashCode() * 31, 31, model) + id
    }

    final override fun toString(): String {
        return "$name (id=$id, model=${ColorModels.describe(model)})"
    }
}
