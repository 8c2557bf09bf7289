package app.util

/** Extension forms of AppUtils.intOrZero and AppUtils.longOrZero: null reads as zero. */
fun Int?.intOrZero(): Int = this ?: 0

fun Long?.longOrZero(): Long = this ?: 0L
