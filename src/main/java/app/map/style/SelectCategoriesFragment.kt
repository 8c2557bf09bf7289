package app.map.style

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.sheet2.ScreenName
import app.ui.compose.setComposeContent as createComposeView
import androidx.compose.runtime.collectAsState

@ScreenName("SelectCategoriesFragment")
class SelectCategoriesFragment : CreationKeys() {
    /**
     * Fragment-scoped, so selection state survives configuration changes.
     */
    val viewModel: CategoriesViewModel by viewModels()

    private val adapter by lazy { CategoryAdapter(CategoryCheckedListener(this)) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Compose UI. State is read through a lambda on each call, and events go straight to
        // onEvent.
        return createComposeView {
            CategoriesScreen(
                {
                    viewModel.stateFlow.collectAsState().value
                },
                {
                    viewModel.onEvent(it)
                }
            )
        }
    }
}
