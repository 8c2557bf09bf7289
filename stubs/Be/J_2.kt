package Be

/**
 * Stands for the Kotlin standard library's collection functions (CollectionsKt) under their
 * obfuscated name: V is Iterable.toList(), J is List.lastOrNull() (a location batch's newest).
 */
object J_2 {
    @JvmStatic
    fun <T> V(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> J(items: List<T>): T? = items.lastOrNull()
}
