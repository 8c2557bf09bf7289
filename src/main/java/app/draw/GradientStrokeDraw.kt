package app.draw

import M0.f_2
import N0.J_2
import N0.q_2
import P0.d_2
import P0.h_2

/**
 * Draws the two colors as a stroked rectangle, inset by half of stroke.a on each side.
 */
class GradientStrokeDraw(
    val colorStart: Long,
    val colorEnd: Long,
    val stroke: h_2
) : (d_2) -> Unit {

    override fun invoke(drawScope: d_2) {
        // gradient of the two colors, centered on the canvas
        val gradient = J_2(
            A7.b_2.a(f_2.d(drawScope.i()) / 2, f_2.b(drawScope.i()) / 2),
            listOf(
                q_2(colorStart),
                q_2(colorEnd)
            )
        )

        val strokeSize = (stroke.a / 2)

        // The width and the height are each inset on both sides. For example, if f_2.d gives
        // 100 and stroke.a is 8, the inset is 4 and the width is 92.
        val rectBound = f_2.d(drawScope.i()) - (2 * strokeSize)
        val rectHeight = f_2.b(drawScope.i()) - (2 * strokeSize)

        drawScope.z(
            gradient,
            A7.b_2.a(strokeSize, strokeSize),
            E7.b_2.o(rectBound, rectHeight),
            1f,
            stroke,
            null,
            3
        )
    }
}
