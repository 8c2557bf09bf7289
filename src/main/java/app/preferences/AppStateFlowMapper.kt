/*
 * Turns each DataStore Preferences snapshot into a typed value and forwards it to the downstream
 * collector. The caseIndex fixed at construction picks the decoding: 0 decodes a JSON AppSession,
 * 1 a JSON feature-flag map, and any other index a RatingStateModel. All three decode with the
 * repository's shared json. A missing key yields a default value, but a malformed string makes
 * decodeFromString throw out of emit.
 */
package app.preferences

import app.serializers.AnySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.steps.app.steps.v3.data.model.analytic.AppSession
import com.steps.app.steps.v3.ui.model.RatingStateModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString

internal class AppStateFlowMapper(
    private val next: FlowCollector<Any?>,
    private val store: SettingsRepository,
    private val caseIndex: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        when (caseIndex) {

            0 -> {

                val key = stringPreferencesKey("MIXPANEL_SESSION_KEY")
                // This fallback is rebuilt on every emission, so two snapshots that both lack the
                // key emit sessions with different current-time stamps.
                val defaultSession = AppSession(System.currentTimeMillis(), 0L, false)
                val value = (value as Preferences)[key]?.let { store.json.decodeFromString(AppSession.serializer(), it) }
                    ?: defaultSession
                next.emit(value)

            }
            1 -> {

                val key = stringPreferencesKey("FEATURE_FLAGS_NAME")
                val value = (value as Preferences)[key]?.let {
                    // The decoded map is copied into a HashMap, so downstream always receives a
                    // HashMap, either this copy or the empty hashMapOf fallback.
                    HashMap(store.json.decodeFromString(MapSerializer(String.serializer(), AnySerializer), it))
                } ?: hashMapOf()
                next.emit(value)

            }
            else -> {

                val preferences = value as Preferences
                val key = stringPreferencesKey("RATING_STATE_KEY")
                val session = store.getAppSession()
                val temp = preferences[key]?.let { store.json.decodeFromString(RatingStateModel.serializer(), it) }
                    ?: RatingStateModel()
                // The repository's current appSessionCount, or 0 when it is null, overwrites
                // whatever appSession value was stored in the rating JSON.
                temp.appSession = session.appSessionCount ?: 0L
                next.emit(temp)

            }

        }

    }

}
