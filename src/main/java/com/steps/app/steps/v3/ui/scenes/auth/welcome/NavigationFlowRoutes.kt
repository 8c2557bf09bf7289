package com.steps.app.steps.v3.ui.scenes.auth.welcome

/** Where the welcome flow goes on after the location step. */
object NavigationFlowRoutes {
    const val FLAG_ON_BOARDING_LOCATION = "ON_BOARDING_LOCATION"
    const val FLAG_ONBOARDING_ADDRESS = "ONBOARDING_ADDRESS"
}
