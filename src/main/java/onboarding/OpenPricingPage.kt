/*
 * Event carrying map id and paywall variant. Sensitivity parameters are null when the flag is off.
 */
package onboarding

import app.repository.PaywallVersion
import ui.sensitivity.AskSensitivityParams

data class OpenPricingPage(
  val mapId: String,
  val screenVariation: PaywallVersion,
  val sensitivityParams: AskSensitivityParams?,
) : OnboardingEvent()
