/*
 * Shows a bottom sheet whose whole content is a Compose view built from ComposeContentLambda with
 * this dialog and kind 15. The view model field starts null, and ManageSubscriptionAction skips
 * opening subscriptions while it is unset, so assign it before the sheet's actions run.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.composableLambdaInstance
import util.CursorUtil
import app.map2.MapSheetCallback2
import app.onboarding.ComposeContentLambda
import app.sheet2.BaseBottomSheetDialogFragment
import app.sheet2.ScreenName

@ScreenName(name = "ManageSubscriptionDialog")
class ManageSubscriptionDialog : BaseBottomSheetDialogFragment() {

    var viewModel: MapSheetCallback2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dialogContainerThunk = ComposeContentLambda(this, 15)
        return CursorUtil.createComposeView(
            this,
            composableLambdaInstance(-1069047806, true, dialogContainerThunk)
        )
    }
}
