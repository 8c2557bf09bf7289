package app.events

import app.analytics2.ScopedEventTracker

/** The tag screens' tracker, under the name the tags editor gives it. */
typealias TagEvents = ScopedEventTracker
