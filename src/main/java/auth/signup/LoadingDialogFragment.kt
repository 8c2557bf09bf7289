/*
 * Shows a full-screen loading dialog that plays an animation asset, with a text label shown only
 * when the "BOOLEAN" argument is true.
 */
package auth.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.LottieTextBinding
import app.sheet2.ScreenName
import com.steps.app.steps.R

@ScreenName("LoadingDialogFragment")
class LoadingDialogFragment :
    InjectableGenericFragment<LottieTextBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LottieTextBinding {
        return LottieTextBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL with the FullPageDialog theme has to be set here in onCreate, before the
        // dialog is built, or the style is ignored.
        setStyle(STYLE_NORMAL, R.style.FullPageDialog)
    }

    override fun onStart() {
        super.onStart()
        // Sizing waits for onStart, when the dialog and its window exist; with no dialog, nothing
        // is resized.
        val window = dialog?.window
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle or key reads as false and hides the label.
        binding!!.labelView.isVisible = arguments?.getBoolean("BOOLEAN", false) == true
        binding!!.animationView.setAnimation("signup_loading_animation.json")
    }
}
