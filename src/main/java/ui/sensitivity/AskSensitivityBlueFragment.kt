/*
 * Shows a sheet with options and a submit button. It reads AskSensitivityParams from the arguments
 * and stores them once in a shared view model. RadioCheckListener with code 0 enables submit after
 * a choice. Submit sends TransitionToNextScreen, and the view model answers with NextClick
 * actions. Those either open the premium screen or close this sheet.
 */
package ui.sensitivity

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.binding.ChoiceSheetBinding
import app.sheet2.FragmentFactory
import app.sheet2.ScreenName
import app.ui.util.setOnDebouncedClickListener
import util.CursorUtil

@ScreenName("AskSensitivityBlueFragment")
class AskSensitivityBlueFragment : AdminMenuItem<ChoiceSheetBinding>() {

    companion object {
        const val REQUEST_CODE = 0
    }

    private val viewModel by viewModels<AskSensitivityViewModel>()
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ChoiceSheetBinding {
        return ChoiceSheetBinding.inflate(inflater, parent, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CursorUtil.setFlag(this, false)
        // A missing or wrongly typed OBJECT argument falls back to default params: not premium, no
        // map id.
        val args = arguments?.getParcelable<Parcelable>("OBJECT") as? AskSensitivityParams ?: AskSensitivityParams();
        with(viewModel) {
            // Params are set only while the view model has none, so a view model kept across
            // recreation keeps its earlier params.
            if (params == null) {
                params = args
            }
        }
        arguments?.clear()
        binding.apply {
            submitButton.setOnDebouncedClickListener { viewModel.sendAction(TransitionToNextScreen) }
            // Code 0 makes the listener cast to AskSensitivityBlueFragment and ChoiceSheetBinding.
            options.setOnCheckedChangeListener(RadioCheckListener(this@AskSensitivityBlueFragment, 0))



        }
        viewModel.actions.asLiveData().observe(viewLifecycleOwner) {
            handleAction(it)
        }
    }

    /** As in AskSensitivityFragment: the premium flow goes on to the premium screen, else the sheet closes. */
    private fun handleAction(action: NextClick) = when {
        action.isPremiumFlow -> getActivityFragment().replaceFragment(
            FragmentFactory.createPremiumFragment(), parentFragmentManager
        )
        else -> closeFragment()
    }
}
