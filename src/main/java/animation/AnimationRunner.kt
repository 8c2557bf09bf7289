/*
 * Feeds readings taken inside the blocks given to f_2.e and f_2.g through decay.a and on to a
 * listener, step by step. velocityLeft records how much has already been handed on. Both suspend
 * functions return a Difference built from the passed velocity minus that amount. clampTowards
 * keeps readings from overshooting the velocity or target.
 */
package animation

import d0.f_2
import d0.l
import d0.m_2
import d0.w_2
import f0.E0_2
import kotlin.math.abs

object AnimationRunner {

    const val LIMIT = 400f

    suspend fun animateDecay(
        decay: E0_2,
        velocity: Float,
        state: m_2<Float, *>,
        spec: w_2<Float>,
        orientationListener: OrientationListener,
    ): Difference {
        // Amount of e.value already handed on; subtracting it from each new reading leaves only
        // the step since the block last ran.
        var velocityLeft = 0f
        val hasVelocity: Boolean = state.c() != 0f

        f_2.e(state, spec, hasVelocity) {
            // Once the reading reaches the velocity in magnitude it is capped there, so the last
            // step covers only the remainder: with velocity 100, velocityLeft 80 and a reading of
            // 120, first is 100 and second is 20.
            if (abs(e.value) >= abs(velocity)) {
                val first = clampTowards(e.value, velocity)
                val second = first - velocityLeft
                val delta = decay.a(second)
                orientationListener(delta)

                // Stop when part of the delta was not consumed
                val deltaDiff = abs(second - delta)
                if (deltaDiff > 0.5f) {
                    i.value = false
                    d.invoke()
                }
                i.value = false
                d.invoke()
                velocityLeft = first
            } else {
                val first = e.value - velocityLeft
                val delta = decay.a(first)
                orientationListener(delta)

                // Stop when part of the delta was not consumed
                val deltaDiff = abs(first - delta)
                if (deltaDiff > 0.5f) {
                    i.value = false
                    d.invoke()
                }
                velocityLeft = e.value
            }
        }
        return Difference(velocity - velocityLeft, state)
    }

    suspend fun animateBounded(
        decay: E0_2,
        velocity: Float,
        target: Float,
        state: m_2<Float, *>,
        bounds: l<Float>,
        orientationListener: (Float) -> Unit,
    ): Difference {
        var velocityLeft = 0f
        val originalVelocity: Float = state.c()
        val hasVelocity: Boolean = state.c() != 0f

        f_2.g(state, velocity, bounds, hasVelocity) {
            // The reading is capped at target; with target 50 and a reading of 60, first is 50,
            // which no longer equals e.value and so meets the check below.
            clampTowards(e.value, target).let { first ->
                val second = first - velocityLeft
                val delta = decay.a(second)
                orientationListener(delta)
                val deltaDiff = abs(second - delta)

                // Stop when part of the delta was not consumed or the target was passed
                if (deltaDiff > 0.5f || first != e.value) {
                    i.value = false
                    d.invoke()
                }
                // Unlike animateDecay, this sums what decay.a returned, so the Difference counts
                // only what the listener was given.
                velocityLeft += delta
            }
        }
        val newVelocity = clampTowards(state.c(), originalVelocity)
        return Difference(velocity - velocityLeft, f_2.k(state, velocity = newVelocity))
    }

    // Keeps the value from going past the limit; a zero limit yields zero
    fun clampTowards(current: Float, limit: Float): Float {
        // With limit 400, 500 becomes 400; with limit -3, -5 becomes -3 while 5 stays 5.
        return if (limit == 0f) {
            0f
        } else {
            if (limit > 0f) {
                current.coerceAtMost(limit)
            } else {
                current.coerceAtLeast(limit)
            }
        }
    }
}
