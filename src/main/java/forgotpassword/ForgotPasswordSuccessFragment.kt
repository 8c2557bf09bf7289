/*
 * Shows the forgot-password success screen by returning a Compose view from onCreateView instead
 * of inflating a layout. The fragment passes itself to ForgotPasswordSuccessContent, which builds
 * the screen.
 */
package forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sheet2.ScreenName
import app.ui.compose.setComposeContent as composeContent

@ScreenName(name = "ForgotPasswordSuccessFragment")
class ForgotPasswordSuccessFragment : ForgotPasswordBaseFragment() {
    private val viewModel by lazy { vm<ForgotPasswordSuccessViewModel>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return this.composeContent {
            ForgotPasswordSuccessContent(this@ForgotPasswordSuccessFragment)
        }
    }
}
