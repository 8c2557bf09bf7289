/*
 * Base class for color spaces, identified by name, color model and an id. Subclasses supply
 * component ranges, xy chromaticity, Z, and conversion of XYZA to a packed color. The constructor
 * rejects an empty name and any id outside -1..63. Equality uses the concrete class plus those
 * three fields, and hashing combines the fields.
 */
package graphics.colorspace

import androidx.compose.ui.graphics.colorspace.ColorModel

abstract class ColorSpace public constructor(

    public val name: String,

    public val model: ColorModel,

    public val id: Int

) {
    init {
        require(name.isNotEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }
        require(id in -1..63) { "The id must be between -1 and 63" }
    }

    public open fun isWideGamut() = false

    public abstract fun getMinValue(component: Int): Float

    public abstract fun getMaxValue(component: Int): Float

    // Returns the x and y chromaticity of the given values packed into one long.
    public abstract fun toXy(r: Float, g: Float, b: Float): Long

    public abstract fun toZ(r: Float, g: Float, b: Float): Float

    public abstract fun xyzaToColor(x: Float, y: Float, z: Float, a: Float, colorSpace: ColorSpace): Long

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because runtime classes are compared, two different subclasses with equal name, model
        // and id are still unequal.
        if (other == null || this::class != other::class) return false

        other as ColorSpace

        if (id != other.id) return false
        if (name != other.name) return false
        if (model != other.model) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id
        return result
    }

    final override fun toString(): String = "$name (id=$id, model=$model)"
}
