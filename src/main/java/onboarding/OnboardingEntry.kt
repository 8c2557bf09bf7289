package onboarding

/** Hilt entry point that the app's AppComponent (an activity's component) implements; it has no members. */
interface OnboardingEntry
