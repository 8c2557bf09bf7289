/*
 * Fragment whose view is a compose view hosting SceneContent, with the fragment itself passed in
 * as the scene's host.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.compose.composeView
import app.sheet2.ScreenName

@ScreenName(name = "OnboardingV3Fragment")
class OnboardingV3Fragment : BaseOnboardingFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns a new compose view on each onCreateView call.
        return composeView {
            SceneContent(this@OnboardingV3Fragment)
        }
    }
}
