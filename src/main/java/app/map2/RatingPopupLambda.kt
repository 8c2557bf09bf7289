/*
 * Handles the rating prompt's outcome using the saved settings. When not called from the popup, it
 * opens a report-mode feedback screen with three fixed string resources. When called from the
 * popup, it opens the in-app review with the view model's variant and marks the popup as approved.
 * The rating state is read once from the data store's first emission and written back at the end.
 */
package app.map2

import app.feedback.FeedbackMode
import app.feedback.SafetyCallbackParams
import app.preferences.SettingsRepository
import com.steps.app.steps.R
import kotlinx.coroutines.flow.first

/**
 * Reads the rating state, opens the feedback screen or the in-app review, then saves the state.
 */
class RatingPopupLambda(
    private val viewModel: MapViewModel,
    private val fromPopup: Boolean
) {
    suspend operator fun invoke() {
        val settings = viewModel.preferencesHelper as SettingsRepository
        val flow = settings.dataStore.data
        val lastState = flow.first()
        val ratingState = lastState.sanitized()
        val context = ratingState.context

        ratingState.updateSessionFromLastSeenPopup()
        if (!fromPopup) {
            val replyExplain = R.string.our_reply_will_appear_here_by_email
            val replyTitle = R.string.we_welcome_your_feedback
            val replyCallback = R.string.our_team_continuously_works
            val params = SafetyCallbackParams(
                replyExplain,
                replyTitle,
                replyCallback,
                FeedbackMode.REPORT
            )
            // If no map details are loaded, it returns before saving, so the session update above
            // is not saved by this call.
            val map = viewModel.mapDetailLiveData.value ?: return
            viewModel.navigationEvents.value = OpenFeedbackScreen(map.map.id, params)
        } else {
            val variant = viewModel.getRatingPopupVariant()
            viewModel.navigationEvents.value = OpenInAppReview(context, variant)
            ratingState.approvedPopup = true
        }
        settings.saveRatingState(ratingState)
    }
}
