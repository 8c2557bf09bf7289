/*
 * Provides one radio-group listener for both sensitivity fragments, where resource picks the
 * fragment and binding type to cast to.
 */
package ui.sensitivity

import android.widget.RadioGroup
import app.binding.ChoiceFormBinding
import app.binding.ChoiceSheetBinding
import app.sheet2.BaseFragment

// Enables the fragment's next button once any option has been chosen.
class RadioCheckListener(
    private val overrideBaseFragment: BaseFragment,
    private val resource: Int
) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        // Resource 0 means AskSensitivityBlueFragment with ChoiceSheetBinding, and any other value
        // means AskSensitivityFragment with ChoiceFormBinding; a mismatch throws
        // ClassCastException. checkedId is ignored, and the button is never disabled again.
        when (resource) {
            0 -> {
                val fragment = overrideBaseFragment as AskSensitivityBlueFragment
                val mBinding = fragment.binding as ChoiceSheetBinding
                mBinding.submitButton.isEnabled = true
            }
            else -> {
                val fragment = overrideBaseFragment as AskSensitivityFragment
                val mBinding = fragment.binding as ChoiceFormBinding
                mBinding.submitButton.isEnabled = true
            }
        }


    }

}
