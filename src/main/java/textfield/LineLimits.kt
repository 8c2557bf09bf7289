package textfield

/** How many lines a text field shows: at least [minLines], at most [maxLines]. */
open class LineLimits(val minLines: Int, val maxLines: Int)

/** One line, no wrapping. */
object SingleLineLimits : LineLimits(1, 1)
