package app.analytics2

/** The map settings tracker, under the names the map settings view models give it. */
typealias AnalyticsHolder = DispatchingReceiver2

typealias MapScreenEvents = DispatchingReceiver2
