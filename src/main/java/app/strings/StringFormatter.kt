package app.strings

/** Helpers for the hand-written hashCode and toString of the map privacy states and events. */
object StringFormatter {
    /** Folds a boolean into a running hash: (hash + b.hashCode()) * multiplier. */
    @JvmStatic
    fun combineHash(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    /** Appends the value and the suffix to the builder and returns the whole text. */
    @JvmStatic
    fun appendBooleanAndString(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
