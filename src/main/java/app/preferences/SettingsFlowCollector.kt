/*
 * Turns each DataStore snapshot it collects into one value sent on to callback, choosing its work
 * by from and using settingsRepository's Json and DataStore.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.steps.app.steps.v3.data.worker.workerArgs.RecommendWorkerParam
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString

class SettingsFlowCollector(
    private val callback: FlowCollector<Any?>,
    private val tag: String,
    private val settingsRepository: SettingsRepository,
    private val from: Int,
) : FlowCollector<Preferences> {

    // Kind 0 emits the stored worker parameters for the tag; any other kind marks the tag as viewed.
    override suspend fun emit(editor: Preferences) {
        if (from == 0) {
            val rawJson = editor[stringPreferencesKey("RECOMMENDATION_WORKER_PARAMS")]
            // No stored JSON, or JSON that decodes to null, gives an empty map, so an unknown tag
            // emits null.
            val params: HashMap<String, RecommendWorkerParam> = rawJson?.let {
                settingsRepository.json.decodeFromString<HashMap<String, RecommendWorkerParam>?>(it)
            } ?: hashMapOf()
            callback.emit(params[tag])
        } else {
            val key = stringSetPreferencesKey("MAP_SLIDER_VIEWED")
            // The snapshot's set is read-only, so it is copied first; an absent set starts empty,
            // and adding a tag already there leaves the set unchanged.
            val viewed = (editor[key] ?: emptySet()).toMutableSet()
            viewed.add(tag)

            callback.emit(settingsRepository.dataStore.edit { PreferenceSetWriter(key, viewed)(it) })
        }
    }

}
