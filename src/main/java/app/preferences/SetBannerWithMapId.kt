/*
 * Stores the banner map id; null is saved as an empty string, not removed.
 */
package app.preferences

import androidx.datastore.preferences.core.stringPreferencesKey

suspend fun PreferenceEditor.setBannerWithMapId(mapId: String?) {
    set(stringPreferencesKey("BANNER_WITH_MAP_ID"), mapId.orEmpty())
}
