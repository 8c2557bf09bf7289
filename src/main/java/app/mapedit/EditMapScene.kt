package app.mapedit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import app.community.EditMapPrivacyFragment
import app.map.welcome.EditMapWelcomeFragment
import app.mapdescription.EditMapDescriptionFragment
import com.steps.app.steps.R
import map.events.MapName

/**
 * The edit-map screen's content (EditMapFragment): the map's name and description as the view model
 * loads them. The name opens the name editor over the screen, whose answer ("new_map_name")
 * EditMapResultListener kind 1 saves, and the description its editor (its answer: kind 2); the
 * photo asks for the media permission and opens the gallery (MapNameDialogListener), whose pick
 * kind 4 uploads; the welcome message opens its settings (kind 0); the privacy opens the privacy
 * screen (kind 3).
 */
@Composable
fun ComposeContent(viewModel: EditMapViewModel) {
    val fragment = LocalView.current.findFragment<EditMapFragment>()
    val state by viewModel.state.collectAsState()
    // Each editor opens over this screen for the same map.
    fun open(editor: Fragment) {
        editor.arguments = bundleOf("OBJECT_ID" to fragment.requireArguments().getString("OBJECT_ID"))
        fragment.activityFragment.replaceFragment(editor, fragment.parentFragmentManager)
    }
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Column(Modifier.fillMaxWidth().clickable { open(EditMapNameFragment()) }.padding(vertical = 12.dp)) {
            Text(stringResource(R.string.edit_map_name_title), fontWeight = FontWeight.Bold)
            Text(state.mapName)
        }
        Text(stringResource(R.string.add_photo), Modifier.fillMaxWidth().clickable {
            val listener = MapNameDialogListener(fragment, MapName(state.mapName, fragment.requireArguments().getString("OBJECT_ID")))
            fragment.mediaPermissionPrompt.requestPermission(fragment, listener)
        }.padding(vertical = 12.dp), fontWeight = FontWeight.Bold)
        Column(Modifier.fillMaxWidth().clickable { open(EditMapDescriptionFragment()) }.padding(vertical = 12.dp)) {
            Text(stringResource(R.string.edit_map_description_title), fontWeight = FontWeight.Bold)
            Text(state.mapDescription)
        }
        Text(stringResource(R.string.welcome_message_title), Modifier.fillMaxWidth().clickable { open(EditMapWelcomeFragment()) }.padding(vertical = 12.dp), fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.edit_map_privacy_title), Modifier.fillMaxWidth().clickable { open(EditMapPrivacyFragment()) }.padding(vertical = 12.dp), fontWeight = FontWeight.Bold)
    }
}
