/*
 * Hosts the Compose unlock scene, backed by a CategoryPreferencesViewModel scoped to this
 * fragment. The view model's action stream is observed, and both the scene's callback and the
 * NavigateUp action pop the back stack.
 */
package app.dairyfree

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import app.sheet2.ScreenName
import com.steps.app.steps.v3.ui.scenes.home.diary.UnlockDairyFreeCategoryViewModel
import compose.setComposeContent

@ScreenName("UnlockDairyFreeCategoryFragment")
class UnlockDairyFreeCategoryFragment : BaseComposeFragment() {

    /**
     * The owner is this fragment, so the view model lives and is cleared with it rather than with
     * the activity.
     */
    private val viewModel: CategoryPreferencesViewModel by viewModels(
        ownerProducer = { this@UnlockDairyFreeCategoryFragment },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return setComposeContent { UnlockDairyFreeCategoryScene(viewModel) { findNavController().popBackStack() } }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops action delivery once the view is destroyed, so
        // navigation never runs without a view.
        viewModel.actions().asLiveData().observe(viewLifecycleOwner, this::handleAction)
    }

    private fun handleAction(action: UnlockDairyFreeCategoryViewModel.Action) {
        when (action) {
            is UnlockDairyFreeCategoryViewModel.Action.NavigateUp -> {
                findNavController().popBackStack()
            }
        }
    }
}
