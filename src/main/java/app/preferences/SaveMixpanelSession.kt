/*
 * Stores an analytics AppSession under one string key as JSON, using the repository's shared Json
 * instance and replacing any earlier session.
 */
package app.preferences

import androidx.datastore.preferences.core.stringPreferencesKey
import com.steps.app.steps.v3.data.model.analytic.AppSession

suspend fun PreferenceEditor.saveMixpanelSession(
    store: SettingsRepository,
    session: AppSession
) {
    set(
        stringPreferencesKey("MIXPANEL_SESSION_KEY"),
        store.json.encodeToString(AppSession.serializer(), session)
    )
}
