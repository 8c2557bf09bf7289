/*
 * A header map with a single app_version entry that is computed once in the constructor. A stored
 * preference flag picks the value: either the fixed what's-new version name or the string that
 * t_2.j returns for the context.
 */
package com.steps.app.steps.v3.domain.model.request

import android.content.Context

import androidx.lifecycle.t_2

import preferences.PreferencesRepository
import preferences.PreferencesRepositoryImpl

class WhatsNewHeaders constructor(private val context: Context, private val repository: PreferencesRepository) :
    HashMap<String, String>() {
    companion object {
        const val WHATS_NEW_VERSION_NAME = "3.99.0"
        const val WHATS_NEW_VERSION_CODE: Long = 1
    }

    /**
     * The entry is set at construction only, so if the flag changes later, an existing instance
     * keeps its old value.
     */
    init {
        put(
            "app_version", buildWhatsNewVersion()
        )
    }

    private fun buildWhatsNewVersion(): String {
        // When the flag is set, the what's-new version is sent instead of the current one.
        if (isWhatsNewAvailable()) return WHATS_NEW_VERSION_NAME
        return t_2.j(context)
    }

    private fun isWhatsNewAvailable(): Boolean {
        // The repository must be a PreferencesRepositoryImpl, or this cast throws
        // ClassCastException; a missing key reads as false.
        return (repository as PreferencesRepositoryImpl).sharedPreferences.getBoolean("IS_WHATS_NEW_ENABLED", false)
    }
}
