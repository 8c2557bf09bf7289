/*
 * A header map that starts with one app_version entry, computed once at construction from either
 * the fixed what's-new version name or the installed app version.
 */
package com.steps.app.steps.v3.data.model.request

import android.content.Context
import app.preferences2.PreferencesRepository
import models.QaRepository
import utils.JsonUtils

class WhatsNewHeaders(private val context: Context, private val repository: QaRepository) : HashMap<String, String>() {
    companion object {
        const val WHATS_NEW_VERSION_NAME: String = "3.99.0"
        const val WHATS_NEW_VERSION_CODE: Long = 1L
    }

    init {
        // Computed only here, so changing the flag later leaves an existing instance's header
        // unchanged.
        put("app_version", buildWhatsNewVersion())
    }

    private fun buildWhatsNewVersion(): String {
        // When the flag is set, the what's-new version is sent instead of the installed one.
        if ((repository as PreferencesRepository).sharedPreferences.getBoolean("IS_WHATS_NEW_ENABLED", false)) return WHATS_NEW_VERSION_NAME
        return JsonUtils.getAppVersion(context)
    }
}
