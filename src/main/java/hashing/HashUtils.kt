package hashing

/** The steps of a generated hashCode. */
object HashUtils {
    /** Adds [value]'s hash to the hash so far, then multiplies by [multiplier]: (value + hash) * multiplier. */
    @JvmStatic
    fun combine(value: Int, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier
}
