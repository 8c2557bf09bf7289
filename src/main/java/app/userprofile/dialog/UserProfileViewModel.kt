package app.userprofile.dialog

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.analytics2.FollowTracker
import app.sheet2.StateViewModel
import com.steps.app.steps.v3.domain.model.ResultWrapper
import errorhandling.ErrorManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import models.UserRepository

class UserProfileViewModel(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    val userProfileEvents: FollowTracker,
    val workManager: WorkManager,
    private val context: Application,
    val errorManager: ErrorManager,
    val json: Json
) : StateViewModel<State, UserProfileViewModel.Action>(State(null, false)) {

    /**
     * What the profile dialog is told to do next.
     */
    abstract class Action


    /**
     * Kept in the handle, so a restore of the same handle finds the arguments again.
     */
    val navArgs = savedStateHandle.get<UserParams>("OBJECT")

    /** The follow events' tracker and the app, under the names the profile dialog reads. */
    val analytics: FollowTracker
        get() = userProfileEvents
    val appContext: Application
        get() = context
    private var loadJob: Job? = null

    init {
        navArgs?.let {
            sendAction(LogoutMenuItem(it.withBackground))
        }

        navArgs?.userId?.let { userId ->
            viewModelScope.launch {
                when (val resource = userRepository.loadUser(userId)) {
                    is ResultWrapper.Success -> {
                        updateState { copy(userProfile = resource.value) }
                        // A stored user emitted before the load finished had no profile to apply
                        // to, so the collector is started again over the loaded profile.
                        loadJob?.let { observeUser(userId) }
                        // Tracking runs as a separate coroutine, so the load coroutine does not
                        // wait for it.
                        viewModelScope.launch {
                            userProfileEvents.trackSliderShown(
                                userId = resource.value.id,
                                sourceScreen = navArgs?.sourceScreen ?: "",
                                followers = resource.value.followersCount,
                                following = resource.value.followingsCount,
                                recommendation = resource.value.recommendationCount,
                                hasProfileImage = resource.value.image.isNotEmpty(),
                                hasDescription = resource.value.description.isNotEmpty()
                            )
                        }
                    }

                    is ResultWrapper.GenericError -> {
                        sendAction(Error(resource.error))
                    }
                }
            }
        }

        if (navArgs != null) {
            val cachedUser = userRepository.getUser()

            // The opened profile belongs to the signed-in user: follow its local updates
            if (cachedUser?.id == navArgs.userId) {
                userRepository.getUser()?.id?.let { observeUser(it) }
            }
        }
    }

    private fun observeUser(userId: String) {
        // Only one collector may write the user into state, so a previous one is cancelled first.
        loadJob?.cancel()

        loadJob = viewModelScope.launch {
            // buffer lets the repository keep emitting without waiting for each state update.
            userRepository.observeUser(userId).buffer().collect {
                updateState {
                    // The signed-in user's stored profile fields replace the loaded ones.
                    copy(userProfile = userProfile?.copy(
                        description = it?.description.orEmpty(),
                        firstName = it?.firstName.orEmpty(),
                        lastName = it?.lastName.orEmpty(),
                        image = it?.image.orEmpty(),
                        username = it?.username.orEmpty(),
                        userImageUri = it?.userImageUri
                    ), uploadedAvatar = it?.uploadedAvatar ?: false)
                }
            }
        }
    }

}
