package prompts

import app.analytics2.RateUsTracker
import app.analytics2.TrackFeedbackSubmitted

/** Sends the safety feedback typed after a rating prompt as the feedback-submitted event, with the prompt's variant. */
object FutureBridge {
    fun sendPromptEvent(tracker: RateUsTracker, userId: String, feedback: String, popupVersion: String) =
        TrackFeedbackSubmitted(userId, feedback, "SafetyCallbackFragment", popupVersion, tracker).track()
}
