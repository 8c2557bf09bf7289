/*
 * Presents the same Compose location sheet as ChoiceDialogFragment, but with different button
 * labels and the Boolean swapped. The first button, labelled select_location, reports false, and
 * the second, labelled manageInstance, reports true. Each then calls dismiss(). Cancelling the
 * sheet reports false.
 */
package app.accesspermission

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.res.stringResource
import app.permission.AllowClickListener
import app.sheet2.BaseBottomSheetDialogFragment
import app.ui.compose.setComposeContent as composeContent
import com.steps.app.steps.R

class ChoiceDialogFragmentAlt : BaseBottomSheetDialogFragment() {

    /**
     * This may stay null, in which case the buttons only dismiss the sheet.
     */
    @JvmField
    var callback: AllowClickListener? = null

    /**
     * Reached on a back press or a tap outside the sheet, not from the buttons' dismiss() calls,
     * so each path reports a single value.
     */
    override fun onCancel(dialog: DialogInterface) {
        callback?.onAllowClick(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeContent {
        CookTheme {

            DialogWithMessageComposable(
                title = stringResource(R.string.how_to_select_location),
                message = stringResource(R.string.use_the_location_on_the_map_to_help_us_locate_your_pet),
                ellipsize = false,
                firstInputText = stringResource(R.string.select_location),
                secondInputText = stringResource(R.string.manageInstance),
                secondInputAction = {
                    callback?.onAllowClick(true)
                    dismiss()
                },
                firstInputAction = {
                    callback?.onAllowClick(false)
                    dismiss()
                },
                showCloseIcon = false,
                singleLineTitle = false,
                outlinedInputButton = false,
                outlinedButton = true
            )
        }
    }

}
