/*
 * Reports true to the popup's listener for kind 0 and false for any other kind, then dismisses the
 * popup.
 */
package app.ui.dialog

import android.view.View

class PopupButtonClickListener(
 val owner: PermissionPopup, val kind: Int):
 View.OnClickListener{

    override fun onClick(view: View?)
    {
        when(this.kind){
        0-> {owner.popupClickListener.onResult(true)
            owner.dismiss()}
        else -> {owner.popupClickListener.onResult(false)
        owner.dismiss()}
    }

        }

}
