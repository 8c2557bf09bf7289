/*
 * Hosts the account settings screen in Compose and connects it to two view models.
 * SettingsViewModel supplies state and screen-show events, and ShareViewModel drives invite
 * sharing. onCreateView renders AccountScreen and passes either white or the warmup background
 * color to the host activity's changeStatus, depending on the enabled flag. onViewCreated
 * subscribes to the close channel, invite events and the remove-user fragment result. onResume
 * attaches the account screen through the screen-show events.
 */
package app.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.dispatch2.ObserverHolder
import app.map.scene.ShareActionHandler
import app.share2.ShareViewModel
import app.sheet2.BaseFragment
import app.sheet2.ScreenName
import app.ui.util.ScreenContent
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import extensions.observe
import app.ui.compose.setComposeContent
import androidx.fragment.app.setFragmentResultListener as listenFragmentResult
import javax.inject.Inject
import kotlinx.coroutines.launch
import analytics.MixpanelHelper

@ScreenName(name = "SettingsFragment")
@AndroidEntryPoint
class SettingsFragment : BaseFragment() {
    @Inject
    lateinit var mixpanelHelper: MixpanelHelper

    val settingsViewModel: SettingsViewModel by viewModels()

    val accountViewModel: ShareViewModel by viewModels()

    @SuppressLint("ResourceAsColor")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return setComposeContent {
            // The host activity must be a MainActivity, because both branches below cast to it.
            ScreenContent(
                settingsViewModel
            ) { state, onEvent, enabled ->

                if(enabled) {
                    (activity as MainActivity).changeStatus(color = Color.White)
                }
                else {
                    (activity as MainActivity).changeStatus(color = app.warmup.ui.BACKGROUND_COLOR)
                }

                val events = settingsViewModel.screenShowEvents
                // Keyed on Unit, so openAccount runs once when this content enters composition
                // rather than on each recomposition.
                LaunchedEffect(Unit) {
                    events.openAccount()
                }
                AccountScreen(enabled = enabled, state = state, onEvent = onEvent)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any emission closes the fragment, and the callback does not read the emitted Boolean.
        // Observation is tied to viewLifecycleOwner.
        settingsViewModel.eventChannel
            .observe(viewLifecycleOwner, ObserverHolder<Boolean> { closeFragment() })


        // Invite-sharing events go to a ShareActionHandler built with this fragment.
        accountViewModel.inviteFriendsEvents.observe(viewLifecycleOwner, ShareActionHandler(this))

        // A REMOVE_USER response does nothing. A missing response defaults to NONE, which, like
        // any other value, reaches the else branch and throws IllegalStateException.
        listenFragmentResult("REMOVE_USER_KEY") { requestKey, bundle ->
            when (val result =
                bundle.getString(REMOVE_USER_RESPONSE) ?: ActionEventType.NONE.name) {
                ActionEventType.REMOVE_USER.name -> Unit

                else -> throw IllegalStateException("unknown event $result")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val viewModel = settingsViewModel
        // Launched in the view model's scope, so it runs on every resume and is not tied to the
        // view's lifecycle.
        viewModel.viewModelScope.launch {
            viewModel.screenShowEvents.attachAccountScreen()
        }
    }

}
