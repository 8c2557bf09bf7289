/*
 * Hosts the notification screen as a Compose view that renders NotificationScene with this
 * fragment's view model.
 */
package app.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.sheet2.ScreenName
import app.compose.composeView

@ScreenName("NotificationFragment")
class NotificationFragment : PreferencesLock() {
    /**
     * Created lazily on first access, scoped to this fragment and kept across configuration
     * changes.
     */
    private val viewModel: NotificationsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeView { NotificationScene(viewModel) }
    }
}
