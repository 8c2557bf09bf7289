package Be

/** Array helper of the models' decompiled-style code. */
object ArrayUtils {
    /** A list view of [array]. */
    @JvmStatic
    fun <T> asList(array: Array<T>): List<T> = array.asList()
}
