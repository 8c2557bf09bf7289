/*
 * Handles a popup item click. Action 0 forwards the click to the owner's view model, and any other
 * action asks the owner to check contacts permission. The popup is dismissed in both cases.
 */
package ui.dialog

import android.view.View
import android.widget.PopupWindow
import app.map2.ActionHandler

internal class PopupItemClickListener(
    private val listener: ActionHandler,
    private val popupWindow: PopupWindow,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                listener.owner.viewModel.onPopupAction()
                popupWindow.dismiss()
            }

            else -> {
                listener.owner.checkContactsPermission()
                popupWindow.dismiss()
            }
        }
    }
}
