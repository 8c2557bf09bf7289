/*
 * Bundles prompt events, a user repository and a feedback value that starts at 0.
 */
package com.steps.app.steps.v3.ui.scenes.feedback

import androidx.lifecycle.f0_2
import app.sheet2.BaseViewModel
import events.PromptEvents
import eventsimpl.PromptEventsImpl
import repository.UserRepository

class UserFeedbackViewModel(
    promptEvents: PromptEventsImpl,
    val userRepository: UserRepository
) : BaseViewModel() {
    /**
     * Exposes the implementation only as PromptEvents.
     */
    val promptEvents: PromptEvents = promptEvents
    val feedbackState = f0_2(0)
}
