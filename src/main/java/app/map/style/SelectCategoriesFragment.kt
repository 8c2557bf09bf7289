package app.map.style

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.common.AppUtils
import app.repository.ScreenVersion
import app.sheet2.ScreenName
import auth.signup.CreateAccountFragment
import auth.signup.CreateAccountFragment2
import ui.sensitivity.AskSensitivityBlueFragment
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
        // onEvent; the view model's results go to handleResult.
        return createComposeView {
            LaunchedEffect(viewModel) { viewModel.actions.collect(::handleResult) }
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

    /**
     * Continue opens the next sign-up step as the welcome's handlers (ActionLambda kinds 9 and 10)
     * do: a paid map's pricing step (the sensitivity question first when it has its parameters),
     * else the create-account screen of the screen version. Back closes the screen; a load error
     * shows.
     */
    private fun handleResult(result: CategoriesLoadResult) {
        when (result) {
            is ErrorState -> showError(result.error)
            NavigateBack -> closeFragment()
            is ResultState -> activityFragment.navigate(
                when {
                    result.openPricingPage && result.paidStatus.isPaid() && result.mapId != null ->
                        result.sensitivityParams?.let { AskSensitivityBlueFragment().apply { arguments = bundleOf("OBJECT" to it) } }
                            ?: AppUtils.newPricingFragment(result.paywallVersion, result.mapId, true)
                    result.screenVersion == ScreenVersion.A -> CreateAccountFragment().apply { arguments = bundleOf("OBJECT" to result.screenStack) }
                    else -> CreateAccountFragment2().apply { arguments = bundleOf("OBJECT" to result.screenStack) }
                },
                parentFragmentManager
            )
        }
    }
}
