package app.feedback

import app.notifications.PreferencesLock

/** The safety feedback screen's Hilt base: the Compose screens' fragment base, which injects it and gives Hilt's view-model factory. */
typealias BaseFragment = PreferencesLock
