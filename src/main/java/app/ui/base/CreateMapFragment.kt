/*
 * Hosts the map-creation screen, where a Compose view draws createMapScene from the shared view
 * model. Once the view exists, each result the view model sends through actions goes to a
 * ScreenEventHandler. Each resume also starts logging the view model's events.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.sheet2.ScreenName
import app.alrevia.observe
import app.compose.composeView
import app.forgotpassword.ScreenEventHandler
import kotlinx.coroutines.launch

@ScreenName("CreateMapFragment")
class CreateMapFragment : InjectableFragment() {

    private val viewModel by viewModels<CreateMapViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeView {
            createMapScene(viewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs in the view model's scope, so it outlives the fragment's view, and every resume
        // launches another coroutine.
        viewModel.viewModelScope.launch {
            viewModel.events.log()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view's lifecycle rather than the fragment's.
        viewModel.actions.observe(viewLifecycleOwner, ::handleCreateMapAction)
    }

    /** How the creation ended (ScreenEventHandler kind 5): a new map closes the screen with it. */
    private suspend fun handleCreateMapAction(result: CreateMapResult) = ScreenEventHandler(this, 5).emit(result)
}
