package P2

import androidx.work.Data
import u0.o_2

/**
 * Stands for WorkManager's Data-building statics under their shortened names: p builds Data from
 * a map of values (its first argument is the name the built value is checked under). Also the
 * inline Layout's key-hash setter under the same name: s remembers a node's compound key hash and
 * sets it on the node.
 */
object d_2 {
    @JvmStatic
    fun p(name: String, values: Map<String, Any?>): Data = Data.Builder().putAll(values).build()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun s(hash: Int, composer: o_2, value: Int, setter: Function2<*, *, *>) {
        composer.g0(hash)
        composer.c.apply(value, setter as Any?.(Int) -> Unit)
    }
}
