package app.map2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import com.steps.app.steps.v3.data.model.analytic.AppSession
import com.steps.app.steps.v3.ui.model.RatingStateModel

// Readers of the stored values that the map screen's helpers check, under the keys that
// SettingsRepository writes them with.

/** The map id kept for the banner (SettingsRepository.setStringValue); null until one is set. */
fun Flow<Preferences>.nameFlow(): Flow<String?> = map { it[stringPreferencesKey("BANNER_WITH_MAP_ID")] }

/** How many sliders the user has viewed; 0 before the first. */
fun Flow<Preferences>.viewedCountFlow(): Flow<Int> = map { it[intPreferencesKey("VIEWED_SLIDER_COUNT")] ?: 0 }

/** Whether the follow-friends tooltip was shown on the map (writeFollowFriendsTooltipShown). */
fun Flow<Preferences>.shownOnMapFlow(): Flow<Boolean> =
    map { it[booleanPreferencesKey("FOLLOW_FRIENDS_TOOLTIP")] ?: false }

/** Whether the rating popup is due, by the rating state that saveRatingState keeps; false before one is kept. */
fun Flow<Preferences>.mapRatingFlow(): Flow<Boolean> = map { preferences ->
    preferences[stringPreferencesKey("RATING_STATE_KEY")]
        ?.let { Json.decodeFromString(RatingStateModel.serializer(), it).shouldShowOnHome() } ?: false
}

/**
 * The rating state that saveRatingState keeps (a new one before any), with the current session
 * count as its appSession, as SettingsRepository's own reader gives it.
 */
fun Preferences.sanitized(): RatingStateModel {
    val state = this[stringPreferencesKey("RATING_STATE_KEY")]?.let { Json.decodeFromString(RatingStateModel.serializer(), it) }
        ?: RatingStateModel()
    state.appSession = this[stringPreferencesKey("MIXPANEL_SESSION_KEY")]
        ?.let { Json.decodeFromString(AppSession.serializer(), it).appSessionCount } ?: 0L
    return state
}

/** [sanitized] of each stored value. */
fun Flow<Preferences>.ratingStateFlow(): Flow<RatingStateModel> = map { it.sanitized() }
