package app.analytics2

import com.bumptech.glide.d_2

/**
 * Records that the notification permission slider was dismissed; the home view model builds it on
 * the events' dispatcher (NotificationPermissionCoroutine), the way the slider's enabled event is sent.
 */
class NotificationPermissionSliderDismissed(owner: AnalyticsFlusher) {
    init {
        d_2.l0(owner.analyticsClient, "app_notification_permissionSlider_dismissed")
    }
}
