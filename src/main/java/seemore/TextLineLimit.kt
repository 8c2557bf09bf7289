package seemore

/**
 * How many lines a see-more text shows collapsed ([maxLines]), and how many its full text must
 * pass ([lineThreshold]) before it is collapsed at all.
 */
enum class TextLineLimit(val maxLines: Int, val lineThreshold: Int) {
    DEFAULT(3, 4),
    COMMENTS(2, 3),
}
