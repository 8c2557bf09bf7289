/*
 * Shows a card-style permission dialog whose title and description come from string resource IDs
 * in its arguments. The allow button hands control to PermissionPopupAction kind 0, which requests
 * the permission held in the permission field and resolves through permissionCheckCoroutine; the
 * later button dismisses. The window loses its dim in onStart and is sized to the screen width
 * minus side margins in onResume, and for the location type an analytics collector also runs in
 * the lifecycle scope.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager.LayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.analytics2.AnalyticsFlusher
import app.ui.dialog.PermissionEventsCollector
import app.binding.CardActionBinding
import app.interop.SharedHelpers
import app.sheet2.ScreenName
import app.ui.util.ViewHelpers
import app.util.AppUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ScreenName(
    name = "PermissionAccessPopup"
)
public class PermissionAccessPopup : AuthMethod<CardActionBinding>() {

    /**
     * This is the permission requested when the allow button is pressed, and
     * permissionCheckCoroutine reads it at request time, so any change must come before the click.
     */
    public var permission: String = "android.permission.READ_EXTERNAL_STORAGE"

    /**
     * Must be assigned before onViewCreated runs with the location type, or the read inside the
     * launched coroutine throws UninitializedPropertyAccessException.
     */
    public lateinit var permissionEvents: AnalyticsFlusher

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        val inflate = CardActionBinding.inflate(inflater, container)
        return inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        this.setStyle(1, 2131952501)
    }

    override fun onStart() {

        super.onStart()
        val dialog: Dialog? = this.getDialog()
        if (dialog != null) {
            val window: Window? = dialog.getWindow()
            if (window != null) {
                // FLAG_DIM_BEHIND
                val dimBehindFlag: Int = 2
                // Clearing it leaves the content behind the dialog undimmed.
                window.clearFlags(dimBehindFlag)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        val dialog: Dialog? = this.getDialog()
        if (dialog != null) {
            val window: Window? = dialog.getWindow()
            if (window != null) {
                val attrs: LayoutParams = window.getAttributes()
                val horizontalMargin: Int = AppUtils.intDpToPx(24)
                val context: Context = this.requireContext()
                // Example: if intDpToPx(24) gives 72, a 1080-pixel-wide screen yields 1080 - 72 -
                // 72 = 936 pixels of dialog width.
                attrs.width =
                    SharedHelpers.getScreenBounds(context).width() - horizontalMargin - horizontalMargin
                window.setAttributes(attrs)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bindingNotNullCheck: CardActionBinding = binding!!
        // Bundle.getInt returns 0 for a missing key, so these values are null only when the
        // fragment has no arguments at all.
        val title: Int? = arguments?.getInt("TITLE")
        val description: Int? = arguments?.getInt("DESCRIPTION")

        if (title != null) bindingNotNullCheck.titleView.text = getString(title)
        if (description != null) bindingNotNullCheck.subtitleView.text = getString(description)
        val requestPermissionPopupButtonClickListener: PermissionPopupAction =
            PermissionPopupAction(this, 0)
        ViewHelpers.setOnDebouncedClickListener(
            bindingNotNullCheck.btnAllow,
            requestPermissionPopupButtonClickListener
        )
        val cancelClickListener: PermissionPopupAction = PermissionPopupAction(this, 1)
        ViewHelpers.setOnDebouncedClickListener(
            bindingNotNullCheck.btnLater,
            cancelClickListener
        )

        // A missing TYPE becomes an empty string, which never matches, so no collector starts.
        val Type = arguments?.getString("TYPE") ?: ""
        if (Type == "LOCATION_PERMISSION_TYPE") {
            lifecycleScope.launch {
                val events = permissionEvents
                // Runs the collector on the flusher's dispatcher; because it is launched in
                // lifecycleScope, it is cancelled when the fragment's lifecycle is destroyed.
                withContext(events.dispatcher, PermissionEventsCollector(events, null))
            }
        }
    }

}
