/*
 * Holds the welcome message settings dialog's state, which starts with every field null, 0 or
 * false. Building the view model launches the load continuation in viewModelScope, using the map
 * id read from the saved state. A save queues a one-time worker with the map id and the settings
 * as JSON, launches the save continuation, and then sends a SaveAction with the same settings.
 */
package app.ui.paywall

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.analytics2.SessionTracker
import app.sheet2.StateViewModel
import com.steps.app.steps.v3.data.worker.WelcomeMessageSettingsWorker
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import models.MapRepository

/**
 * The welcome message settings dialog: loads the map's settings, follows the form and hands a save
 * to WelcomeMessageSettingsWorker.
 */
class WelcomeMessageSettingsViewModel(
    savedStateHandle: SavedStateHandle,
    val mapRepository: MapRepository,
    val sessionTracker: SessionTracker,
    private val workManager: WorkManager,
    private val json: Json,
) : StateViewModel<WelcomeMessageSettingsState, SaveAction>(
    WelcomeMessageSettingsState(null, null, null, null, 0, false)
) {
    /** The map's id ("OBJECT_ID"), under the name its load and event helpers read. */
    val mapName: String? = savedStateHandle.get<String>("OBJECT_ID")

    init {
        viewModelScope.launch { loadMapContinuation(this@WelcomeMessageSettingsViewModel) }
    }

    fun saveSettings(message: String, sendAutomatically: Boolean) {
        // When the saved state has no "OBJECT_ID", the save does nothing: no work is queued and no
        // action is sent.
        val mapId = mapName ?: return
        val settings = WelcomeMessageSettingsModel(message, sendAutomatically)
        // The worker reads the map id under "MAP_ID" and the encoded settings under "OBJECT".
        val data = workDataOf(
            "MAP_ID" to mapId,
            "OBJECT" to json.encodeToString(WelcomeMessageSettingsModel.serializer(), settings),
        )
        workManager.enqueue(OneTimeWorkRequestBuilder<WelcomeMessageSettingsWorker>().setInputData(data).build())
        viewModelScope.launch {
            // This call takes the map name from the current state, not from the saved-state id
            // checked above.
            saveSettingsContinuation(
                this@WelcomeMessageSettingsViewModel,
                currentState.mapName.orEmpty(),
                message,
                sendAutomatically,
            )
        }
        // The action is sent right away, without waiting for the worker or the launched coroutine
        // to finish.
        sendAction(SaveAction(settings))
    }
}
