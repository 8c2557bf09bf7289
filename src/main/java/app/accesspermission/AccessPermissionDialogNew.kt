/*
 * Shows a permission prompt in a balloon-styled dialog whose title and message come from the
 * AccessPermissionData in its arguments. Each button ends by passing the parent fragment manager's
 * b0 a Bundle with a Boolean under ACCESS_PERMISSION_RESULT, along with the key
 * ACCESS_PERMISSION_REQUEST. The later button sends false at once. The allow button checks or
 * requests the permission through ScreenHolder and sends whether it was granted.
 */
package app.accesspermission

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.b0
import app.binding.AccessPermissionBinding
import app.permission.CameraOrNotificationPermission
import app.permission.PermissionResult
import app.sheet2.ScreenName
import app.ui.util.setOnDebouncedClickListener
import app.permission.PermissionCallback as ResultListener
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import permissions.ScreenHolder
import com.steps.app.steps.R

@ScreenName(name = "AccessPermissionDialogNew")
class AccessPermissionDialogNew :
    BalloonPopupWindow<AccessPermissionBinding>() {

    @JvmField
    val permissionHelper = CameraOrNotificationPermission(1)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AccessPermissionBinding {
        return AccessPermissionBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.BalloonDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The window only exists once the dialog has started, so the dimming behind it is
            // cleared here.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the data is missing or of the wrong type, the dialog is dismissed and the method
        // returns before any text or click listener is set.
        val data =
            requireArguments().getParcelable<Parcelable>("ACCESS_PERMISSION_DATA") as? AccessPermissionData ?: run {
                dismiss()
                return
            }

        binding.tvTitle.setText(data.title)
        binding.tvMessage.setText(data.message)

        binding.tvMaybeLater.setOnDebouncedClickListener {
            dismiss()

            parentFragmentManager.b0(
                bundleOf("ACCESS_PERMISSION_RESULT" to false),
                "ACCESS_PERMISSION_REQUEST"
            )
        }

        binding.btnAllow.setOnDebouncedClickListener {

            // Solicito el permiso
            val permissionCallback = ResultListener { result ->

                binding.btnAllow.isEnabled = false

                // En el caso de que el permiso acepto entonces lo indentifico de lo contrario no
                val isAllowed = result == PermissionResult.ALREADY_GRANTED || result == PermissionResult.GRANTED

                parentFragmentManager.b0(
                    bundleOf("ACCESS_PERMISSION_RESULT" to isAllowed),
                    "ACCESS_PERMISSION_REQUEST"
                )
            }
            val context = requireContext()
            // When the permission is already held, the callback runs synchronously, so its b0 call
            // happens before the button below turns into a spinner. Otherwise ScreenHolder gets
            // this fragment and the callback and reports the result later.
            if (ScreenHolder.hasPermission(context, data.permission)) {
                permissionCallback.onResult(PermissionResult.ALREADY_GRANTED)
            } else {
                ScreenHolder.requestPermission(this, data.permission, permissionCallback)
            }

            binding.tvMaybeLater.isVisible = false

            // Aqui cargo la img y el loading al btn para poder dar el feedback que lo estoy cargando
            val progress = CircularProgressIndicatorSpec(requireContext(), null, 0, R.style.BalloonProgressIndicatorStyle)

            // Disabling the button blocks a second request while one is pending. Clearing the text
            // leaves the indeterminate circular drawable as the button's only content.
            binding.btnAllow.apply {
                isEnabled = false
                text = ""
                icon = IndeterminateDrawable.createCircularDrawable(binding.btnAllow.context, progress)
            }
        }

    }

}
