package app.preferences

import app.util.AppUtils

/**
 * A null map id is stored as an empty string; the key is kept.
 */
suspend fun PreferenceEditor.setBannerWithMapId(mapId: String?) {
    set(AppUtils.createLabel("BANNER_WITH_MAP_ID"), mapId.orEmpty())
}
