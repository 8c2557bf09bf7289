package app.notifications

import app.sheet2.BaseFragment

/** Base of the notification centre's Compose screen. */
abstract class PreferencesLock : BaseFragment()
