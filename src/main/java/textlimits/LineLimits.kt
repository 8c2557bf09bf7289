package textlimits

/** The fewest and most lines a field shows. */
class LineRange(val min: Int, val max: Int)

/** How many lines a multi-line field shows, as a [LineRange]. */
class LineLimits(val range: LineRange)
