/*
 * Density whose sp and dp conversions both go through the supplied FontScaleConverter. equals and
 * hashCode both use density, fontScale and converter, so equal instances hash alike.
 */
package app.units

import A7.TextUnitPacking
import c0.StringFormatter
import x1.FontScaleConverter

class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter
) : Density {

    override fun toSp(px: Float): Long {
        // Packs the converted value with the same type constant that toDp checks for.
        return TextUnitPacking.pack(4294967296L, converter.convertDpToSp(px))
    }

    override fun toDp(sp: Long): Float {
        // A packed value of any other type fails check and throws IllegalStateException before any
        // conversion.
        check(TextUnitTypes.areEqual(PackedTextUnit.rawTypeOf(sp), 4294967296L)) { "Only Sp can convert to Px" }
        val textScale = PackedTextUnit.rawValueOf(sp)
        return converter.convertSpToDp(textScale)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityWithConverter) return false

        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false
        return true
    }

    override fun hashCode(): Int {
        val hashCode = StringFormatter.addFloatHash(density.hashCode() * 31, fontScale, 31)
        return converter.hashCode() + hashCode
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }
}
