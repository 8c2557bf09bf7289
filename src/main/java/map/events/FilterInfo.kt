package map.events

/**
 * How the filter screen was opened.
 */
enum class FilterInfo {
    FILTER_BUTTON
}
