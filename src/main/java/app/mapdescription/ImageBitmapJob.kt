package app.mapdescription

import app.notifications.PreferencesLock

/** Hilt base of the map description editor: the Compose screens' base, which injects it and gives Hilt's view-model factory. */
typealias ImageBitmapJob = PreferencesLock
