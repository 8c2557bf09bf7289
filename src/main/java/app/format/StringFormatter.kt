package app.format

/**
 * Pieces of the generated hashCode and toString of the explore model's states.
 */
object StringFormatter {

    /** Adds [value]'s hash to [hash] and multiplies the sum by [multiplier]. */
    @JvmStatic
    fun combineBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    /** Appends [value] and then [suffix], and returns the builder's text. */
    @JvmStatic
    fun appendBoolAndString(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
