/*
 * Flags that decide a store-rating or NPS prompt, with toRealm copying each field into an
 * NpsFlagsRealm.
 */
package com.steps.app.steps.v3.domain.model.user

data class NpsFlags(
    val showStoreRating: Boolean = false,
    val showNps: Boolean = false,
    val triggerId: String = "",
    val reason: String = ""
) {
    /**
     * Both getters share triggerId, so with both flags set each returns the same id.
     */
    fun storeTriggerId(): String? = if (showStoreRating) triggerId else null

    fun npsTriggerId(): String? = if (showNps) triggerId else null

    fun toRealm() = NpsFlagsRealm(
        showStoreRating = showStoreRating,
        showNps = showNps,
        triggerId = triggerId,
        reason = reason
    )

}
