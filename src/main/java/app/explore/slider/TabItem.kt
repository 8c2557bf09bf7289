package app.explore.slider

/** The explore slider's tabs, each logged when chosen (ChangeMode). */
enum class TabItem {
    EXPLORE,
    MAP
}
