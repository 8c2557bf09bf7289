/*
 * Restores the screen stack and sign-up data from saved state and seeds the player state with the
 * injected player and any welcome preview. On creation it launches screen loading, one
 * invite-tracking call and the pricing check as separate coroutines. The UI then calls
 * loadPreviewVideo to fill the player, and onEvent to open the invited map or pass the restored
 * data to login. Helper functions take this view model and read its internal properties.
 */
package onboarding

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.analytics2.RemoteFlagsTracker
import app.billing.BillingRepository
import app.firebase.WelcomeVideoStorage
import app.preferences.PreferencesHelper
import app.repository.AppConfigRepository
import app.repository.ScreenVersion
import app.sheet2.StateViewModel
import app.util.ArrayUtils
import androidx.media3.datasource.cache.CacheDataSource
import com.steps.app.steps.v3.ui.model.ScreenStack
import kotlinx.coroutines.launch

/**
 * @property cacheDataSource Cache factory to set player video cashing.
 */
class OnboardingViewModel(
    savedStateHandle: SavedStateHandle,
    internal val onboardingEvents: RemoteFlagsTracker,
    internal val cacheDataSource: CacheDataSource.Factory,
    internal val exoPlayer: ExoPlayer,
    internal val featureFlags: AppConfigRepository,
    internal val firebaseStorage: WelcomeVideoStorage,
    internal val paymentInApp: BillingRepository,
    preferencesHelper: PreferencesHelper,
) : StateViewModel<PlayerState, OnboardingEvent>(
    initialState = PlayerState(
        exoPlayer,
        null,
        null,
    ),
) {

    /**
     * Falls back to an empty stack when the handle has no entry under this key.
     */
    internal val screenStack: ScreenStack = savedStateHandle.get<ScreenStack>("OBJECT")
        ?: ScreenStack()

    internal val signUpData: SignUpData = savedStateHandle.get<SignUpData>("SIGNUP_DATA")
        ?: SignUpData()

    init {
        viewModelScope.launch {
            loadScreen()
        }
        // Runs after the property initializers above, so screenStack and signUpData already hold
        // the values read from these keys.
        ArrayUtils.removeKeys(
            savedStateHandle,
            "OBJECT",
            "SIGNUP_DATA",
            "VERSION",
        )
        signUpData.preview?.let { updateState { copy(welcomePreview = it) } }
        // Exactly one invite event is tracked: the map event when the preview has a map, otherwise
        // the user event.
        if (signUpData.hasMap) {
            viewModelScope.launch {
                MapInviteEventSender(this@OnboardingViewModel)
            }
        } else {
            viewModelScope.launch {
                UserInviteEventSender(this@OnboardingViewModel)
            }
        }
        // Launched on its own, so it does not wait for the invite tracking or screen loading to
        // finish.
        viewModelScope.launch {
            MapPricingCheck(this@OnboardingViewModel)
        }
    }

    /**
     * The player also backs the initial state, so it must not be used after this point.
     */
    override fun onCleared() {
        exoPlayer.release()
    }

    /**
     *  this functions is responsible for player load source media
     */
    fun loadPreviewVideo(videoType: PreviewMode) {
        // Screen version C shows no preview video, so the player is left unloaded.
        if (currentState.screenVersion == ScreenVersion.C) {
            return
        }
        val videoUri = Uri.parse(signUpData.preview?.previewVideoUrl ?: "")
        val isMapInvite = videoType == PreviewMode.MAP_INVITE
        viewModelScope.launch {
            VideoPlaybackLoader(
                videoUri = videoUri,
                viewModel = this@OnboardingViewModel,
                isMapInvite = isMapInvite,
            )
        }
    }

    fun onEvent(event: OnboardingEvent) {
        when (event) {
            // The preview's map id is passed to loadMapInvite; it is null when there is no preview
            // or no map.
            OnboardingEvent.OpenMap -> {
                val userId = signUpData.preview?.map?.id
                viewModelScope.launch {
                    loadMapInvite(userId)
                }
            }

            OnboardingEvent.OpenLogin -> {
                sendAction(
                    OpenLogin(
                        screenStack,
                        signUpData,
                    ),
                )
            }
        }
    }
}
