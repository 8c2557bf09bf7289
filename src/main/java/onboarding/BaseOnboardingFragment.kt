package onboarding

import app.login.HiltLoginFragment

/** Base of the onboarding welcome: Hilt's generated fragment base, which injects it and builds its view model. */
typealias BaseOnboardingFragment = HiltLoginFragment
