package analytics

/** The invite screens' tracker, under the name the phone number picker gives it. */
typealias AnalyticsWrapper = app.analytics2.MapEventTracker
