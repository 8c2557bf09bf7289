/*
 * Drives the feedback screen, where arguments read from the SavedStateHandle fix the step id, map
 * id, mode and optional texts, and the StateViewModel base holds the State and emits
 * FeedbackEvents. onEvent copies each text change into state, passes Dismiss straight through, and
 * on submit launches a SubmitAction in viewModelScope. SubmitAction then reads this object's
 * repositories, mode, current state and resolveRatingVariant, so mode is settled in init before
 * any submit can run.
 */
package app.feedback

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.DefaultAnalyticsTracker
import app.analytics2.RateUsTracker
import app.repository.AppConfigRepository
import app.sheet2.StateViewModel
import models.UserRepository
import kotlinx.serialization.json.Json
import app.resources.StringResourceProvider
import feedback.SubmitFeedback
import kotlinx.coroutines.launch
import androidx.work.WorkManager

class FeedbackViewModel(
    savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    val workManager: WorkManager,
    val events: DefaultAnalyticsTracker,
    val promptEvents: RateUsTracker,
    val featureFlagsRepository: AppConfigRepository,
    val stringResourceProvider: StringResourceProvider,
    val json: Json
) : StateViewModel<State, FeedbackEvent>(State(false, "", null, null, null)) {
    /**
     * Either id may be absent, and submit prefers a non-empty step id, then the map id, then an
     * empty string.
     */
    val stepId: String? = savedStateHandle.get<String?>("STEP_ID")
    val mapId: String? = savedStateHandle.get<String?>("MAP_ID")
    var mode: FeedbackMode = FeedbackMode.REPORT

    init {
        // Mode stays REPORT unless the passed object exists and carries a non-null mode.
        val keys = savedStateHandle.get<SafetyCallbackParams?>("OBJECT")
        if (keys != null) {
            val objectMode = keys.mode
            if (objectMode != null) {
                mode = objectMode
            }
        }
        // With no passed object, title, description and hint are all set to null.
        updateState { copy(title = keys?.title, description = keys?.description, hint = keys?.hint) }
    }

    /**
     * The screen's events: the typed feedback (enabled while not blank), Send, which files it about
     * the step or else the map, and the close, which dismisses without sending.
     */
    fun onEvent(event: Any?) {
        when (event) {
            is FeedbackFieldUpdate -> updateState { copy(isButtonEnabled = event.feedback.isNotBlank(), feedback = event.feedback) }
            // For stepId "" and mapId "m7" the action gets "m7", and with both missing it gets "".
            SubmitFeedback -> viewModelScope.launch { SubmitAction(this@FeedbackViewModel, stepId.takeUnless { it.isNullOrEmpty() } ?: mapId.orEmpty())() }
            Dismiss -> sendAction(Dismiss)
        }
    }

    /**
     * Picks the rating prompt's variant label from the remote feature flag.
     */
    internal suspend fun resolveRatingVariant(): String {
        val isEnabled = featureFlagsRepository.isFeatureEnabled("mobile_gfe_rating_popups")
        return if (isEnabled) "new_places_vetted" else "helping_celiac_matters"
    }
}
