package onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import app.getstarted.ActionLambda
import com.steps.app.steps.R

/**
 * The welcome page that a signed-out start shows ([OnboardingV3Fragment]): the welcome video behind
 * Sign up (the next onboarding step, [OnboardingEvent.OpenMap]) and Log in; the view model's
 * actions open the next screen through [ActionLambda] kind 9.
 */
@Composable
fun SceneContent(fragment: OnboardingV3Fragment) {
    val viewModel by fragment.viewModels<OnboardingViewModel>()
    LaunchedEffect(viewModel) { viewModel.actions.collect { ActionLambda(fragment, 9).invoke(it) } }
    WelcomeVideoPage(viewModel, PreviewMode.PREVIEW, null)
}

/**
 * The invited map's preview ([OnboardingV3MapPreviewFragment]): the invite's video, the map's
 * name, and the same two choices; its actions go through [ActionLambda] kind 10.
 */
@Composable
fun OnboardingV3MapPreviewScreen(fragment: OnboardingV3MapPreviewFragment) {
    val viewModel by fragment.viewModels<OnboardingViewModel>()
    LaunchedEffect(viewModel) { viewModel.actions.collect { ActionLambda(fragment, 10).invoke(it) } }
    WelcomeVideoPage(viewModel, PreviewMode.MAP_INVITE, viewModel.signUpData.preview?.map?.name)
}

@Composable
private fun WelcomeVideoPage(viewModel: OnboardingViewModel, mode: PreviewMode, title: String?) {
    val state by viewModel.state.collectAsState()
    LaunchedEffect(mode) { viewModel.loadPreviewVideo(mode) }
    Box(Modifier.fillMaxSize()) {
        AndroidView(PlayerViewFactory(state, 0), Modifier.fillMaxSize())
        Column(Modifier.fillMaxWidth().padding(24.dp).align(Alignment.BottomCenter)) {
            title?.let { Text(it, style = MaterialTheme.typography.headlineSmall) }
            Button({ viewModel.onEvent(OnboardingEvent.OpenMap) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.sign_up)) }
            TextButton({ viewModel.onEvent(OnboardingEvent.OpenLogin) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.login_title)) }
        }
    }
}
