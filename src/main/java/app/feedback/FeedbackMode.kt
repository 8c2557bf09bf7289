package app.feedback

/**
 * What the feedback screen sends: REPORT enqueues a report on the step or map.
 */
enum class FeedbackMode {
    REPORT
}
