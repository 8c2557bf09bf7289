package app.prefs

import java.security.Provider

/** Makes a security engine, from the given provider or the default lookup. */
interface PreferencesLock {
    fun newInstance(provider: Provider?): Any?
}
