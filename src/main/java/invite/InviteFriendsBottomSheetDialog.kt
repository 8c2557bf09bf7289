package invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.sheet2.ScreenName
import app.compose.composeView
import app.ui.map.EventDispatchFunction

@ScreenName(name = "InviteFriendsBottomSheetDialog")
class InviteFriendsBottomSheetDialog : BaseBottomSheetDialog() {
    /**
     * Always true, so the sheet opens fully expanded.
     */
    override fun shouldExpandFully(): Boolean {
        return true
    }
    val viewModel: InviteFriendsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        // Every click in the content goes straight to viewModel.onEvent.
        BottomSheetContent(EventDispatchFunction(viewModel::onEvent)).invoke()
    }
}
