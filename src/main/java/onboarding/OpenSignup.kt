/*
 * Holds two near-identical signup events. OpenSignup is an OnboardingEvent, while OpenSignUp is a
 * navigation event exposing Java fields.
 */
package onboarding

import app.repository.ScreenVersion
import com.steps.app.steps.v3.ui.model.ScreenStack

data class OpenSignup(
  val screenStack : ScreenStack,
  val screenVersion: ScreenVersion
) : OnboardingEvent()

data class OpenSignUp(
    @JvmField
    val screenStack: ScreenStack,
    @JvmField
    val screenVersion: ScreenVersion,
) : OnboardingNavigationEvent()
