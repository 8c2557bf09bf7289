/*
 * Hosts the invite sheet as a Compose view. Clicks go to the view model's onEvent, and its actions
 * flow comes back through handleAction, which starts the contacts permission request or dismisses
 * the sheet. The view model is scoped to the fragment through viewModels(), and the permission
 * coroutine reaches it through this dialog.
 */
package invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.sheet2.ScreenName
import app.compose.composeView
import app.ui.map.EventDispatchFunction
import kotlinx.coroutines.launch

@ScreenName(name = "InviteFriendsBottomSheetDialog")
class InviteFriendsBottomSheetDialog : BaseBottomSheetDialog() {
    override fun shouldExpandFully(): Boolean {
        return true
    }
    val viewModel: InviteFriendsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        BottomSheetContent(EventDispatchFunction(viewModel::onEvent)).invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner delivers actions only while the view is alive, and
        // observation stops when the view is destroyed.
        viewModel.actions.asLiveData().observe(viewLifecycleOwner, ::handleAction)
    }

    /** Invite asks for the contacts, Maybe later closes the sheet. */
    private fun handleAction(action: ViewAction) {
        when (action) {
            // This is launched in the fragment's lifecycleScope, so the request is cancelled if
            // the fragment is destroyed while it waits for the answer.
            RequestContactsPermission -> lifecycleScope.launch { ContactsPermissionCoroutine(this@InviteFriendsBottomSheetDialog)(this) }
            CreationKeys -> dismiss()
            // The next screen, the invite by contacts (app.invite.InviteFriendsByContactsFragment), is out of the build.
            is OpenNextScreen -> Unit
        }
    }
}
