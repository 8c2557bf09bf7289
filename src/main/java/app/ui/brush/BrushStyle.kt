/*
 * Pairs a brush with an alpha and exposes them through the a, b and c overrides, with equality and
 * hashing over both fields.
 */
package app.ui.brush

import N0.E_2
import N0.m_2
import N0.q_2
import app.ui.brush.o_2

class BrushStyle(val brush: E_2, val alpha: Float) :
    o_2 {
    /**
     * Always returns the same q_2.g, whatever the brush.
     */
    override fun a(): Long = q_2.g

    override fun b(): m_2 = brush

    override fun c(): Float = alpha

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (!brush.equals(other.brush)) return false
        // compareTo treats two NaN alphas as equal and 0.0f and -0.0f as different, matching
        // Float.hashCode.
        if (alpha.compareTo(other.alpha) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        var result = brush.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(" + "value=$brush, " + "alpha=$alpha)"
    }

}
