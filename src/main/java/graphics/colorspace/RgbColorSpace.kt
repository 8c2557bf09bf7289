/*
 * Converts colors from the primaries space to the property space through one 3x3 matrix, computed
 * once at construction. When both white points match, the matrix is property's inverse matrix
 * times primaries' matrix. Otherwise, each side whose white point is not D50 is Bradford-adapted
 * to D50 first. transformToColor linearizes each component with primaries.eotf, applies the
 * matrix, re-encodes with property.oetf and packs the result with alpha in the property space.
 */
package graphics.colorspace

import graphics.packColor

internal class RgbColorSpace internal constructor(
    private val primaries: RgbPrimaries,
    private val property: RgbPrimaries,
    intent: Int
) : RgbColorSpaceBase(property, primaries, property, null) {
    private val transform: FloatArray

    init {
        val srcWhite = primaries.whitePoint
        val dstWhite = property.whitePoint

        val isSameWhite = srcWhite isSame dstWhite

        val from = primaries.matrix
        val to = property.inverseMatrix
        val m = if (isSameWhite) {
            to * from
        } else {
            val srcXyz = srcWhite.xyz()
            val dstXyz = dstWhite.xyz()
            var fromFixed = from
            var toFixed = to

            if (!(srcWhite isSame D50 /* illuminant D50 */)) {
                val srcAdaptation = chromaticAdaptation(
                    Adaptation.Bradford.transform, srcXyz, D50_XYZ.copyOf()
                )
                fromFixed = srcAdaptation * fromFixed
            }

            if (!(dstWhite isSame D50 /* illuminant D50 */)) {
                val dstAdaptation = chromaticAdaptation(
                    Adaptation.Bradford.transform, dstXyz, D50_XYZ.copyOf()
                )
                // The destination side is rebuilt from property.matrix with the adaptation applied
                // and then inverted, rather than adapting the stored inverse.
                toFixed = (dstAdaptation * property.matrix).invert()
            }

            // Intent 3 also scales by the ratio of the two white points
            if (intent == 3) {
                // Each entry divides a source white component by the destination one, so a source
                // X of 0.95 over a destination X of 0.96 gives a scale of about 0.99 on X.
                val scale = floatArrayOf(srcXyz[0] / dstXyz[0], srcXyz[1] / dstXyz[1], srcXyz[2] / dstXyz[2])
                toFixed * mulDiagonal(scale, fromFixed)
            } else {
                toFixed * fromFixed
            }
        }

        transform = m
    }

    override fun transformToColor(r: Float, g: Float, b: Float, a: Float): Long {
        val r0 = primaries.eotf.invoke(r.toDouble()).toFloat()
        val g0 = primaries.eotf.invoke(g.toDouble()).toFloat()
        val b0 = primaries.eotf.invoke(b.toDouble()).toFloat()

        // The same matrix produces each output channel from all three linear inputs.
        val x = transform.mulX(r0, g0, b0)
        val y = transform.mulY(r0, g0, b0)
        val z = transform.mulZ(r0, g0, b0)

        return packColor(
            property.oetf.invoke(x.toDouble()).toFloat(),
            property.oetf.invoke(y.toDouble()).toFloat(),
            property.oetf.invoke(z.toDouble()).toFloat(),
            a,
            property
        )
    }
}
