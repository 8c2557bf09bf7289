/*
 * Shows the delete-review confirmation as a Compose view wrapped in the app theme, handing the
 * fragment itself to ConfirmationDialogContent so the content can act on this dialog.
 */
package app.place

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sheet2.ScreenName
import app.util.createComposeView
import app.accesspermission.CookTheme as AppTheme

@ScreenName(name = "DeleteReviewConfirmationDialog")
class DeleteReviewConfirmationDialog : HiltBaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView(this) {
            AppTheme {
                ConfirmationDialogContent(this@DeleteReviewConfirmationDialog)
            }
        }
    }
}
