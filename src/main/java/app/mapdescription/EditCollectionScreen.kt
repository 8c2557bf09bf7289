/*
 * Hosts the description editor in its fragment: the view model's state drives the top bar and the
 * text field, while a coroutine listens to its action flow. A save action becomes a fragment
 * result carrying the new text and this fragment's map id, and then the fragment closes. Back
 * closes without a result, and every other event goes to the view model.
 */
package app.mapdescription

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.findFragment
import app.mapedit.SwitchableContent

/**
 * The map description editor's content (EditMapDescriptionFragment): its top bar (SwitchableContent
 * kind 1: back, and Save enabled by the state) over the description field. A saved description goes
 * back as "new_map_desc_result", which EditMapFragment's EditMapResultListener kind 2 saves.
 */
@Composable
fun EditCollectionScreen(viewModel: EditMapDescriptionViewModel) {
    // findFragment throws unless this composable sits in an EditMapDescriptionFragment's view
    // hierarchy.
    val fragment = LocalView.current.findFragment<EditMapDescriptionFragment>()
    val state by viewModel.state.collectAsState()
    // Keyed on the view model, so collection restarts only when a different view model is passed,
    // not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.actions.collect { action ->
            if (action is OnSaveClicked) {
                fragment.parentFragmentManager.setFragmentResult("new_map_desc_result", bundleOf(
                    "new_map_desc" to action.newName, "OBJECT_ID" to fragment.requireArguments().getString("OBJECT_ID")))
                fragment.close()
            }
        }
    }
    // Back is handled here and never reaches the view model.
    val onEvent: (Any) -> Unit = { event -> if (event == DescriptionBack) fragment.close() else viewModel.onEvent(event) }
    Column(Modifier.fillMaxWidth()) {
        SwitchableContent(onEvent, MaterialTheme.colorScheme.primary.value.toLong(), state, 1).invoke(currentComposer, 0)
        // The field shows state.text, so typed text appears only after the view model handles
        // OnTextChanged and emits new state.
        OutlinedTextField(state.text, { onEvent(OnTextChanged(it)) }, Modifier.fillMaxWidth().padding(24.dp),
            placeholder = MapDescriptionComposables.placeholder)
    }
}
