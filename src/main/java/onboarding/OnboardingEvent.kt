package onboarding

/**
 * What the onboarding screens send: the welcome page's own events (OpenMap, OpenLogin) and the
 * screens it opens, which the get-started fragment carries out.
 */
abstract class OnboardingEvent {
    object OpenMap : OnboardingEvent()
    object OpenLogin : OnboardingEvent()
}

/** Navigation events of the onboarding view models, carried out by the fragment. */
abstract class OnboardingNavigationEvent
