package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import app.compose.composeView
import app.util4.StatusScreen
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The edit-profile screen that the user slider opens on one's own profile (UserSliderDialog): the
 * name and bio that its view model loads from the stored user, shown in StatusScreen, whose events
 * go to the view model; it closes when the view model says so.
 */
class EventFragment : Fragment(), GeneratedComponentManager<Any> {
    private val viewModel: EditProfileViewModel by viewModels()

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = composeView {
        val state by viewModel.state.collectAsState()
        StatusScreen(state, viewModel::onEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.actions.asLiveData().observe(viewLifecycleOwner) { if (it == CloseEvent) parentFragmentManager.popBackStack() }
    }
}
