/*
 * Hosts the map privacy editor in a fragment whose view is a Compose view drawing
 * EditMapPrivacyScreen with the fragment's own view model.
 */
package app.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.sheet2.ScreenName
import app.util.createComposeView

@ScreenName(name = "EditMapPrivacyFragment")
class EditMapPrivacyFragment : HiltBaseFragment() {

    /**
     * Scoped to this fragment by viewModels().
     */
    private val viewModel: EditMapPrivacyViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        return createComposeView(this) {
            EditMapPrivacyScreen(viewModel)
        }
    }
}
