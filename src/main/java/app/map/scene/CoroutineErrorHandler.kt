package app.map.scene

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.data.ContactsRepository
import app.data.SyncRepository
import app.error.emitError
import app.error.toAppError
import app.map.MapErrorEvent
import app.map2.MapViewModel
import app.place.PlaceDetailsViewModel
import app.place.PlaceError

/**
 * Handles feature-specific error logic for coroutine errors.
 */
internal object CoroutineErrorHandler {
    // StepViewModel error handling
    fun handleStepError(viewModel: StepViewModel, e: Throwable) {
        // Maps the throwable once and sends it as a single Error event without touching any
        // loading flags.
        val error = toAppError(viewModel.errorMapper, e)
        viewModel.sendEvent(Error(error))
    }

    // PlaceDetailsViewModel error handling
    fun handlePlaceError(viewModel: PlaceDetailsViewModel, e: Throwable) {
        // Both loading flags are cleared and the state is reset first, so the place error is the
        // last value written to state.
        viewModel.isLoading.k(false)
        viewModel.isRefreshing.k(false)
        viewModel.resetState()
        viewModel.state.k(PlaceError(toAppError(viewModel.errorMapper, e)))
    }

    // SyncRepository error handling
    fun handleSyncError(viewModel: SyncRepository, e: Throwable) {
        emitError(viewModel.errors, e)
    }

    // ContactsRepository error handling
    fun handleContactsError(viewModel: ContactsRepository, e: Throwable) {
        emitError(viewModel.errors, e)
    }

    // MapViewModel error handling
    fun handleMapError(viewModel: MapViewModel, e: Throwable) {
        viewModel.events.k(MapErrorEvent(toAppError(viewModel.errorMapper, e)))
    }

    // Copies SharedPreferences values into the preferences without overwriting keys they already hold
    fun handlePreferences(
        provider: SharedPreferencesView,
        defaultPrefs: Preferences
    ): Preferences {
        // Key names that already exist in defaultPrefs take precedence over SharedPreferences
        // values.
        val defaultKeys = defaultPrefs.asMap()
            .keys
            .map { it.name }

        // Keep keys in the view's key set (all keys when it has none), copy sets, skip keys already present
        val overridenPrefs = provider.prefs.all
            .filterKeys { provider.keySet?.contains(it) ?: true }
            .mapValues {
                when (val value = it.value) {
                    is Set<*> -> value.toSet()
                    else -> value
                }
            }
            .filterKeys {
                // Drops any key that the defaults already hold. For example, if defaults hold
                // "theme" and SharedPreferences hold "theme" and "count", only "count" is copied.
                !defaultKeys.any { defaultKey -> defaultKey == it }
            }

        // Create MutablePreferences from the default preferences
        val mutablePreferences = defaultPrefs.toMutablePreferences()

        // Apply the remaining values with keys of their type
        overridenPrefs.forEach { (key, value) ->
            if (value is Boolean) {
                mutablePreferences[booleanPreferencesKey(key)] = value
            } else if (value is Float) {
                mutablePreferences[floatPreferencesKey(key)] = value
            } else if (value is Int) {
                mutablePreferences[intPreferencesKey(key)] = value
            } else if (value is Long) {
                mutablePreferences[longPreferencesKey(key)] = value
            } else if (value is String) {
                mutablePreferences[stringPreferencesKey(key)] = value
            } else if (value is Set<*>) {
                // Generic erasure makes this cast unchecked, and SharedPreferences only stores
                // string sets.
                @Suppress("UNCHECKED_CAST")
                mutablePreferences[stringSetPreferencesKey(key)] = value as Set<String>
            }
        }

        // Return a frozen copy of the updated preferences
        return mutablePreferences.toPreferences()
    }
}
