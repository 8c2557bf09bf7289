package app.sheet2

/** Which system bar insets a view takes: the top, the bottom, or both. */
enum class InsetsDirection {
    TOP,
    BOTTOM,
    VERTICAL,
}
