package app.notifications

/**
 * showLoading goes straight to LoadMoreContainer. notifications mixes title rows and notification
 * rows.
 */
data class State(
    val showLoading: Boolean,
    val notifications: List<NotificationCenterItem>
)
