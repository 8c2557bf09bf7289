/*
 * Realm-persisted form of NpsFlags, whose nullable fields toNpsFlags turns back into defaults.
 */
package com.steps.app.steps.v3.domain.model.user

import io.realm.RealmObject

open class NpsFlagsRealm(
    var showStoreRating: Boolean? = false,
    var showNps: Boolean? = false,
    var triggerId: String? = null,
    var reason: String? = null
) : RealmObject() {
    /**
     * Null booleans become false and null strings become empty, so a row with null showNps gives
     * npsTriggerId() == null.
     */
    fun toNpsFlags() = NpsFlags(
        showStoreRating = showStoreRating ?: false,
        showNps = showNps ?: false,
        triggerId = triggerId ?: "",
        reason = reason ?: ""
    )
}
