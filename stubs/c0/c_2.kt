package c0

import androidx.compose.runtime.SkippableUpdater
import u0.o_2
import u0.u0_2

/**
 * Stands for the hash helpers that data classes' hashCode is compiled to, under their shortened
 * names: each adds a field's hash to the running hash, then multiplies by the given factor. Also
 * the inline Layout's helpers: n materializes a node's modifier and opens its content group, u
 * closes the content group, the node and the two groups around it.
 */
object c_2 {
    @JvmStatic
    fun a(hash: Int, value: Float, factor: Int): Int = (hash + value.hashCode()) * factor

    @JvmStatic
    fun c(hash: Int, factor: Int, value: Long): Int = (hash + value.hashCode()) * factor

    @JvmStatic
    fun n(changed: Int, materializer: Function3<*, *, *, *>, updater: u0_2, composer: o_2, key: Int) {
        a1.W_2.run(materializer, SkippableUpdater<Any?>(updater.composer.c), composer.c, changed)
        composer.U(key)
    }

    @JvmStatic
    fun u(composer: o_2, first: Boolean, node: Boolean, second: Boolean, third: Boolean) {
        composer.t(first)
        composer.t(node)
        composer.t(second)
        composer.t(third)
    }
}
