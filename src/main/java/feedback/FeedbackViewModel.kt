/*
 * View model for the feedback sheet, whose FeedbackState starts empty with 200 characters
 * remaining. Its public dependencies are used by extension functions such as
 * submitFeedbackSuspend.
 */
package feedback

import androidx.work.WorkManager
import app.analytics2.RateUsTracker
import models.UserRepository
import app.sheet2.StateViewModel
import kotlinx.serialization.json.Json
import models.StringResourceProvider

class FeedbackViewModel(
    val promptEvents: RateUsTracker,
    val userRepository: UserRepository,
    val workManager: WorkManager,
    val stringResourceProvider: StringResourceProvider,
    val json: Json
) : StateViewModel<FeedbackState, Nothing>(FeedbackState("", 200))
