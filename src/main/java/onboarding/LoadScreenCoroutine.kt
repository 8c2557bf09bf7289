/*
 * Reads the welcome screen variant and stores it as screenVersion.
 */
package onboarding

internal suspend fun OnboardingViewModel.loadScreen() {
  val nextScreen = featureFlags.getWelcomeScreen()
  updateState { copy(screenVersion = nextScreen) }
}
