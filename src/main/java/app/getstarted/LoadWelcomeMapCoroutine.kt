/*
 * Reports a walkthrough event with the display mode and whether the signup preview carries a
 * non-empty map invite; a missing preview or map counts as false.
 */
package app.getstarted

import com.steps.app.steps.v3.ui.model.map.MapInvite
import com.steps.app.steps.v3.ui.model.preview.WelcomePreview

class LoadWelcomeMapCoroutine(
    val viewModel: OnboardingViewModel,
    val displayMode: Int
) {
    suspend fun run() {
        val welcomePreview: WelcomePreview? = viewModel.signupData.preview
        val mapInvite: MapInvite? = welcomePreview?.map
        viewModel.onboardingEvents.trackWalkthrough(mapInvite != null && !mapInvite.isEmpty(), displayMode)
    }
}
