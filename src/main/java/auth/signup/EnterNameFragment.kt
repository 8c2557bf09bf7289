package auth.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.sheet2.BaseFragment
import app.sheet2.ScreenName
import app.mainscreen.BackPressedDelegate
import util.collectWithLifeCycle
import util.compose

@ScreenName(name = "EnterNameFragment")
class EnterNameFragment : BaseFragment() {

    var navigator: BackPressedDelegate? = null
    private val viewModel: SignUpViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = compose {
        Scene {
            EnterNameScreen(
                viewModel, navigator
            )
        }
    }

    /**
     * Events are collected with the view's lifecycle owner, which can end before the fragment's
     * own lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.events().collectWithLifeCycle(viewLifecycleOwner) {
            // The event value is never inspected, so every emission leads to the same call.
            lifecycleChecker { it.onOpenUserNetwork() }
        }
    }
}
