/*
 * Shows the map-description editor entirely in Compose. onCreateView returns a compose view in
 * which EditCollectionScreen sits inside the ComposeApp and AppTheme wrappers and is driven by
 * this fragment's view model.
 */
package app.mapdescription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.sheet2.ScreenName
import app.accesspermission.CookTheme as AppTheme
import auth.signup.Scene as ComposeApp
import util.CursorUtil

@ScreenName(name = "EditMapDescriptionFragment")
class EditMapDescriptionFragment : ImageBitmapJob() {

    /**
     * Created lazily by viewModels(), so it is scoped to this fragment and survives configuration
     * changes.
     */
    val viewModel: EditMapDescriptionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return CursorUtil.createComposeView(this) {
            ComposeApp {
                AppTheme {
                    EditCollectionScreen(viewModel)
                }
            }
        }
    }
}
