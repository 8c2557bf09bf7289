/*
 * Loads the step's address, phone, hours and website into four rows of ProfileState and keeps
 * those rows in line with the stored place. On creation it reads the screen arguments and fetches
 * the HpawStep once to build the rows. It then collects observePlace and merges each distinct
 * place into the rows. A failed fetch goes out as an ErrorState action. Merges run one at a time
 * under hpawMutex and read the rows back from currentState, so the initial list has to be set
 * before collection starts.
 */
package app.address

import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dispatch.DefaultDispatcher
import errorhandling.ErrorManager
import errors.ErrorMapper
import app.sheet2.StateViewModel
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.step.HpawStep
import com.steps.app.steps.v3.ui.model.step.Place
import com.steps.app.steps.v3.ui.model.step.StepHpawItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import models.StepRepository

/**
 * ViewModel экрана информации о шаге.
 */
class StepProfileHpawViewModel(
    savedStateHandle: SavedStateHandle,
    private val stepRepository: StepRepository,
    @param:DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    private val errorManager: ErrorManager
) : StateViewModel<ProfileState, AdminMenuItem>(
    initialState = ProfileState(
        loadStatus = false,
        hpawList = null,
        stepInfo = null
    )
) {

    /**
     * Null when the screen was opened without arguments; then nothing is fetched and the state
     * keeps its initial values. ProfileOptionsListener also reads the coordinates from here.
     */
    var stepArgs: AddressDialogArgs? = null

    /**
     * Serializes merges so that each one reads the list written by the one before; without it, two
     * places arriving close together could both copy the same list, and the later write would drop
     * the other's changes.
     */
    private val hpawMutex = Mutex()

    init {
        // The arguments are read under "OBJECT". The key is kept, so they are read again when
        // the screen is restored.
        stepArgs = savedStateHandle.get<AddressDialogArgs>("OBJECT")
        stepArgs?.let { stepArguments ->
            updateState { copy(loadStatus = true) }
            viewModelScope.launch {
                // A GenericError leaves hpawList null, and no observation starts.
                when (val placeHpawResult = stepRepository.getHpawStep(stepArguments.id)) {
                    is ResultWrapper.GenericError ->
                        sendAction(ErrorState(ErrorMapper.mapError(errorManager, placeHpawResult.error)))
                    is ResultWrapper.Success -> {
                        // This must be stored before observation starts, because loadMergedHpaw
                        // reads the list back from stateFlow.
                        // The repository hands back the step's HpawStep: its address, phone, hours
                        // and website become the four rows, a missing value an empty one.
                        val hpaw = placeHpawResult.value as HpawStep
                        updateState {
                            copy(
                                hpawList = listOf(
                                    StepHpawItem(3, 2131233249, hpaw.address ?: ""),
                                    StepHpawItem(4, 2131233250, hpaw.phone ?: ""),
                                    StepHpawItem(2, 2131233244, hpaw.hours ?: ""),
                                    StepHpawItem(1, 2131233251, hpaw.website ?: ""),
                                )
                            )
                        }
                        // Launched as its own coroutine so that collecting does not hold back the
                        // reset of loadStatus below.
                        viewModelScope.launch {
                            stepRepository.observePlace(stepArguments.id).distinctUntilChanged().collect { place ->
                                place?.let { loadMergedHpaw(it) }
                            }
                        }
                    }
                }
                // Runs after either outcome, once the fetch has returned.
                updateState { copy(loadStatus = false) }
            }
        }
        // Сразу показываем переданную информацию о шаге.
        stepArgs?.let { stepArguments ->
            stepArguments.step?.let { step ->
                updateState { copy(stepInfo = step) }
            }
        }
    }

    /**
     * Вывод в список адреса, сайта, телефона и времени работы.
     */
    private fun loadMergedHpaw(place: Place) {
        viewModelScope.launch { hpawMutex.withLock {
            val updatedList = withContext(defaultDispatcher) {
                // An absent list becomes an empty one; every index is then -1, and the merge
                // stores an empty list.
                val list = currentState.hpawList?.toMutableList() ?: mutableListOf()
                val addressIndex = list.indexOfFirst { it.id == 3 }
                val hoursIndex = list.indexOfFirst { it.id == 2 }
                val websiteIndex = list.indexOfFirst { it.id == 1 }
                val phoneIndex = list.indexOfFirst { it.id == 4 }
                // A null field in the place keeps the row's current title: an address row titled
                // "" with place.address "1 Main St" becomes "1 Main St", while a null
                // place.address leaves "".
                if (addressIndex > -1 && list[addressIndex].title != place.address) {
                    val item = list[addressIndex]
                    list[addressIndex] = item.copy(title = place.address ?: list[addressIndex].title)
                }
                if (hoursIndex > -1 && list[hoursIndex].title != place.openingHours) {
                    val item = list[hoursIndex]
                    list[hoursIndex] = item.copy(title = place.openingHours ?: list[hoursIndex].title)
                }
                if (websiteIndex > -1 && list[websiteIndex].title != place.website) {
                    val item = list[websiteIndex]
                    list[websiteIndex] = item.copy(
                        title = place.website ?: list[websiteIndex].title
                    )
                }
                if (phoneIndex > -1 && list[phoneIndex].title != place.phone) {
                    val item = list[phoneIndex]
                    list[phoneIndex] = item.copy(
                        title = place.phone ?: list[phoneIndex].title
                    )
                }
                list
            }
            updateState { copy(hpawList = updatedList) }
        } }
    }
}
