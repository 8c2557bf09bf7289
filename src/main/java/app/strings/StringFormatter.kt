package app.strings

/** Hash helpers for the hand-written equals/hashCode of the map settings states. */
object StringFormatter {
    /** Folds a boolean into a running hash: (hash + b.hashCode()) * multiplier. */
    @JvmStatic
    fun combineHash(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier
}
