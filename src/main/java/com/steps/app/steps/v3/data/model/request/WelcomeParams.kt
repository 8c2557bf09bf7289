package com.steps.app.steps.v3.data.model.request

import java.util.HashMap
import java.util.Locale

class WelcomeParams(val versionName: String, val versionCode: Int) {
    /**
     * Gives e.g. "1.2 (34)". The root locale keeps the %d code in ASCII digits.
     */
    fun formParams(): HashMap<String, String> =
        hashMapOf(
            "client_type" to "Android",
            "app_version" to String.format(Locale.ROOT, "%s (%d)", versionName, versionCode),
        )
}
