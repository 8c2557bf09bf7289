/*
 * Picks the onboarding step after a map invite and sends exactly one action. A paid map with a
 * non-empty id and isGfMap true opens pricing. Otherwise a missing map opens category, and
 * anything else opens signup.
 */
package onboarding

import ui.sensitivity.AskSensitivityParams

internal suspend fun OnboardingViewModel.loadMapInvite(
  mapIdToJoin: String?,
) {
  val screenVariation = featureFlags.getPricingIteration()
  // Sensitivity parameters exist only when this flag is on; otherwise pricing gets null.
  val sensitivityParams = if (featureFlags.isFeatureEnabled("mobile_sensitivity_before_pricing")) {
    AskSensitivityParams(isPremiumFlow = true, mapId = mapIdToJoin)
  } else {
    null
   }
  val stMap = signUpData.preview?.map?.toStMap()
  val mapPaidState = stMap?.let { paymentInApp.getMapPaymentStatus(it) }
  // With no preview map, both this check and the isGfMap check are false.
  val isMapPaid = mapPaidState?.isPaid() == true
  val isGfMap = stMap?.isGfMap() == true
  if (!mapIdToJoin.isNullOrEmpty() && signUpData.hasMap && isMapPaid && isGfMap) {
    sendAction(
      OpenPricingPage(
        mapId = mapIdToJoin,
        screenVariation = screenVariation,
        sensitivityParams = sensitivityParams
      )
    )
    return
  }

  if (!signUpData.hasMap) {
    sendAction(
      OpenCategory(screenStack = screenStack, signUpData = signUpData)
    )
    return
  }
  return sendAction(
    OpenSignup(
      screenStack = screenStack,
      screenVersion = featureFlags.getSignupScreen()
    )
  )
}
