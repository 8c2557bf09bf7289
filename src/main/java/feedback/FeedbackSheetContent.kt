/*
 * Builds the feedback bottom sheet in Compose and routes the user's actions to the view model.
 * FeedbackScene collects the view model's state, passes it to the private FeedbackSheetContent,
 * and handles the actions that content emits. Each text change becomes a state update, and the
 * send action starts submission and leaves the screen. The sheet content holds no state of its
 * own. The text field shows whatever feedback the collected state carries, so the field only
 * changes once an update has reached the view model.
 */
package feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.common.PrimaryButton
import app.ui.components.AppTextField
import app.ui.compose.RequestFocusOnLaunch
import app.ui.compose.localizedString
import app.ui.text.TextLines
import app.ui.theme.AppTheme
import com.steps.app.steps.R
import kotlinx.coroutines.launch

/**
 * Stateless layout that reports every input through onAction; the caller owns focusRequester, so
 * the same instance survives recomposition.
 */
@Composable
private fun FeedbackSheetContent(
    state: FeedbackState,
    onAction: (FragmentEntryPoint) -> Unit,
    focusRequester: FocusRequester
) {
    BottomSheetContainer {
        Text(
            text = localizedString(2131886531),
            modifier = Modifier
                .padding(start = 20.dp, top = 24.dp, end = 20.dp)
                .align(Alignment.CenterHorizontally),
            style = AppTheme.typography.title
        )
        Spacer(Modifier.height(20.dp))
        Text(
            text = localizedString(2131886462),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 20.dp),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
        Spacer(Modifier.height(16.dp))
        AppTextField(
            value = state.feedback,
            onValueChange = { onAction(EnteringFeedback(it)) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .background(AppTheme.colors.fieldBackground, RectangleShape)
                .focusRequester(focusRequester),
            textStyle = AppTheme.typography.body,
            placeholder = { Text(localizedString(R.string.message)) },
            lines = TextLines(5, 5),
            shape = RoundedCornerShape(4.dp),
            contentPadding = PaddingValues(16.dp)
        )
        // Asks for focus when the sheet first appears, using the same requester that is attached
        // to the text field above.
        RequestFocusOnLaunch(focusRequester)
        Spacer(Modifier.height(4.dp))
        // Remaining characters out of 200
        Text(
            text = (200 - state.feedback.length).toString(),
            modifier = Modifier
                .align(Alignment.End)
                .padding(horizontal = 20.dp),
            color = AppTheme.colors.secondaryText,
            style = AppTheme.typography.caption
        )
        Spacer(Modifier.height(32.dp))
        // Sending is disabled while the feedback is empty, so SubmitFeedback is only emitted once
        // at least one character has been typed.
        PrimaryButton(
            2131886965,
            { onAction(SubmitFeedback) },
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            enabled = state.feedback.isNotEmpty()
        )
    }
}

/**
 * The feedback sheet of [viewModel]: typing updates its state; sending submits the feedback and
 * closes the sheet.
 */
@Composable
fun FeedbackScene(navController: NavController, viewModel: FeedbackViewModel) {
    val state by viewModel.state.collectAsState()
    // Remembered so that the requester is not recreated on every recomposition.
    val focusRequester = remember { FocusRequester() }
    // The stored length is the remaining count, so typing "hello" stores 200 - 5 = 195; other
    // action types are ignored.
    FeedbackSheetContent(
        state = state,
        onAction = { action ->
            when (action) {
                is EnteringFeedback -> viewModel.updateState(FeedbackStateUpdater(action.text, 200 - action.text.length))
                is SubmitFeedback -> {
                    // Reads state.feedback at click time and runs the suspend call in
                    // viewModelScope, which ties it to the view model rather than to this
                    // composition; the composition leaves on the pop below.
                    viewModel.viewModelScope.launch { viewModel.submitFeedbackSuspend(state.feedback) }
                    navController.popBackStack()
                }
                else -> Unit
            }
        },
        focusRequester = focusRequester,
    )
}
