/*
 * Shows the feedback sheet as a fragment whose view is a Compose tree hosting FeedbackScene, wired
 * to this fragment's navigation controller and the entry point it obtains.
 */
package feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.sheet2.ScreenName
import app.util.createComposeView

@ScreenName("UserFeedbackDialog")
class FeedbackDialog : BaseHiltFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView(this) {
        FeedbackScene(findNavController(), getEntryPoint())
    }
}
