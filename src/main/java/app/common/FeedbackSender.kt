package app.common

import app.analytics2.RateUsTracker
import app.analytics2.TrackFeedbackSubmitted

/** Delivers the feedback typed in the feedback sheet as the feedback-submitted event. */
fun RateUsTracker.sendFeedback(userId: String, feedback: String) =
    TrackFeedbackSubmitted(userId, feedback, "UserFeedbackDialog", "", this).track()
