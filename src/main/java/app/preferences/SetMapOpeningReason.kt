package app.preferences

import app.util.AppUtils

/**
 * A null reason is stored as an empty string; the key is not removed.
 */
suspend fun PreferenceEditor.setMapOpeningReason(reason: String?) {
    set(AppUtils.createLabel("REASON_FOR_MAP_OPENING"), reason.orEmpty())
}
