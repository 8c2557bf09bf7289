/*
 * A full-screen bottom sheet dialog whose content is a Compose view. CursorUtil.createComposeView
 * builds it from ComposeContentLambda bound to this dialog. DialogActionHandler builds the actions
 * that dismiss the dialog or post its result.
 */
package app.mainscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.composableLambdaInstance
import util.CursorUtil
import app.onboarding.ComposeContentLambda
import app.sheet2.ScreenName

@ScreenName(name = "LeaveAppDialogFragment")
class LeaveAppDialog : BaseBottomSheetDialog() {

    override fun isFullScreen(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = CursorUtil.createComposeView(this, composableLambdaInstance(-48545122, true, ComposeContentLambda(this, 1)))
}
