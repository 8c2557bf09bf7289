package P2

import androidx.work.Data

/**
 * Stands for WorkManager's Data-building statics under their shortened names: p builds Data from
 * a map of values (its first argument is the name the built value is checked under).
 */
object d_2 {
    @JvmStatic
    fun p(name: String, values: Map<String, Any?>): Data = Data.Builder().putAll(values).build()
}
