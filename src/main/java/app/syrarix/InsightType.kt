package app.syrarix

/** What an insights row counts. */
enum class InsightType {
    HEADER,
    VIEWS,
    STEPS,
    MEMBERS
}
