/*
 * Tracks a refresh, then refreshes the stored session time, in that order.
 */
package app.map2

suspend fun MapViewModel.refreshAndSync() {
    analyticsTracker.trackRefresh()
    appSessionRepository.refreshSessionTime()
}
