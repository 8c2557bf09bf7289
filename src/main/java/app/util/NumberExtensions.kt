package app.util

/** Extension forms of AppUtils.intOrZero and AppUtils.longOrZero: null reads as zero. */
fun Int?.intOrZero(): Int = this ?: 0

fun Long?.longOrZero(): Long = this ?: 0L

/** Extension form of AppUtils.intDpToPx: this many dp in pixels. */
fun Int.intDpToPx(): Int = AppUtils.intDpToPx(this)
