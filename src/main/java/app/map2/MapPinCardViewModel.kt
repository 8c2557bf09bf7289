/*
 * Keeps one live observation of the selected pin card from the repository. Each new distinct
 * emission triggers loadCardPins.
 */
package app.map2

import androidx.lifecycle.viewModelScope
import app.sheet2.StateViewModel
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import models.MapPinCardRepositoryContract
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.serialization.json.Json
import kotlinx.coroutines.CoroutineDispatcher
import app.location.LocationManager
import app.resources.StringArrayResourceProvider

class MapPinCardViewModel(
    val mapPlacesRepository: MapPinCardRepositoryContract,
    val locationManager: LocationManager,
    private val stringArrayResourceProvider: StringArrayResourceProvider,
    val defaultDispatcher: CoroutineDispatcher,
    private val json: Json
) : StateViewModel<MapScreenState, Any>(
    MapScreenState(null)
) {

    private var pinCardJob: Job? = null
    var selectedLocationId: String? = null
    var selectedPlace: PlacesListParams? = null

    fun selectPinCard(pinCard: MapPinCard) {
        // Cancelling the previous job stops the old card's observation before the new one starts.
        pinCardJob?.cancel()
        pinCardJob = viewModelScope.launch {
            // Inside collect, launch runs in the job's scope, so each loadCardPins child is
            // cancelled together with pinCardJob. Consecutive equal emissions are skipped.
            mapPlacesRepository.observePinCard(pinCard, true).distinctUntilChanged()
                .collect { launch { loadCardPins(this@MapPinCardViewModel, it as MapPinCard, null) } }
        }
    }
}
