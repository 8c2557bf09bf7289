/*
 * Shows NewPlacesVettedDialogScene as Compose content inside a transparent dialog theme. When the
 * view is created, it installs DismissListener with kind 0, so dismissing the dialog removes this
 * fragment from its parent manager.
 */
package app.rating.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.sheet2.ScreenName
import app.ui.compose.setComposeContent
import com.steps.app.steps.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@ScreenName(name = "NewPlacesVettedDialogFragment")
class NewPlacesVettedDialogFragment() : DialogFragment() {

    override fun getTheme(): Int {
        return R.style.AppTheme_FullTransparent_Dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return setComposeContent {
            NewPlacesVettedDialogScene()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog is null when the fragment is not shown as a dialog, and then no listener is set;
        // otherwise this replaces the dialog's current dismiss listener.
        dialog?.setOnDismissListener(DismissListener(this, 0))
    }
}
