/*
 * Encodes a RatingStateModel to JSON with the repository's json and stores it under
 * RATING_STATE_KEY.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.steps.app.steps.v3.ui.model.RatingStateModel

internal class RatingStateWriter(private val store: SettingsRepository, private val model: RatingStateModel) {

    operator fun invoke(preferences: MutablePreferences) {

        val key = stringPreferencesKey("RATING_STATE_KEY")
        // The last case of AppStateFlowMapper replaces the stored appSession field with the live
        // session count when it reads this value back.
        val value = store.json.encodeToString(RatingStateModel.serializer(), model)
        preferences[key] = value

    }

}
