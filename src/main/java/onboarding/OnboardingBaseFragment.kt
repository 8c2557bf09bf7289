package onboarding

import app.sheet2.BaseFragment

/** Base of the invited-map preview: the app's screen base. */
typealias OnboardingBaseFragment = BaseFragment
