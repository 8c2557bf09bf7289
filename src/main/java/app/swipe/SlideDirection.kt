package app.swipe

/** Which way a drag on the sliding panel went; moves of 20 px or less are UNKNOWN. */
enum class SlideDirection {
    DIRECTION_TOP,
    DIRECTION_BOTTOM,
    DIRECTION_LEFT,
    DIRECTION_RIGHT,
    UNKNOWN,
}
