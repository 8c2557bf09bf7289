/*
 * Hosts the Compose map preview screen of onboarding and lets that screen swap in another
 * fragment.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sheet2.BaseFragment
import app.sheet2.ScreenName
import app.compose.composeView

@ScreenName(name = "OnboardingV3MapPreviewFragment")
class OnboardingV3MapPreviewFragment :
  OnboardingBaseFragment() {

  companion object {
    fun showDialog(
      parentFragment: OnboardingV3MapPreviewFragment,
      fragmentToReplace: BaseFragment
    ) {
      // The replacement goes through the parent's parentFragmentManager, not its child manager.
      parentFragment.activityFragment.replaceFragment(
        fragment = fragmentToReplace,
        fragmentManager = parentFragment.parentFragmentManager
      )
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = composeView {
    // The fragment itself is passed so the screen can navigate and reach fragment state.
    OnboardingV3MapPreviewScreen(fragment = this)
  }
}
