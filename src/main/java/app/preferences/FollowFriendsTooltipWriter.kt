/*
 * An edit action, passed straight to DataStore's edit, that sets FOLLOW_FRIENDS_TOOLTIP to true;
 * running it again changes nothing.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class FollowFriendsTooltipWriter : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[booleanPreferencesKey("FOLLOW_FRIENDS_TOOLTIP")] = true
    }

}
