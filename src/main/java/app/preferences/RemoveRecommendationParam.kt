/*
 * Deletes one entry from the recommendation worker parameters. They are kept as one JSON object
 * string keyed by id, so the map is decoded, the id removed, and the whole map written back.
 */
package app.preferences

import androidx.datastore.preferences.core.stringPreferencesKey
import com.steps.app.steps.v3.data.worker.workerArgs.RecommendWorkerParam
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

suspend fun PreferenceEditor.removeRecommendationParam(recommendationId: String, store: SettingsRepository) {
    val key = stringPreferencesKey("RECOMMENDATION_WORKER_PARAMS")

    @Suppress("UNCHECKED_CAST")
    val recommendParams = get(key)?.let {
        store.json.decodeFromString(MapSerializer(String.serializer(), RecommendWorkerParam.serializer()).nullable, it)
                as HashMap<String, RecommendWorkerParam>?
    } ?: hashMapOf()

    recommendParams.remove(recommendationId)

    set(key, store.json.encodeToString(MapSerializer(String.serializer(), RecommendWorkerParam.serializer()), recommendParams))
}
