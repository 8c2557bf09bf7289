/*
 * Implements the same flow as AskSensitivityBlueFragment with a ChoiceFormBinding layout on a
 * SensitivityBaseFragment base. The params are read once into the view model, and the submit
 * button is enabled by the first radio choice. NextClick actions from the view model decide where
 * to go next.
 */
package ui.sensitivity

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.binding.ChoiceFormBinding
import app.sheet2.FragmentFactory
import app.sheet2.ScreenName
import app.ui.util.setOnDebouncedClickListener

@ScreenName("AskSensitivityFragment")
class AskSensitivityFragment : SensitivityBaseFragment<ChoiceFormBinding>() {
    companion object {
        const val REQUEST_CODE = 0
    }

    private val viewModel by viewModels<AskSensitivityViewModel>()

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ChoiceFormBinding {
        return ChoiceFormBinding.inflate(inflater, parent, false )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments?.getParcelable<Parcelable>("OBJECT") as? AskSensitivityParams ?: AskSensitivityParams();
        with(viewModel) {
            if (params == null) {
                params = args
            }
        }
        arguments?.clear()
        binding.apply {
            submitButton.setOnDebouncedClickListener { viewModel.sendAction(TransitionToNextScreen) }
            // Code 1 sends RadioCheckListener into its else branch, which casts to
            // AskSensitivityFragment and ChoiceFormBinding.
            options.setOnCheckedChangeListener(RadioCheckListener(this@AskSensitivityFragment, 1))



        }
        // asLiveData observed with viewLifecycleOwner handles NextClick values only while the view
        // exists and stops when it is destroyed.
        viewModel.actions.asLiveData().observe(viewLifecycleOwner) {
            handleAction(it)
        }
    }




    /**
     * The premium flow replaces this screen in the parent manager; otherwise the form closes.
     */
    private fun handleAction(action: NextClick) = when {
         action.isPremiumFlow -> getActivityFragment().replaceFragment(
            FragmentFactory.createPremiumFragment(), parentFragmentManager
        )
        else -> closeFragment()
    }
}
