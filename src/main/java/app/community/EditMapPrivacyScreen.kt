/*
 * Draws two pairs of radio rows and a save button from the view model's state flow. Tapping a row
 * sends its event to the view model. Saving builds an EditMapPrivacyModel from the current state
 * and the view model's map, posts it as a fragment result and closes the screen.
 */
package app.community

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.findFragment
import app.steps.parcelable.EditMapPrivacyModel
import app.steps.parcelable.EditMapStepCreationPrivacyModel
import com.steps.app.steps.R

/**
 * The map privacy screen (EditMapPrivacyFragment): public or secret, open to the community or not
 * ([PublicClicked], [CommunityClicked]), and a save that the state enables. The save hands the
 * choice to the edit-map screen ("new_map_privacy_result", EditMapResultListener kind 3) and closes.
 */
@Composable
fun EditMapPrivacyScreen(viewModel: EditMapPrivacyViewModel) {
    // findFragment throws unless this composition sits in an EditMapPrivacyFragment's view, so the
    // screen can only be hosted by that fragment.
    val fragment = LocalView.current.findFragment<EditMapPrivacyFragment>()
    val state by viewModel.state.collectAsState()
    @Composable
    fun option(label: Int, selected: Boolean, event: MapEvent) =
        Row(Modifier.fillMaxWidth().clickable { viewModel.onEvent(event) }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The radio has no click handler of its own. The row's clickable takes the tap, so
            // tapping the label selects it too.
            RadioButton(selected, null)
            Text(stringResource(label))
        }
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        // Each pair reads one flag and its negation, so exactly one row of a pair shows as
        // selected.
        option(R.string.map_privacy_public, state.isPublic, PublicClicked(true))
        option(R.string.map_privacy_secret, !state.isPublic, PublicClicked(false))
        option(R.string.map_privacy_community, state.isCommunity, CommunityClicked(true))
        option(R.string.map_privacy_managers, !state.isCommunity, CommunityClicked(false))
        Button({
            // With no map loaded, the click does nothing and the screen stays open.
            val map = viewModel.map ?: return@Button
            // Community maps take step suggestions, and edits unless they need approval.
            val steps = EditMapStepCreationPrivacyModel(state.isCommunity && !state.approve, state.isCommunity)
            fragment.parentFragmentManager.setFragmentResult("new_map_privacy_result",
                bundleOf("new_map_privacy" to EditMapPrivacyModel(map.id, !state.isPublic, steps)))
            // The result is set before closing, so the parent's listener receives it.
            fragment.closeFragment()
        }, Modifier.fillMaxWidth().padding(top = 24.dp), enabled = state.saveEnabled) {
            Text(stringResource(R.string.top_bar_save))
        }
    }
}
