package onboarding

import app.sheet2.BaseFragment

/** Base of the onboarding welcome: the app's screen base. */
typealias BaseOnboardingFragment = BaseFragment
