/*
 * Shows a bottom sheet whose whole view is a Compose view built around a composable lambda. Its
 * public leaveListener is called by DismissAction, for any kind other than 0, before the sheet is
 * dismissed.
 */
package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.map2.MultiTypeFunctions
import app.onboarding.ComposeContentLambda
import app.sheet2.BaseBottomSheetDialogFragment
import app.sheet2.ScreenName
import androidx.compose.runtime.internal.composableLambdaInstance
import util.CursorUtil

@ScreenName(name = "LeaveMapConfirmDialog")
class LeaveMapConfirmDialog : BaseBottomSheetDialogFragment() {
    /**
     * Can be replaced by the host before the dialog is shown; DismissAction reads it when a leave
     * is confirmed.
     */
    var leaveListener: LeaveMapListener = MultiTypeFunctions(9)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val screenMethodInjector = ComposeContentLambda(this, 4)
        val content = composableLambdaInstance(
            -1247056006,
            true,
            screenMethodInjector
        )

        return CursorUtil.createComposeView(this, content)
    }
}
