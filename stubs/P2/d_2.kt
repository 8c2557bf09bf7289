package P2

import u0.o_2

/**
 * Stands for the inline Layout's key-hash setter under its shortened name: s remembers a node's
 * compound key hash and sets it on the node.
 */
object d_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun s(hash: Int, composer: o_2, value: Int, setter: Function2<*, *, *>) {
        composer.g0(hash)
        composer.c.apply(value, setter as Any?.(Int) -> Unit)
    }
}
