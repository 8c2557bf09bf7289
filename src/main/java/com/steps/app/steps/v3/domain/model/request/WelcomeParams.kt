/*
 * Builds a map of query values with a fixed Android client type and the app version written as a
 * name plus a code.
 */
package com.steps.app.steps.v3.domain.model.request

import java.util.Locale

class WelcomeParams(versionName: String, versionCode: Int) {
    val versionName: String
    val versionCode: Int

    /**
     * Returns a new map on each call, so a caller can change it without affecting later calls.
     */
    fun formParams(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map[CLIENT_TYPE] = "Android"
        // The digits from %d use the root locale, so they are always ASCII.
        val versionNameCode = String.format(Locale.ROOT, "%s (%d)", versionName, versionCode)
        // For example, versionName 3.2.1 with versionCode 45 gives 3.2.1 (45).
        map[APP_VERSION] = versionNameCode
        return map
    }

    /**
     * Copies the constructor arguments into the read-only properties declared above.
     */
    init {
        this.versionName = versionName
        this.versionCode = versionCode
    }
}

private const val APP_VERSION = "app_version"
private const val CLIENT_TYPE = "client_type"
