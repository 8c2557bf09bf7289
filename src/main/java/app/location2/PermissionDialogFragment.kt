/*
 * Shows a popup card asking the user to allow fine location access, built on a CardActionBinding
 * and hosted in a dialog window. onCreate sets a no-title dialog style, onStart turns off dimming
 * behind the window, and onResume sizes the window to the screen width minus 24dp on each side.
 * onViewCreated fills in the title and subtitle text, wires "allow" to the permission request and
 * "later" to dismissal, and starts a flush of permission analytics events.
 */
package app.location2

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.analytics2.AnalyticsFlusher
import app.binding.CardActionBinding
import app.interop.getScreenBounds
import app.permission.ForegroundLocationPermission
import app.sheet2.ScreenName
import app.ui.util.setOnDebouncedClickListener
import app.util.intDpToPx
import com.steps.app.steps.R
import kotlinx.coroutines.launch

@ScreenName(name = "PermissionAccessPopup")
class PermissionDialogFragment : HiltFragmentBaseGeneric<CardActionBinding>() {

    /**
     * Both lateinit fields must be assigned before onViewCreated's click handler or coroutine
     * touches them, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var locationPermission: ForegroundLocationPermission
    lateinit var permissionEvents: AnalyticsFlusher

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CardActionBinding =
        CardActionBinding.inflate(inflater, container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style is set here in onCreate because it has to be in place before the dialog
        // is created.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_DialogMarginFragment)
    }

    override fun onResume() {
        super.onResume()
        // If there is no dialog or window, nothing is resized.
        dialog?.window?.run {
            val sidePadding = 24.intDpToPx()
            // If 24dp converts to 72px on a 1080px-wide screen, the width becomes 1080 - 72 - 72 =
            // 936px.
            val requestedWidth = requireContext().getScreenBounds().width() - sidePadding - sidePadding
            attributes = attributes.apply {
                width = requestedWidth
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // This runs on every start, so the content behind the popup always stays undimmed.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.subtitleView.text = getString(R.string.permission_request_description)
        binding!!.titleView.text = getString(R.string.permission_request_popup_title)
        binding!!.btnAllow.setOnDebouncedClickListener {
            // The callback is empty, so this screen ignores the result of the request.
            locationPermission.requestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) {
            }
        }
        binding!!.btnLater.setOnDebouncedClickListener {
            dismiss()
        }
        // The flush runs in the fragment's lifecycleScope, so it is cancelled if that lifecycle is
        // destroyed first.
        lifecycleScope.launch {
            permissionEvents.flushOnDispatcher()
        }
    }
}
