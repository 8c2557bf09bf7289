/*
 * Hosts the user more-options screen as a fragment whose view is a Compose view built by
 * CursorUtil.createComposeView from a ComposeContentLambda.
 */
package app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.composableLambdaInstance
import app.onboarding.ComposeContentLambda
import app.sheet2.ScreenName
import util.CursorUtil

/**
 * Dialog for user more options.
 */
@ScreenName(name = "UserMoreOptionsDialog")
class UserMoreOptionsDialog : HiltScreenFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The value 3 goes to ComposeContentLambda here, where ConfirmActionDialog passes 2 to the
        // same class.
        val content = ComposeContentLambda(this, 3)
        return CursorUtil.createComposeView(this, composableLambdaInstance(-886571624, true, content))
    }
}
