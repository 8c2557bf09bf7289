package app.map2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Readers of the stored values that the map screen's helpers check, under the keys that
// SettingsRepository writes them with.

/** The map id kept for the banner (SettingsRepository.setStringValue); null until one is set. */
fun Flow<Preferences>.nameFlow(): Flow<String?> = map { it[stringPreferencesKey("BANNER_WITH_MAP_ID")] }

/** How many sliders the user has viewed; 0 before the first. */
fun Flow<Preferences>.viewedCountFlow(): Flow<Int> = map { it[intPreferencesKey("VIEWED_SLIDER_COUNT")] ?: 0 }

/** Whether the follow-friends tooltip was shown on the map (writeFollowFriendsTooltipShown). */
fun Flow<Preferences>.shownOnMapFlow(): Flow<Boolean> =
    map { it[booleanPreferencesKey("FOLLOW_FRIENDS_TOOLTIP")] ?: false }
