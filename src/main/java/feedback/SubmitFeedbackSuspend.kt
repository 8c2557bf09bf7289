/*
 * Sends the feedback tagged with the cached user's id; if no user is cached, nothing is sent.
 */
package feedback

import app.common.sendFeedback

suspend fun FeedbackViewModel.submitFeedbackSuspend(feedback: String) {
    userRepository.getCachedUser()?.let { user ->
        promptEvents.sendFeedback(user.id, feedback)
    }
}
