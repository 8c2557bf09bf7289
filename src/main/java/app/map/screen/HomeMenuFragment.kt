/*
 * Hosts the home menu as a Compose scene inside a fragment. Once the view exists, it observes the
 * activity-scoped MainViewModel's leave-app requests and slides each requested fragment in from
 * right to left.
 */
package app.map.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.compose.composeView
import app.dispatch2.ObserverHolder
import app.mainscreen.MainViewModel
import app.sheet2.BaseFragment
import app.sheet2.ScreenName
import app.util5.AppUtils
import app.sheet2.FragmentAnimation as SlideDirection

@ScreenName(name = "HomeMenuFragment")
class HomeMenuFragment : HomeMenuBaseFragment() {

    /**
     * Scoped to the host activity, so requests posted by other screens of that activity reach this
     * fragment.
     */
    val viewModel by activityViewModels<MainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeView {
            HomeMenuScene()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so observation ends when the view is destroyed, not when
        // the fragment is.
        viewModel.leaveAppRequest.observe(
            viewLifecycleOwner,
            ObserverHolder(0) { screen: BaseFragment -> navigateWithSlide(this, screen) }
        )

        AppUtils.listenFragmentResult(this, "SETTINGS_REQUEST") { _, result ->

        }
    }

    companion object {
        @JvmStatic
        fun navigateWithSlide(
            from: HomeMenuFragment,
            to: BaseFragment
        ) {
            // Uses this fragment's parentFragmentManager, so the new screen replaces it within the
            // same container hierarchy.
            from.activityFragment.replaceFragment(
                to,
                from.parentFragmentManager,
                SlideDirection.RIGHT_TO_LEFT
            )
        }
    }
}
