package Be

/**
 * Stands for the Kotlin standard library's collection functions (CollectionsKt) under their
 * obfuscated name: V is Iterable.toList().
 */
object J_2 {
    @JvmStatic
    fun <T> V(items: Iterable<T>): List<T> = items.toList()
}
