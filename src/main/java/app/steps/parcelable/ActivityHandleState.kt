package app.steps.parcelable

/**
 * How a pending recent activity was handled.
 */
enum class ActivityHandleState {
    ACCEPT,
    REJECT,
    IGNORED,
}
