package onboarding

import app.login.HiltLoginFragment

/** Base of the invited-map preview: Hilt's generated fragment base, which injects it and builds its view model. */
typealias OnboardingBaseFragment = HiltLoginFragment
