package app.analytics

/** The session limits of the crash-reporting settings: how many custom exception events a session keeps. */
class HomeAnalyticsHolder(val maxCustomExceptionEvents: Int)
