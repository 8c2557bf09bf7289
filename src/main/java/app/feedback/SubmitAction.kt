/*
 * Runs one feedback submission for FeedbackViewModel by sending a safety-feedback analytics event,
 * then a rating-prompt event, then building background work and emitting it as a Submit event. The
 * constructor's stepId is the target id the view model already chose, so it may be the map id,
 * while the deep-link source comes from the view model's raw ids. The mode chooses between a
 * report request and a map-save result built from the resolved title and description.
 */
package app.feedback

import prompts.FutureBridge
import app.analytics2.SafetyFeedbackSubmittedEvent
import app.repository.UserRepositoryImpl
import app.utils.ComposeAndroidHelpers
import kotlinx.coroutines.withContext
import workers.JsonUtils
import com.steps.app.steps.R

class SubmitAction(private val viewModel: FeedbackViewModel, private val stepId: String) {
    suspend operator fun invoke() {
        val defaultAnalyticsTracker = viewModel.events
        val currentMapId = viewModel.mapId
        val submittedText = viewModel.stateFlow.value.feedback
        val event = SafetyFeedbackSubmittedEvent(
            mapId = currentMapId.orEmpty(),
            stepId = stepId,
            message = submittedText,
            analytics = defaultAnalyticsTracker
        )
        // The analytics send runs on the tracker's own dispatcher, and this function resumes only
        // after it finishes.
        withContext(defaultAnalyticsTracker.defaultDispatcher) {
            event.send()
        }

        val rateUsTracker = viewModel.promptEvents
        // The cast throws unless the repository is a UserRepositoryImpl, and with no cached user
        // the id is empty.
        val user = (viewModel.userRepository as UserRepositoryImpl).getCachedUser()
        val currentUserId = user?.id ?: ""
        // The feedback text is read from the current state again after each suspension
        val promptFeedback = viewModel.stateFlow.value.feedback
        val ratingVariant = viewModel.resolveRatingVariant()
        FutureBridge.sendPromptEvent(rateUsTracker, currentUserId, promptFeedback, ratingVariant)
        // For example, stepId null and mapId "m7" give "MAP", both empty give "GENERAL", and any
        // non-empty stepId gives "STEP".
        val sourceForDeepLink = if (viewModel.stepId.isNullOrEmpty()) {
            if (currentMapId.isNullOrEmpty()) {
                "GENERAL"
            } else {
                "MAP"
            }
        } else "STEP"
        when (viewModel.mode) {
            FeedbackMode.REPORT -> {
                val work = ComposeAndroidHelpers.enqueueReport(
                    viewModel.workManager,
                    stepId,
                    viewModel.stateFlow.value.feedback,
                    sourceForDeepLink
                )
                viewModel.sendAction(Submit(work = work))
            }

            else -> {
                // A null title or description in state falls back to a default string resource
                // before lookup.
                val titleStateResId = viewModel.stateFlow.value.title ?: R.string.help_with_mapping
                val resolvedTitle = viewModel.stringResourceProvider.getString(titleStateResId)
                val descriptionStateResId = viewModel.stateFlow.value.description ?: R.string.feedback_description
                val resolvedDescription = viewModel.stringResourceProvider.getString(descriptionStateResId)
                val mapSaveResult = JsonUtils.buildMapSaveResult(
                    viewModel.workManager,
                    viewModel.json,
                    resolvedTitle,
                    resolvedDescription,
                    viewModel.stateFlow.value.feedback
                )
                viewModel.sendAction(Submit(work = mapSaveResult))
            }
        }
    }
}
