/*
 * Adds or replaces one recommendation worker parameter in a single JSON object string keyed by id.
 * The map is decoded, the param put in, and the whole map re-encoded into the same key.
 */
package app.preferences

import androidx.datastore.preferences.core.stringPreferencesKey
import com.steps.app.steps.v3.data.worker.workerArgs.RecommendWorkerParam
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

suspend fun PreferenceEditor.saveRecommendWorkerParam(id: String, param: RecommendWorkerParam, store: SettingsRepository) {
    val key = stringPreferencesKey("RECOMMENDATION_WORKER_PARAMS")

    @Suppress("UNCHECKED_CAST")
    val recommendParams = get(key)?.let {
        store.json.decodeFromString(
            MapSerializer(String.serializer(), RecommendWorkerParam.serializer()).nullable, it
        ) as HashMap<String, RecommendWorkerParam>?
    } ?: hashMapOf()

    // An existing entry with this id is overwritten.
    recommendParams[id] = param

    set(key, store.json.encodeToString(MapSerializer(String.serializer(), RecommendWorkerParam.serializer()), recommendParams))
}
