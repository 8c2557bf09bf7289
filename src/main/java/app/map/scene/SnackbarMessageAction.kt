/*
 * Performs a message action for one of several owner types, picked by kind. Kind 0, kind 1 and any
 * other value show a snackbar with the resource text, while kind 2 returns the provider's message
 * instead of showing it.
 */
package app.map.scene

import app.syrarix.NewStepsInsightFragment
import app.place.PlaceProfileFragment
import app.sheet2.BaseBindingFragment
import app.ui.dialog.TextItem
import app.ui.dialog.TextOnlyItem
import app.ui.snackbar.SnackbarUtils
import app.util3.ProviderHolder
import com.steps.app.steps.R

class SnackbarMessageAction(
    private val owner: Any,
    private val messageResId: Int,
    private val kind: Int,
) : Function0<Any?> {

    /**
     * The message defaults to the one-step tooltip.
     */
    constructor(owner: BaseBindingFragment<*>, kind: Int) : this(owner, R.string.tooltip_onestep, kind)

    /**
     * Owner must match the type for its kind, or the cast throws ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> with(owner as OneStepMapFragment) {
            val item = TextOnlyItem(getString(messageResId), TextOnlyItem.defaultRect)
            SnackbarUtils.show(item, binding!!.clMain)
        }

        1 -> with(owner as PlaceProfileFragment) {
            val item = TextItem(getString(messageResId), TextOnlyItem.defaultRect, 2)
            // This snackbar is anchored on the root view, unlike kind 0, which uses clMain.
            SnackbarUtils.show(item, binding!!.root)
        }

        2 -> (owner as ProviderHolder).provider.getMessage(messageResId)

        else -> with(owner as NewStepsInsightFragment) {
            val item = TextOnlyItem(getString(messageResId), TextOnlyItem.defaultRect)
            SnackbarUtils.show(item, binding!!.root)
        }
    }
}
