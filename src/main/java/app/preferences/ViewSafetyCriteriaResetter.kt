/*
 * An edit action that sets VIEW_SAFETY_CRITERIA to false; getCeliacCriteriaSeen reads a missing
 * key as true, so this changes its result.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class ViewSafetyCriteriaResetter : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[booleanPreferencesKey("VIEW_SAFETY_CRITERIA")] = false
    }

}
