package app.analytics2

/** The invite screens' tracker, under the name their view models give it. */
typealias AnalyticsWrapper = MapEventTracker

fun MapEventTracker.trackInviteClicked(mapId: String?, position: Int) = TrackInviteClicked(position, mapId, this).track()
