/*
 * Encodes the flag map to a JSON string with the repository's json and stores it under
 * FEATURE_FLAGS_NAME. The first case of AppStateFlowMapper reads this key back with the same map
 * serializer.
 */
package app.preferences

import app.serializers.AnySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.serialization.encodeToString

internal class FeatureFlagsWriter(private val store: SettingsRepository, private val map: HashMap<String, Any>) {

    operator fun invoke(preferences: MutablePreferences) {

        // If this key name stops matching the reader's key, the stored flags are never read back.
        val key = stringPreferencesKey("FEATURE_FLAGS_NAME")
        val value = store.json.encodeToString(MapSerializer(String.serializer(), AnySerializer), map)
        preferences[key] = value

    }

}
