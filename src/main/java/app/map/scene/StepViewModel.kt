/*
 * Holds the state of a step screen and starts loading its profile as soon as it is built. The
 * profile flow passes through flowWithImage, whose failures become ErrorState actions, is
 * deduplicated, and is handed to StepProfileCollector. That collector writes profile and user into
 * state and keeps loadJob pointing at its latest step load.
 */
package app.map.scene

import kotlinx.coroutines.flow.distinctUntilChanged
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.flow.flowWithImage
import app.sheet2.StateViewModel
import errorhandling.ErrorManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import models.StepRepository
import models.UserRepository
import recommendation.RecommendationInteractor

class StepViewModel (
    savedStateHandle: SavedStateHandle,
    val stepRepository: StepRepository,
    val userRepository: UserRepository,
    val context: Application,
    val workManager: WorkManager,
    val recommendationInteractor: RecommendationInteractor,
    val errorManager: ErrorManager
) : StateViewModel<State, ErrorState>(State(null)) {
    /**
     * Written by StepProfileCollector, which cancels the previous job before storing the next, so
     * at most one step load it started is active.
     */
    var loadJob: Job? = null
    /**
     * Null when nothing is saved under OBJECT; init then starts no load and state stays
     * State(null). Declared above init so it is set before init reads it.
     */
    val args: StepArgs? = savedStateHandle.get<StepArgs>("OBJECT")

    init {
        args?.let { args ->
            viewModelScope.launch {
                // distinctUntilChanged drops equal consecutive results, so a repeated emission
                // does not reload the user or restart the step load.
                stepRepository.loadProfileStep(
                    args.placeName,
                    args.stepId,
                    args.mapId
                )
                    .flowWithImage { throwable -> sendAction(VectorHelper.ErrorState(throwable.message)) }
                    .distinctUntilChanged()
                    .collect(
                        StepProfileCollector(this@StepViewModel, args)
                    )
            }
        }
    }

    /** A tap on the pin card, as (card id, action): the card itself (0) opens the step's profile. */
    fun performPostAction(postAction: Pair<String, Int>) {
        // Only action 0 is handled; any other value is ignored.
        when (postAction.second) {
            0 -> sendAction(OpenStepProfile(postAction.first))
        }
    }
}
