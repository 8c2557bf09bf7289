package app.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.steps.app.steps.R
import kotlinx.coroutines.flow.Flow

/**
 * The onboarding's profile-photo step: the photo button (its label from the state; [onEvent]
 * opens the gallery) and Continue ([FolderMode]: uploads the picked photo, or goes on without one).
 */
@Composable
fun OnboardingPhotoRoute(onEvent: () -> Unit, @Suppress("UNUSED_PARAMETER") events: Flow<NavigationEffect>, viewModel: OnboardingPhotoViewModel) {
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Button(onEvent, Modifier.fillMaxWidth(), enabled = !state.showLoading) { Text(stringResource(state.buttonText)) }
        TextButton({ viewModel.onEvent(FolderMode) }, Modifier.fillMaxWidth().padding(top = 16.dp), enabled = !state.showLoading) {
            Text(stringResource(R.string.onboarding_change_avatar_button_hide_hoice))
        }
    }
}
