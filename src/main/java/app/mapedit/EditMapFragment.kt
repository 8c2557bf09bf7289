/*
 * Hosts the map edit screen, whose view is Compose content driven by EditMapViewModel. Results
 * from other screens arrive through fragment result listeners: each request key gets an
 * EditMapResultListener whose kind number decides how the bundle becomes a view model call. Failed
 * updates come back as actions collected for the view's lifecycle.
 */
package app.mapedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import app.flow.launchCollect
import app.permission.MediaPermissionPrompt
import app.sheet2.ScreenName
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@ScreenName(name = "EditMapFragment")
class EditMapFragment : HiltFragment() {

    val viewModel: EditMapViewModel by viewModels()

    val mediaPermissionPrompt = MediaPermissionPrompt()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return content {
            ComposeContent(viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The kind numbers 0 to 4 must match the branches in EditMapResultListener. Setting a
        // listener for a key replaces any earlier listener for that key.
        setFragmentResultListener("new_map_welcome_result", EditMapResultListener(this, 0))
        setFragmentResultListener("new_map_name", EditMapResultListener(this, 1))
        setFragmentResultListener("new_map_desc_result", EditMapResultListener(this, 2))
        setFragmentResultListener("new_map_privacy_result", EditMapResultListener(this, 3))
        setFragmentResultListener("gallery_result", EditMapResultListener(this, 4))
        // A failed map update (ErrorUpdateMap) shows its message.
        viewModel.actions.launchCollect(viewLifecycleOwner) { showError(message = it.message) }
    }
}
