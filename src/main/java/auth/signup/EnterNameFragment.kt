/*
 * Fragment that shows the enter-name screen in Compose and gives that screen its SignUpViewModel
 * and optional back-press navigator. From onViewCreated it collects the view model's events
 * against the view lifecycle, so collection ends with the view, and hands each event to a
 * ScreenEventHandler.
 */
package auth.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.sheet2.ScreenName
import app.mainscreen.BackPressedDelegate
import app.compose.composeView
import app.forgotpassword.ScreenEventHandler
import app.ui.collectWithLifecycle

@ScreenName(name = "EnterNameFragment")
class EnterNameFragment : InjectableFragmentE() {

    /**
     * Set by callers. Whatever it holds when the screen composes is passed to EnterNameScreen,
     * including null.
     */
    var navigator: BackPressedDelegate? = null
    private val viewModel: SignUpViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = composeView {
        Scene {
            EnterNameScreen(
                viewModel, navigator
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.events().collectWithLifecycle(viewLifecycleOwner) {
            // A fresh handler is built for every event, bound to this fragment.
            ScreenEventHandler(this, 2).emit(it)
        }
    }
}
