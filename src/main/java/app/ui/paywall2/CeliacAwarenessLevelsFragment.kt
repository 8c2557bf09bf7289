/*
 * Compose-hosted screen that builds its view from CeliacAwarenessLevelCompose, bound to a
 * fragment-scoped view model. Once the view exists, it observes the model's action flow as
 * LiveData tied to the view lifecycle.
 */
package app.ui.paywall2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.compose.createComposeView
import app.paywall.PaywallFragment
import app.paywall.PaywallFragment2
import app.paywall.PaywallNextFragment
import app.paywall.PaywallPlansFragment
import app.sheet2.ScreenName
import app.subscribe.SubscribeFragment
import ui.sensitivity.AskSensitivityBlueFragment
import ui.sensitivity.AskSensitivityFragment

@ScreenName("CeliacAwarenessLevelsFragment")
class CeliacAwarenessLevelsFragment : GalleryMode() {

    val viewModel: CeliacAwarenessLevelsViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = createComposeView {
        CeliacAwarenessLevelCompose(viewModel = viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed while the
        // fragment is kept, so handleAction never runs against a dead view.
        viewModel.actions.asLiveData().observe(viewLifecycleOwner, ::handleAction)
    }

    private fun handleAction(action: CeliacAwarenessLevelsViewModel.Action) {
    }

    /**
     * Simple class names of several screens, including this one. One entry is a string literal
     * rather than a class reference, and because simpleName is nullable the list holds String?.
     */
    private val screenTags = arrayListOf(
        PaywallFragment::class.simpleName,
        PaywallNextFragment::class.simpleName,
        PaywallPlansFragment::class.simpleName,
        PaywallFragment2::class.simpleName,
        SubscribeFragment::class.simpleName,
        "SuccessPaymentFragment",
        AskSensitivityFragment::class.simpleName,
        AskSensitivityBlueFragment::class.simpleName,
        CeliacAwarenessLevelsFragment::class.simpleName
    )

}
