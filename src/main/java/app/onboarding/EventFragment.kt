package app.onboarding

import V0.c_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData

/**
 * The edit-profile screen that the user slider opens on one's own profile (UserSliderDialog): the
 * name and bio that its view model loads from the stored user.
 */
class EventFragment : Fragment() {
    private val viewModel: EditProfileViewModel by viewModels()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = c_2.y(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.asLiveData().observe(viewLifecycleOwner) { state ->
            (view as TextView).text = listOf(state.fullName, state.bio).filter { it.isNotEmpty() }.joinToString("\n")
        }
    }
}
