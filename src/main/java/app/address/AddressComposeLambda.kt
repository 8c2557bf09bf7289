/*
 * Acts as a two-argument callable. On invoke it hands its two stored actions, the composer
 * argument and the stored flags to one of four composable functions, picked by kind; the changed
 * argument is ignored.
 */
package app.address

import app.accesspermission.DialogChoiceAction
import app.accesspermission.DialogChoiceActionAlt
import category.EditCategoryViewModel
import feature.FeatureUtils
import app.ui.util.ViewHelpers
import u0.o_2
import ui.ErrorMapper
import androidx.compose.runtime.updateChangedFlags

class AddressComposeLambda(
        val firstAction: () -> Unit,
        val secondAction: () -> Unit,
        val flags: Int,
        val kind: Int
) : (o_2, Int) -> Unit {
    override fun invoke(composer: o_2, changed: Int) {
        when (kind) {
            // Every branch sets the lowest bit of flags and passes it through updateChangedFlags.
            // Kind 2 and any other kind also cast both actions, so a mismatched action type throws
            // ClassCastException.
            0 -> EditCategoryViewModel.AddressOptions(firstAction, secondAction, composer, updateChangedFlags(flags or 1))
            1 -> ViewHelpers.Confirmation(firstAction, secondAction, composer, updateChangedFlags(flags or 1))
            2 -> FeatureUtils.PermissionPrompt(firstAction as DialogChoiceAction, secondAction as DialogChoiceAction, composer, updateChangedFlags(flags or 1))
            else -> ErrorMapper.PermissionPrompt(firstAction as DialogChoiceActionAlt, secondAction as DialogChoiceActionAlt, composer, updateChangedFlags(flags or 1))
        }
    }
}
