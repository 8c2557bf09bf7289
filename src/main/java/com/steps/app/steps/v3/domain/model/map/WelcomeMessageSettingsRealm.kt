/*
 * Realm-stored welcome-message settings. toWelcomeMessageSettings copies both nullable fields into
 * a WelcomeMessageSettings as they are.
 */
package com.steps.app.steps.v3.domain.model.map

import io.realm.RealmObject

open class WelcomeMessageSettingsRealm(
    var body: String? = null,
    var sendAutomatically: Boolean? = null
) : RealmObject() {
    fun toWelcomeMessageSettings() = WelcomeMessageSettings(body, sendAutomatically)
}
