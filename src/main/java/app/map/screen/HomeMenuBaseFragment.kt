package app.map.screen

import app.notifications.PreferencesLock

/** Base of the home menu: the Hilt base of the app's Compose screens (injects, gives Hilt's factory). */
typealias HomeMenuBaseFragment = PreferencesLock
