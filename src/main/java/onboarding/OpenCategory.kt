/*
 * Event sent by loadMapInvite when sign-up data has no map.
 */
package onboarding

import com.steps.app.steps.v3.ui.model.ScreenStack

data class OpenCategory(
  val screenStack : ScreenStack,
  val signUpData: SignUpData?
) : OnboardingEvent()
